/*
 * Watches crafting on the Forge event bus and, when a server player crafts the Stark Bench, puts
 * one of the other mod's recipe table items into their inventory. The item is dropped at the
 * player if the inventory can't take it, and nothing happens when that item isn't registered.
 */
package net.belnevio.arcreactor.custom;

import net.belnevio.arcreactor.init.ArcreactorModBlocks;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "arcreactor", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class StarkBenchCraftingEvents {
	private StarkBenchCraftingEvents() {
	}

	@SubscribeEvent
	public static void onItemCrafted(PlayerEvent.ItemCraftedEvent event) {
		// The ServerPlayer check skips client-side firings, and the result must be the Stark Bench
		// block's item form.
		if (!(event.getEntity() instanceof ServerPlayer player)
				|| !event.getCrafting().m_150930_(ArcreactorModBlocks.STARK_BENCH.get().m_5456_())) {
			return;
		}
		Item holder = SatsuCompat.item(SatsuCompat.RECIPE_TABLE_ID);
		// The fallback item means the other mod's recipe table is unavailable, so nothing is
		// given.
		if (holder == Items.f_41852_) {
			return;
		}
		ItemStack returned = new ItemStack(holder);
		// If the inventory add reports failure, the stack is dropped as an item entity instead, so
		// it is not lost.
		if (!player.m_150109_().m_36054_(returned)) {
			player.m_36176_(returned, false);
		}
	}
}
