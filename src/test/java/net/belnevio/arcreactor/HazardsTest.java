/*
 * Checks the shrapnel hazards end to end: an explosion sourced from primed TNT shocks living
 * entities near it and, on the next tick, deploys an arc reactor to nearby players with a JARVIS
 * chat line, while lightning charges a player already wearing one. Helpers add players and
 * monsters along the x axis so their x is their distance from a blast at the origin, and read back
 * shock duration and the arc_reactor curio slot. Each test builds its own world into the game
 * field.
 */
package net.belnevio.arcreactor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;
import java.util.List;

import net.belnevio.arcreactor.init.ArcreactorModMobEffects;
import net.minecraft.client.main.SinglePlayer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import top.theillusivec4.curios.api.CuriosApi;

/**
 * Only the first test is ordered, because it checks blasts before any test has called reactor().
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class HazardsTest {
    private static final String JARVIS = "[JARVIS] Shrapnel detected. Emergency Arc Reactor deployed, sir.";
    private SinglePlayer game;

    @Test
    @Order(1)
    void withoutTheReactorItemNothingIsGrantedUntilALaterBlast() {
        game = TestWorld.start();
        // The first blast grants nothing; after reactor() is called, the second blast fills the
        // slot.
        blast();
        assertEquals(List.of(), TestWorld.chat(game.player));
        assertEquals(Items.f_41852_, slot(game.player));
        reactor();
        blast();
        assertEquals(reactor(), slot(game.player));
        assertEquals(JARVIS, TestWorld.lastChat(game.player));
    }

    @Test
    void lightningChargesAPlayerWearingTheReactor() {
        game = TestWorld.start();
        TestWorld.wear(game.player, "arc_reactor", reactor());
        game.input("/summon lightning_bolt 0 64 0");
        game.tick(1);
        // Health is still 20.0 a tick after the strike, and three effects follow with fixed
        // durations and amplifiers.
        assertEquals(20.0F, game.player.m_21223_());
        assertTrue(TestWorld.actionBar(game.player).contains("[ JARVIS ] Sir, Power Capacity at 400%! ⚡"));
        assertEffect(game.player, MobEffects.f_19596_, 400, 4);
        assertEffect(game.player, MobEffects.f_19600_, 300, 2);
        assertEffect(game.player, MobEffects.f_19606_, 200, 3);
    }

    @Test
    void otherDamageAndPlayersWithoutTheReactorTakeTheHit() {
        game = TestWorld.start();
        TestWorld.wear(game.player, "arc_reactor", reactor());
        // A reactor-less player stands at 10.5 beside the strike at 10, while the wearer takes a
        // non-lightning hit of 5; both end at 15.0, so neither case is cancelled or charged.
        ServerPlayer bare = player(10.5);
        game.player.m_6469_(new DamageSource(DamageTypes.f_268565_), 5.0F);
        game.input("/summon lightning_bolt 10 64 0");
        game.tick(1);
        for (ServerPlayer p : List.of(game.player, bare)) {
            assertEquals(15.0F, p.m_21223_());
            assertFalse(TestWorld.actionBar(p).stream().anyMatch(t -> t.contains("400%")));
            assertNull(p.m_21124_(MobEffects.f_19596_));
        }
    }

    @Test
    void primedTntShocksAndDeploysTheReactor() {
        game = TestWorld.start();
        reactor();
        game.input("/summon tnt 0 64 0");
        // 80 ticks lets the summoned TNT's default fuse run out; the shock lands with the
        // explosion, the reactor one tick later.
        game.tick(80);
        assertEquals(400, shock(game.player));
        assertEquals(Items.f_41852_, slot(game.player));
        game.tick(1);
        assertEquals(reactor(), slot(game.player));
        assertEquals(JARVIS, TestWorld.lastChat(game.player));
    }

    @Test
    void theShockReaches8BlocksAndLastsLongerWithin3() {
        game = TestWorld.start();
        reactor();
        // The test player is 2.9 from the blast and mid 7.9; corner at (6, 6) is √72 ≈ 8.49 away,
        // out of reach like far at 8.1.
        game.player.m_6034_(2.9, 64, 0);
        ServerPlayer mid = player(7.9), corner = player(6), far = player(8.1);
        corner.m_6034_(6, 64, 6);
        LivingEntity[] mobs = {monster(2.9), monster(3.1), monster(7.9), monster(8.1)};
        tnt();
        assertEquals(List.of(400, 200, 0, 0), List.of(shock(game.player), shock(mid), shock(corner), shock(far)));
        // Mobs follow the same rule: 400 ticks within 3 blocks (2.9), 200 up to 8 (3.1 and 7.9),
        // none beyond (8.1).
        assertEquals(List.of(400, 200, 200, 0), List.of(shock(mobs[0]), shock(mobs[1]), shock(mobs[2]), shock(mobs[3])));
        game.tick(1);
        assertEquals(List.of(List.of(JARVIS), List.of(JARVIS), List.of(), List.of()),
                List.of(TestWorld.chat(game.player), TestWorld.chat(mid), TestWorld.chat(corner), TestWorld.chat(far)));
    }

    @Test
    void otherExplosionsDoNothing() {
        game = TestWorld.start();
        reactor();
        // Explosions sourced from a player or from nothing are ignored; only a PrimedTnt source
        // counts.
        game.server.m_129783_().explode(game.player, 0, 64, 0, 4.0F);
        game.server.m_129783_().explode(null, 0, 64, 0, 4.0F);
        game.tick(1);
        assertEquals(0, shock(game.player));
        assertEquals(List.of(), TestWorld.chat(game.player));
        assertEquals(Items.f_41852_, slot(game.player));
    }

    @Test
    void theReactorIsGrantedOnceAndNotToThoseWearingOne() {
        game = TestWorld.start();
        ServerPlayer wearer = player(1);
        // A player wearing the reactor in the technology slot gets neither reactor nor message,
        // and the test player, emptied after the first grant, is not given a second one.
        TestWorld.wear(wearer, "technology", reactor());
        blast();
        TestWorld.wear(game.player, "arc_reactor", null);
        blast();
        assertEquals(List.of(JARVIS), TestWorld.chat(game.player));
        assertEquals(Items.f_41852_, slot(game.player));
        assertEquals(List.of(), TestWorld.chat(wearer));
        assertEquals(Items.f_41852_, slot(wearer));
        assertTrue(wearer.m_150109_().f_35974_.stream().allMatch(ItemStack::m_41619_));
    }

    @Test
    void aTakenSlotGivesTheReactorToTheInventoryOrDropsItWhenFull() {
        game = TestWorld.start();
        ServerPlayer full = player(1);
        // With the arc_reactor slot taken the reactor goes to the first inventory slot; with the
        // inventory also full it drops as an item entity beside the player.
        TestWorld.wear(game.player, "arc_reactor", Items.f_42416_);
        TestWorld.wear(full, "arc_reactor", Items.f_42416_);
        Collections.fill(full.m_150109_().f_35974_, new ItemStack(Items.f_42127_, 64));
        blast();
        assertEquals(reactor(), game.player.m_150109_().m_8020_(0).m_41720_());
        assertTrue(game.server.m_129783_().entities().stream().anyMatch(e -> e instanceof ItemEntity i
                && i.m_32055_().m_41720_() == reactor() && i.m_20275_(full.m_20185_(), full.m_20186_(), full.m_20189_()) < 4));
        assertEquals(List.of(JARVIS), TestWorld.chat(game.player));
        assertEquals(List.of(JARVIS), TestWorld.chat(full));
    }

    @Test
    void playersWhoLeftOrDiedBeforeTheNextTickGetNothing() {
        game = TestWorld.start();
        reactor();
        ServerPlayer dead = player(1);
        tnt();
        // Between the blast and the deferred grant one player leaves and one dies; both are
        // skipped when the tick comes.
        game.server.m_6846_().m_11286_(game.player);
        dead.m_21153_(0);
        game.tick(1);
        for (ServerPlayer p : List.of(game.player, dead)) {
            assertEquals(List.of(), TestWorld.chat(p));
            assertEquals(Items.f_41852_, slot(p));
        }
    }

    private void tnt() {
        // The PrimedTnt is created only to serve as the explosion's source.
        game.server.m_129783_().explode(new PrimedTnt(game.server.m_129783_(), 0, 64, 0), 0, 64, 0, 4.0F);
    }

    private void blast() {
        tnt();
        // One tick lets the deferred reactor grant happen.
        game.tick(1);
    }

    private ServerPlayer player(double x) {
        ServerPlayer p = new ServerPlayer(game.server, game.server.m_129783_(), "P" + x, 0);
        p.m_6034_(x, 64, 0);
        game.server.m_6846_().m_11261_(null, p);
        return p;
    }

    private LivingEntity monster(double x) {
        Monster m = new Monster(game.server.m_129783_());
        m.m_6034_(x, 64, 0);
        game.server.m_129783_().m_7967_(m);
        return m;
    }

    private static Item reactor() {
        // Calling this also makes the reactor item available to blasts, which is why some tests
        // call it and discard the result.
        return TestWorld.satsu("arc_reactor");
    }

    private static int shock(LivingEntity e) {
        MobEffectInstance i = e.m_21124_(ArcreactorModMobEffects.SHRAPNEL_SHOCK.get());
        // Returns 0 when the effect is absent, so tests compare plain tick counts.
        return i == null ? 0 : i.m_19557_();
    }

    private static void assertEffect(LivingEntity e, MobEffect effect, int ticks, int amplifier) {
        assertEquals(List.of(ticks, amplifier), List.of(e.m_21124_(effect).m_19557_(), e.m_21124_(effect).m_19564_()));
    }

    private static Object slot(ServerPlayer p) {
        // Reads the item in slot 0 of the arc_reactor curio; orElseThrow fails the test if the
        // player has no Curios inventory or no such slot.
        return CuriosApi.getCuriosInventory(p).resolve().orElseThrow().getStacksHandler("arc_reactor").orElseThrow().getStacks().getStackInSlot(0).m_41720_();
    }
}
