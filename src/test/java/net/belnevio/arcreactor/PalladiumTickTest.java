/*
 * Drives a single-player game tick by tick and checks the palladium system through the player's
 * persistent data. While an arc reactor is worn, poison rises once per 1,200-tick interval and the
 * core counts down from 72,000 ticks. JUnit builds a new instance for each test, so each test
 * starts its own game, player and data tag through the fields. Timers are marked on the first tick
 * with the reactor on. That is why a fresh reactor shows no poison change until the 1,201st tick,
 * and why the core loses one tick fewer than were run.
 */
package net.belnevio.arcreactor;

import static net.belnevio.arcreactor.TestWorld.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.client.main.SinglePlayer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.server.ServerStartingEvent;
import org.junit.jupiter.api.Test;

class PalladiumTickTest {
    private final SinglePlayer g = start();
    private final ServerPlayer p = g.player;
    private final CompoundTag d = p.getPersistentData();

    @Test
    void wearingAReactorRunsTheCorePoisonSymptomsAndStatus() {
        wear(p, "arc_reactor", satsu("arc_reactor"));
        g.input("/palladiumpoisoning add 70");
        g.tick(1200);
        assertEquals(70.0, poison());
        // The 1,200 ticks above left poison at 70 because the first of them only set the mark;
        // this 1,201st tick applies the base 0.75.
        g.tick(1);
        assertEquals(70.75, poison(), 1e-9);
        assertEquals(72000 - 1200, core());
        // 72000 ticks at 20 a second is 60:00. One status line came with the first tick and the
        // next came 1,200 ticks later, showing 59:00 because the marking tick took nothing off the
        // core.
        assertEquals(List.of("[JARVIS] Palladium: 70.0% | Core: 60:00", "[JARVIS] Palladium: 70.0% | Core: 59:00"), actionBar(p));
        assertTrue(p.m_21023_(MobEffects.f_19604_) && p.m_21023_(MobEffects.f_19613_));
    }

    @Test
    void theRateFollowsTierArmourExpiryAndSpeed() {
        wear(p, "arc_reactor", satsu("arc_reactor"));
        g.tick(1);
        assertEquals(0.75, rise(), 1e-9);
        wear(p, "technology", satsu("suit"));
        // A suit in the technology slot multiplies the base rate by 1.5, so 0.75 becomes 1.125.
        assertEquals(1.125, rise(), 1e-9);
        wear(p, "technology", null);
        d.m_128379_("ark.upgrade.max.energy.1", true);
        // With no suit and the level-1 upgrade flag set, the rate drops to 0.35.
        assertEquals(0.35, rise(), 1e-9);
        coreLeft(0);
        d.m_128347_("palladium_poisoning_speed", 2);
        // A spent core adds 2.5 and the speed value multiplies the whole sum: (0.35 + 2.5) * 2 =
        // 5.7.
        assertEquals((0.35 + 2.5) * 2, rise(), 1e-9);
        d.m_128379_("ark.upgrade.max.energy.2", true);
        // The level-2 upgrade gives a flat -5.0 even with speed 2 and the spent core still set,
        // and it removes the mod's poisoned effect added here.
        p.m_7292_(new MobEffectInstance(satsuEffect("palladium_posioned"), 6000, 0, false, true));
        assertEquals(-5.0, rise(), 1e-9);
        assertFalse(p.m_21023_(satsuEffect("palladium_posioned")));
    }

    @Test
    void poisonStaysWithin0And100() {
        d.m_128347_("palladium_poisoning", 99);
        d.m_128347_("palladium_poisoning_speed", 10);
        coreLeft(0);
        wear(p, "arc_reactor", satsu("arc_reactor"));
        // One tick marks and 1,200 make the interval; 99 + (0.75 + 2.5) * 10 = 131.5 is held at
        // 100.
        g.tick(1201);
        assertEquals(100.0, poison());
        d.m_128347_("palladium_poisoning", 3);
        d.m_128379_("ark.upgrade.max.energy.2", true);
        // 3 - 5 would go below zero, so poison stops at 0.
        g.tick(1200);
        assertEquals(0.0, poison());
    }

    @Test
    void aCoreTickAfterALongGapCountsAtMost200() {
        wear(p, "arc_reactor", satsu("arc_reactor"));
        g.tick(1);
        // The 500 ticks between these two player-list calls form the gap; the single tick
        // afterwards takes only 200 off the core, not 501.
        g.server.m_6846_().m_11286_(p);
        g.tick(500);
        g.server.m_6846_().m_11261_(null, p);
        g.tick(1);
        assertEquals(72000 - 200, core());
    }

    @Test
    void theExpiryWarningComesOnce() {
        coreLeft(1);
        wear(p, "arc_reactor", satsu("arc_reactor"));
        // With one tick of core left, the marking tick still sends no chat.
        g.tick(1);
        assertEquals(List.of(), chat(p));
        // Over 1,300 ticks the core runs out and later status lines keep showing it expired, yet
        // the chat line and the sound each arrive only once.
        g.tick(1300);
        assertEquals(List.of("[JARVIS] Palladium core depleted. Replace it at a Stark Bench."), chat(p));
        assertEquals(1, sounds(p, "minecraft:block.beacon.deactivate"));
        assertTrue(actionBar(p).get(actionBar(p).size() - 1).endsWith("Core: EXPIRED"));
    }

    @Test
    void takingTheReactorOffStopsBothTimersAndPuttingItBackStartsThemAfresh() {
        wear(p, "arc_reactor", satsu("arc_reactor"));
        g.tick(600);
        wear(p, "arc_reactor", null);
        g.tick(1000);
        // The 600 ticks with the reactor on took 599; the 1,000 ticks without it took none.
        assertEquals(72000 - 599, core());
        wear(p, "arc_reactor", satsu("arc_reactor"));
        g.tick(1200);
        // Putting the reactor back marks afresh, so 1,200 ticks take 1,199 and no poison interval
        // has finished yet.
        assertEquals(72000 - 599 - 1199, core());
        assertEquals(0.0, poison());
        g.tick(1);
        assertEquals(0.75, poison());
    }

    @Test
    void aServerStartClearsTheMarks() {
        wear(p, "arc_reactor", satsu("arc_reactor"));
        g.tick(1000);
        // The server-starting event drops the marks, so the next 1,000 ticks mark again and take
        // 999. Neither stretch reaches a full interval, so poison stays 0.
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent(g.server));
        g.tick(1000);
        assertEquals(72000 - 999 - 999, core());
        assertEquals(0.0, poison());
    }

    private double poison() {
        return d.m_128459_("palladium_poisoning");
    }

    private long core() {
        return d.m_128454_("shrapnel_core_remaining");
    }

    private void coreLeft(long ticks) {
        // Both keys are written so the core counts as already started with the given ticks; 0
        // means already spent, which is what adds the 2.5 in the rate test.
        d.m_128379_("shrapnel_core_initialized", true);
        d.m_128356_("shrapnel_core_remaining", ticks);
    }

    /** Poison gained over the next 1,200 ticks (one interval). */
    private double rise() {
        // Measures from the current mark, so callers tick once beforehand; otherwise the marking
        // tick would fall inside the window and no interval would finish.
        double before = poison();
        g.tick(1200);
        return poison() - before;
    }
}
