/*
 * Tracks palladium poisoning (0–100) and a timed core for each player, both kept in the player's
 * persistent NBT. The tick and interval methods are driven from outside this class: tickCore
 * counts the core down, applyInterval raises or lowers poisoning based on reactor tier from
 * SatsuCompat, applySymptoms turns poisoning levels into potion effects, and sendStatus and
 * warnExpired report to the player. Reads fall back to defaults when tags are missing, so a player
 * with no stored data counts as having a full core and zero poisoning.
 */
package net.belnevio.arcreactor.custom;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSetActionBarTextPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;

public final class PalladiumSystem {
	public static final String POISON = "palladium_poisoning";
	public static final String SPEED = "palladium_poisoning_speed";
	public static final String CORE_REMAINING = "shrapnel_core_remaining";
	public static final String CORE_INITIALIZED = "shrapnel_core_initialized";
	/**
	 * 60 × 20 × 60 = 72,000 ticks, one hour at 20 ticks per second; remainingText shows a fresh
	 * core as "60:00".
	 */
	public static final long CORE_LIFETIME_TICKS = 60L * 20L * 60L;
	/**
	 * 1,200 ticks, one minute at 20 ticks per second.
	 */
	public static final long UPDATE_INTERVAL_TICKS = 60L * 20L;

	private PalladiumSystem() {
	}

	public static double poison(ServerPlayer player) {
		// Clamping on read as well as write keeps values set by other code within 0–100.
		return clamp(player.getPersistentData().m_128459_(POISON));
	}

	public static void setPoison(ServerPlayer player, double value) {
		player.getPersistentData().m_128347_(POISON, clamp(value));
	}

	public static double changePoison(ServerPlayer player, double delta) {
		double value = clamp(poison(player) + delta);
		setPoison(player, value);
		return value;
	}

	public static double speed(ServerPlayer player) {
		CompoundTag data = player.getPersistentData();
		// A missing tag means normal speed 1.0; stored values are clamped to 0.1–10.0, so 25.0
		// reads as 10.0.
		return data.m_128441_(SPEED) ? Math.max(0.1, Math.min(10.0, data.m_128459_(SPEED))) : 1.0;
	}

	public static long coreRemaining(ServerPlayer player) {
		CompoundTag data = player.getPersistentData();
		// An uninitialized player reads as having a full core, but nothing is written until
		// initializeCore runs.
		if (!data.m_128471_(CORE_INITIALIZED)) {
			return CORE_LIFETIME_TICKS;
		}
		return Math.max(0, data.m_128454_(CORE_REMAINING));
	}

	public static void initializeCore(ServerPlayer player) {
		CompoundTag data = player.getPersistentData();
		if (!data.m_128471_(CORE_INITIALIZED)) {
			data.m_128379_(CORE_INITIALIZED, true);
			data.m_128356_(CORE_REMAINING, CORE_LIFETIME_TICKS);
		}
	}

	public static void tickCore(ServerPlayer player, long elapsed) {
		// Initializing first stores the full lifetime for new players, so the first tick of 1,200
		// leaves 70,800 rather than counting down from an absent tag; the result never goes below
		// 0.
		initializeCore(player);
		CompoundTag data = player.getPersistentData();
		data.m_128356_(CORE_REMAINING, Math.max(0, coreRemaining(player) - elapsed));
	}

	public static void replaceCore(ServerPlayer player) {
		CompoundTag data = player.getPersistentData();
		data.m_128379_(CORE_INITIALIZED, true);
		data.m_128356_(CORE_REMAINING, CORE_LIFETIME_TICKS);
		// Clearing this flag lets a later expiry be announced again; a new core also lowers
		// poisoning by 15, floored at 0.
		data.m_128379_("shrapnel_core_expired_warned", false);
		changePoison(player, -15.0);
	}

	public static boolean isExpired(ServerPlayer player) {
		return coreRemaining(player) <= 0L;
	}

	public static int remainingMinecraftDays(ServerPlayer player) {
		long remaining = coreRemaining(player);
		// Rounds up by 24,000-tick days: 72,000 gives 3 and a single remaining tick gives 1.
		return (int) Math.ceil(remaining / 24000.0);
	}

	public static String remainingText(ServerPlayer player) {
		long ticks = coreRemaining(player);
		if (ticks <= 0L) {
			return "EXPIRED";
		}
		// Whole seconds as minutes:seconds, e.g. 70,800 ticks → 3,540 s → "59:00".
		long seconds = ticks / 20L;
		return String.format("%d:%02d", seconds / 60L, seconds % 60L);
	}

	public static void applyInterval(ServerPlayer player, boolean wearingArmor) {
		int tier = SatsuCompat.getReactorTier(player);
		// Tiers 3 and up only heal: each interval removes 5 points and strips the other mod's
		// native poisoning effect, whatever the core or armor state.
		if (tier >= 3) {
			double value = changePoison(player, -5.0);
			clearNativePoison(player);
			if (value <= 0.0) {
				setPoison(player, 0.0);
			}
			return;
		}
		// Example: tier 1 with an expired core while wearing armor gives (0.75 + 2.5) × 1.5 =
		// 4.875, then multiplied by speed; tier 2 with no armor and a live core gives 0.35.
		double rate = tier == 2 ? 0.35 : 0.75;
		if (isExpired(player)) {
			rate += 2.5;
		}
		if (wearingArmor) {
			rate *= 1.5;
		}
		changePoison(player, rate * speed(player));
	}

	public static void applySymptoms(ServerPlayer player) {
		double value = poison(player);
		// Bands are checked from the top down, so only one band applies at a time; below 45
		// nothing new is applied and existing effects run out.
		if (value >= 90.0) {
			player.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 120, 0, false, true));
			player.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 220, 1, false, true));
		} else if (value >= 70.0) {
			player.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 120, 0, false, true));
			player.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 220, 0, false, true));
		} else if (value >= 45.0) {
			// At 45–70 the effect is applied with its particles hidden (last constructor argument
			// false).
			player.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 80, 0, false, false));
		}
	}

	public static void sendStatus(ServerPlayer player) {
		double value = poison(player);
		// Color codes by band: dark red from 75, red from 50, yellow from 25, green below 25.
		String color = value >= 75.0 ? "§4" : value >= 50.0 ? "§c" : value >= 25.0 ? "§e" : "§a";
		player.f_8906_.m_9829_(new ClientboundSetActionBarTextPacket(
				Component.m_237113_("§8[JARVIS] §7Palladium: " + color + String.format("%.1f%%", value)
						+ " §8| §7Core: " + (isExpired(player) ? "§cEXPIRED" : "§b" + remainingText(player)))));
	}

	public static void warnExpired(ServerPlayer player) {
		// With a null player argument the sound is played for everyone nearby, the player
		// included, at pitch 0.7.
		player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_11738_, SoundSource.PLAYERS, 1.0F, 0.7F);
		player.m_213846_(Component.m_237113_("§8[§cJARVIS§8] §cPalladium core depleted. Replace it at a Stark Bench."));
	}

	private static void clearNativePoison(ServerPlayer player) {
		BuiltInEffectAccess.remove(player, SatsuCompat.NATIVE_POISON_ID);
	}

	private static double clamp(double value) {
		return Math.max(0.0, Math.min(100.0, value));
	}

	private static final class BuiltInEffectAccess {
		private static void remove(ServerPlayer player, ResourceLocation id) {
			// Looks the id up in the effect registry and removes that effect only if the id is
			// registered, so nothing happens when the other mod is absent.
			BuiltInRegistries.f_256974_.m_6612_(id).ifPresent(player::m_21195_);
		}
	}
}
