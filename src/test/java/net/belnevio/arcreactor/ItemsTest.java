/*
 * Checks the mod's consumables and control device against the poison value in persistent data,
 * driving one player through typed input such as use, wait and select. JUnit builds a new instance
 * per test, so the field initializers give each test a fresh world.
 */
package net.belnevio.arcreactor;

import static net.belnevio.arcreactor.TestWorld.*;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.client.main.SinglePlayer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import org.junit.jupiter.api.Test;

class ItemsTest {
    private final SinglePlayer g = start();
    private final ServerPlayer p = g.player;
    private final CompoundTag d = p.getPersistentData();

    @Test
    void aChlorophyllDrinkLowersPoisonBy5OnceDrunk() {
        g.input("/palladiumpoisoning add 30");
        g.input("/give arcreactor:chlorophyll_drink 2");
        // A drink takes 25 ticks: after 24 the value is still 30, after one more it is 25 and one
        // of the two drinks is used up.
        g.input("use");
        g.input("wait 24");
        assertEquals(30.0, poison());
        g.input("wait 1");
        assertEquals(25.0, poison());
        assertEquals(1, p.m_150109_().m_36056_().m_41613_());
    }

    @Test
    void theFifthQuickDrinkSickensInsteadAndAGapAbove600RestartsTheCount() {
        g.input("/palladiumpoisoning add 44");
        g.input("/give arcreactor:chlorophyll_drink 16");
        // Trace: 44 − 4×5 = 24; the 600-tick wait restarts the count, so the next drink gives 19,
        // three more give 14, 9 and 4, and the fifth quick one applies two effects and leaves 4.
        drink(4);
        g.input("wait 600");
        drink(1);
        assertEquals(19.0, poison());
        drink(4);
        assertEquals(4.0, poison());
        assertEquals(1, p.m_21124_(MobEffects.f_19604_).m_19564_());
        assertEquals(300, p.m_21124_(MobEffects.f_19614_).m_19557_());
        // The next drink lowers again and 4 − 5 clamps to 0; ten of sixteen drinks used leaves 6.
        drink(1);
        assertEquals(0.0, poison());
        assertEquals(6, p.m_150109_().m_36056_().m_41613_());
    }

    @Test
    void lithiumDioxideCuts25WithSoundEffectAndMessage() {
        g.input("/palladiumpoisoning add 30");
        g.input("/give arcreactor:lithium_dioxide");
        g.input("use");
        // 30 − 25 = 5, with one sound, a 200-tick effect and a message giving the new value.
        assertEquals(5.0, poison());
        assertEquals(1, sounds(p, "arcreactor:lithiumsound"));
        assertEquals(200, p.m_21124_(BuiltInRegistries.f_256974_.m_7745_(new ResourceLocation("arcreactor", "lithium_dioxide_effect"))).m_19557_());
        assertEquals("[JARVIS] Lithium Dioxide applied. Palladium poisoning reduced to 5.0%.", lastChat(p));
    }

    @Test
    void atReactorTier3LithiumDioxideClearsAllPoison() {
        // This flag is what makes the test's reactor tier 3; with it, 80 drops to 0 rather than
        // 55.
        d.m_128379_("ark.upgrade.max.energy.2", true);
        g.input("/palladiumpoisoning add 80");
        g.input("/give arcreactor:lithium_dioxide");
        g.input("use");
        assertEquals(0.0, poison());
        assertEquals("[JARVIS] Lithium Dioxide applied. Palladium poisoning reduced to 0.0%.", lastChat(p));
    }

    @Test
    void theControlDeviceReportsPoisonTierAndCore() {
        wear(p, "arc_reactor", satsu("arc_reactor"));
        g.input("/palladiumpoisoning add 30");
        g.input("/give arcreactor:palladium_poisoning_control_device");
        g.input("use");
        // A freshly worn core reports 60:00.
        assertEquals("[JARVIS] Palladium Poisoning: 30.0% | Reactor Tier: 1 | Core: 60:00", lastChat(p));
        assertEquals(1, sounds(p, "minecraft:block.note_block.pling"));
    }

    @Test
    void cooldownsBlockUseUntilTheyRunOut() {
        g.input("/palladiumpoisoning add 60");
        g.input("/give arcreactor:lithium_dioxide");
        g.input("/give arcreactor:palladium_poisoning_control_device");
        g.input("use");
        // Lithium dioxide's cooldown is 6000 ticks: at 5999 the use is refused and poison stays at
        // 60 − 25 = 35; a tick later it works, giving 10.
        g.input("wait 5999");
        g.input("use");
        assertEquals(35.0, poison());
        assertEquals(1, sounds(p, "arcreactor:lithiumsound"));
        g.input("wait 1");
        g.input("use");
        assertEquals(10.0, poison());

        // Slot 1 holds the control device, whose cooldown is 20 ticks: the use at 19 adds no
        // sound, the one at 20 adds one chat line and a second sound.
        g.input("select 1");
        g.input("use");
        g.input("wait 19");
        g.input("use");
        int lines = chat(p).size();
        assertEquals(1, sounds(p, "minecraft:block.note_block.pling"));
        g.input("wait 1");
        g.input("use");
        assertEquals(lines + 1, chat(p).size());
        assertEquals(2, sounds(p, "minecraft:block.note_block.pling"));
    }

    private double poison() {
        return d.m_128459_("palladium_poisoning");
    }

    private void drink(int times) {
        for (int i = 0; i < times; i++) {
            g.input("use");
            // 25 ticks is the full drink time from the first test, so each loop finishes one
            // drink.
            g.input("wait 25");
        }
    }
}
