/*
 * Handles lithium dioxide use on the server: it lowers palladium poisoning by an amount set by
 * reactor tier, applies a registered mob effect when one exists, and reports the new level in
 * chat.
 */
package net.belnevio.arcreactor.procedures;

import net.belnevio.arcreactor.custom.PalladiumSystem;
import net.belnevio.arcreactor.custom.SatsuCompat;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;

/**
 * Lithium dioxide item use: lowers palladium poisoning (fully at reactor tier 3 or above)
 * and applies the lithium dioxide effect.
 */
public class LithiumDioxideRightclickedProcedure {
	public static void execute(Player entity) {
		if (entity instanceof ServerPlayer sp && !entity.m_9236_().m_5776_()) {
			int tier = SatsuCompat.getReactorTier(sp);
			// Tier 3 or higher removes 100 points and lower tiers remove 25; the amount is
			// negated, so tier 2 calls changePoison with -25.
			double reducePct = tier >= 3 ? 100.0d : 25.0d;
			double after = PalladiumSystem.changePoison(sp, -reducePct);

			// If the effect id is not registered, no effect is applied, but the chat message is
			// still sent.
			BuiltInRegistries.f_256974_.m_6612_(new ResourceLocation("arcreactor", "lithium_dioxide_effect"))
				.ifPresent(effectRef -> entity.m_7292_(new MobEffectInstance(effectRef, 200, 0, false, true)));

			entity.m_213846_(Component.m_237113_("\u00a78[\u00a7bJARVIS\u00a78] \u00a7aLithium Dioxide applied. Palladium poisoning reduced to \u00a7f"
				+ String.format("%.1f", after) + "%\u00a7a."));
		}
	}
}
