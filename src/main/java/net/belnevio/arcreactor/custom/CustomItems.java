/*
 * Declares two plain items under the "arcreactor" namespace through a Forge DeferredRegister: a
 * rare palladium core that stacks to 16 and uncommon bench schematics that do not stack.
 */
package net.belnevio.arcreactor.custom;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class CustomItems {
	/**
	 * These entries exist only once REGISTRY is registered with the mod event bus; calling get()
	 * on them before registration fails.
	 */
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "arcreactor");

	public static final RegistryObject<Item> PALLADIUM_CORE = REGISTRY.register("palladium_core", () -> new Item(new Item.Properties().m_41487_(16).m_41497_(Rarity.RARE)));
	public static final RegistryObject<Item> STARK_BENCH_SCHEMATICS = REGISTRY.register("stark_bench_schematics", () -> new Item(new Item.Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON)));

	private CustomItems() {
	}
}
