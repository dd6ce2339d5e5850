/*
 * Prints a one-line chat status for a server player, combining the poisoning value read from
 * persistent data with the reactor tier and core text from the shared helpers.
 */
package net.belnevio.arcreactor.procedures;

import net.belnevio.arcreactor.custom.PalladiumSystem;
import net.belnevio.arcreactor.custom.SatsuCompat;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

/**
 * Readout for palladium poisoning, current reactor tier and remaining core.
 */
public class PalladiumPoisoningControlDeviceRightclickedProcedure {
	public static void execute(Player entity) {
		if (entity instanceof ServerPlayer sp && !entity.m_9236_().m_5776_()) {
			CompoundTag persistent = entity.getPersistentData();
			double poison = persistent.m_128459_("palladium_poisoning");
			// Bands are checked from the top down, so 50.0 takes the second colour and anything
			// below 25 takes the last.
			String color = poison >= 75d ? "\u00a74" :
				poison >= 50d ? "\u00a7c" :
				poison >= 25d ? "\u00a7e" : "\u00a7a";
			int tier = SatsuCompat.getReactorTier(sp);
			String remaining = PalladiumSystem.remainingText(sp);
			sp.m_213846_(Component.m_237113_("\u00a78[\u00a7bJARVIS\u00a78] \u00a77Palladium Poisoning: " + color + String.format("%.1f", poison) + "%\u00a77 | Reactor Tier: \u00a7b" + tier + "\u00a77 | Core: \u00a7b" + remaining));
		}
	}
}
