/*
 * Bridges to another mod's items and to the Curios API: it resolves items by id, finds or fills
 * the player's arc reactor curio slot, checks for "technology" curio slots and derives a reactor
 * tier. PalladiumSystem and JarvisCommand rely on the tier, and JarvisCommand uses the bench
 * proximity search. Each lookup degrades to false, 0 or the fallback item when the other mod, its
 * items or the Curios capability are missing.
 */
package net.belnevio.arcreactor.custom;

import java.util.Optional;

import net.belnevio.arcreactor.init.ArcreactorModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotResult;

public final class SatsuCompat {
	public static final ResourceLocation ARC_REACTOR_ID = new ResourceLocation("satsu_iron_man_addon", "arc_reactor");
	public static final ResourceLocation RECIPE_TABLE_ID = new ResourceLocation("satsu_iron_man_addon", "recipe_table");
	public static final ResourceLocation NATIVE_POISON_ID = new ResourceLocation("satsu_iron_man_addon", "palladium_posioned");

	private SatsuCompat() {
	}

	public static Item item(ResourceLocation id) {
		// Unknown ids resolve to the fallback item, which callers compare against to mean "not
		// available".
		return BuiltInRegistries.f_257033_.m_6612_(id).orElse(Items.f_41852_);
	}

	public static boolean isRegistered(ResourceLocation id) {
		return BuiltInRegistries.f_257033_.m_6612_(id).filter(item -> item != Items.f_41852_).isPresent();
	}

	public static Optional<SlotResult> findArcReactor(ServerPlayer player) {
		// Returns the first curio whose registry id equals ARC_REACTOR_ID, or empty when the
		// player has no Curios inventory.
		return CuriosApi.getCuriosInventory(player).resolve()
				.flatMap(handler -> handler.findFirstCurio(stack -> ARC_REACTOR_ID.equals(BuiltInRegistries.f_257033_.m_7981_(stack.m_41720_()))));
	}

	public static boolean hasArcReactor(ServerPlayer player) {
		return findArcReactor(player).isPresent();
	}

	public static boolean hasTechnologyArmor(ServerPlayer player) {
		return CuriosApi.getCuriosInventory(player).resolve().map(handler -> handler.getCurios().entrySet().stream().anyMatch(entry -> {
			// Slot identifiers are lowercased and matched on either spelling, so any slot whose
			// name contains "tecnology" or "technology" counts if it holds a non-empty stack.
			String slot = entry.getKey().toLowerCase();
			if (!(slot.contains("tecnology") || slot.contains("technology"))) {
				return false;
			}
			var stacks = entry.getValue().getStacks();
			for (int index = 0; index < stacks.getSlots(); index++) {
				if (!stacks.getStackInSlot(index).m_41619_()) {
					return true;
				}
			}
			return false;
		})).orElse(false);
	}

	public static boolean equipArcReactor(ServerPlayer player) {
		Item reactor = item(ARC_REACTOR_ID);
		// Refuses when the reactor item isn't registered or one is already worn, so at most one
		// reactor is inserted.
		if (reactor == Items.f_41852_ || hasArcReactor(player)) {
			return false;
		}
		return CuriosApi.getCuriosInventory(player).resolve().map(handler -> {
			// Only a slot literally named "arc_reactor" is filled; the first empty index gets a
			// new stack and update() is called at once.
			var slot = handler.getStacksHandler("arc_reactor");
			if (slot.isEmpty()) {
				return false;
			}
			var stacks = slot.get().getStacks();
			for (int index = 0; index < stacks.getSlots(); index++) {
				if (stacks.getStackInSlot(index).m_41619_()) {
					stacks.setStackInSlot(index, new ItemStack(reactor));
					slot.get().update();
					return true;
				}
			}
			return false;
		}).orElse(false);
	}

	public static int getReactorTier(ServerPlayer player) {
		// Energy upgrade markers are searched in the player's serialized data, highest first.
		CompoundTag allData = player.serializeNBT();
		String serialized = allData.toString();
		if (serialized.contains("ark.upgrade.max.energy.3")) {
			return 4;
		}
		if (serialized.contains("ark.upgrade.max.energy.2")) {
			return 3;
		}
		if (serialized.contains("ark.upgrade.max.energy.1")) {
			return 2;
		}
		// With no upgrade marker, wearing a reactor gives tier 1 and nothing gives 0.
		return hasArcReactor(player) ? 1 : 0;
	}

	public static boolean isNearStarkBench(ServerPlayer player, int radius) {
		var level = player.m_9236_();
		BlockPos center = player.m_20183_();
		// Scans a cube, not a sphere: radius 8 checks 17 × 17 × 17 = 4,913 positions and stops at
		// the first Stark Bench block.
		for (BlockPos pos : BlockPos.m_121940_(center.m_7918_(-radius, -radius, -radius), center.m_7918_(radius, radius, radius))) {
			if (level.m_8055_(pos).m_60713_(ArcreactorModBlocks.STARK_BENCH.get())) {
				return true;
			}
		}
		return false;
	}
}
