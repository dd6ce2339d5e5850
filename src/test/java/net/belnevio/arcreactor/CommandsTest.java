/*
 * Types the two palladium commands into a fresh test world and checks both the chat replies and
 * what lands in the player's persistent data, covering clamping, speed changes, parser errors and
 * the permission gate.
 */
package net.belnevio.arcreactor;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import net.minecraft.client.main.SinglePlayer;
import net.minecraft.server.level.ServerPlayer;
import org.junit.jupiter.api.Test;

class CommandsTest {
    @Test
    void palladiumPoisoningAddsReducesAndChecksWithinZeroToHundred() {
        SinglePlayer game = TestWorld.start();
        // Trace: 0 + 30 = 30, 30 + 80 = 110 clamped to 100, 100 − 25 = 75, check reports 75, and
        // 75 − 100 = −25 clamped to 0.
        for (String line : List.of("/palladiumpoisoning add 30", "/palladiumpoisoning add 80", "/palladiumpoisoning reduce 25", "/palladiumpoisoning check", "/palladiumpoisoning reduce 100"))
            game.input(line);
        assertEquals(List.of("[JARVIS] Palladium poisoning set to 30.0%.", "[JARVIS] Palladium poisoning set to 100.0%.", "[JARVIS] Palladium poisoning set to 75.0%.",
                "[JARVIS] Current palladium poisoning: 75.0%", "[JARVIS] Palladium poisoning set to 0.0%."), TestWorld.chat(game.player));
        assertEquals(0.0, game.player.getPersistentData().m_128459_("palladium_poisoning"));
    }

    @Test
    void palladiumPoisoningSpeedSetsResetsAndChecks() {
        SinglePlayer game = TestWorld.start();
        for (String line : List.of("/palladiumpoisoningspeed check", "/palladiumpoisoningspeed set 2.5", "/palladiumpoisoningspeed check", "/palladiumpoisoningspeed reset"))
            game.input(line);
        assertEquals(List.of("[JARVIS] Current poisoning speed: 1.0x.", "[JARVIS] Palladium poisoning speed set to 2.5x.", "[JARVIS] Current poisoning speed: 2.5x.",
                "[JARVIS] Palladium poisoning speed reset to default."), TestWorld.chat(game.player));
        // Reset writes 1.0 back, the same default the first check reported before anything was
        // set.
        assertEquals(1.0, game.player.getPersistentData().m_128459_("palladium_poisoning_speed"));
    }

    @Test
    void theParserRefusesBadInputWithAnErrorAndChangesNothing() {
        SinglePlayer game = TestWorld.start();
        // The add amount is capped at 100 and the speed floored at 0.1; a non-number and an
        // unknown literal fail too, and each rejection yields two lines: the parser's message and
        // the tail of the input with a marker.
        game.input("/palladiumpoisoning add 101");
        game.input("/palladiumpoisoningspeed set 0.05");
        game.input("/palladiumpoisoning reduce abc");
        game.input("/palladiumpoisoningspeed fast");
        assertEquals(List.of("Double must not be more than 100.0, found 101.0", "...oning add 101<--[HERE]",
                "Double must not be less than 0.1, found 0.05", "...speed set 0.05<--[HERE]",
                "Expected double", "...ng reduce abc<--[HERE]",
                "Incorrect argument for command", "...ningspeed fast<--[HERE]"), TestWorld.chat(game.player));
        // An empty tag shows no key was written at all, not even a default.
        assertEquals("{}", game.player.getPersistentData().toString());
    }

    @Test
    void bothCommandsNeedPermissionLevelTwo() {
        // Level 1 is below the 2 the commands require, so they are hidden and read as unknown
        // rather than refused.
        SinglePlayer game = SinglePlayer.start(1);
        ServerPlayer player = game.player;
        game.input("/palladiumpoisoning add 30");
        game.input("/palladiumpoisoningspeed set 2");
        assertEquals(List.of("Unknown command", "palladiumpoisoning add 30<--[HERE]", "Unknown command", "palladiumpoisoningspeed set 2<--[HERE]"), TestWorld.chat(player));
        assertEquals("{}", player.getPersistentData().toString());
    }
}
