/*
 * During client setup on the mod event bus, binds the stark_bench_gui menu type to
 * StarkBenchGuiScreen so that menu opens with that screen.
 */
package net.belnevio.arcreactor.init;

import net.belnevio.arcreactor.client.gui.StarkBenchGuiScreen;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ArcreactorModScreens {
    @SubscribeEvent
    public static void clientLoad(FMLClientSetupEvent event) {
        // The binding is queued onto the main thread, since setup events may be dispatched off it.
        event.enqueueWork(() -> {
            MenuScreens.m_96206_(ArcreactorModMenus.STARK_BENCH_GUI.get(), StarkBenchGuiScreen::new);
        });
    }
}
