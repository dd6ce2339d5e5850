/*
 * Adds the palladium core and the Stark Bench schematics items to the mod's SHRAPNEL_TAB creative
 * tab when Forge builds that tab's contents on the mod event bus.
 */
package net.belnevio.arcreactor.custom;

import net.belnevio.arcreactor.init.ArcreactorModTabs;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "arcreactor", bus = Mod.EventBusSubscriber.Bus.MOD)
public final class CustomCreativeTabEvents {
	private CustomCreativeTabEvents() {
	}

	@SubscribeEvent
	public static void addItems(BuildCreativeModeTabContentsEvent event) {
		// The event fires once per tab, so the key check keeps these items out of every other tab.
		if (event.getTabKey().equals(ArcreactorModTabs.SHRAPNEL_TAB.getKey())) {
			event.m_246326_(CustomItems.PALLADIUM_CORE.get());
			event.m_246326_(CustomItems.STARK_BENCH_SCHEMATICS.get());
		}
	}
}
