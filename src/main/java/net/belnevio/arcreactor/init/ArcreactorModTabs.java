/*
 * Builds two creative mode tabs in a deferred register under "arcreactor": shrapnel_tab lists the
 * five standalone items, and shrapnel_blocks lists an entry taken from the stark_bench block.
 * Every item and block lookup sits inside a lambda, so it runs only when the tab is built or
 * filled, after the item and block registers hold their entries.
 */
package net.belnevio.arcreactor.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ArcreactorModTabs {
    public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.f_279569_, "arcreactor");
    /**
     * The icon supplier names SHRAPNEL, and the contents lambda lists five items; adding a new
     * item to the tab means adding a call inside this lambda.
     */
    public static final RegistryObject<CreativeModeTab> SHRAPNEL_TAB = REGISTRY.register("shrapnel_tab", () -> CreativeModeTab.builder().m_257941_(Component.m_237115_("item_group.arcreactor.shrapnel_tab")).m_257737_(() -> new ItemStack(ArcreactorModItems.SHRAPNEL.get())).m_257501_((parameters, tabData) -> {
        tabData.m_246326_(ArcreactorModItems.SHRAPNEL.get());
        tabData.m_246326_(ArcreactorModItems.SHARAPNEL_BOTTLE.get());
        tabData.m_246326_(ArcreactorModItems.CHLOROPHYLL_DRINK.get());
        tabData.m_246326_(ArcreactorModItems.PALLADIUM_POISONING_CONTROL_DEVICE.get());
        tabData.m_246326_(ArcreactorModItems.LITHIUM_DIOXIDE.get());
    }).m_257652_());
    /**
     * withTabsBefore names SHRAPNEL_TAB's id, which the RegistryObject provides before the tab
     * exists, so this tab is ordered after the first one.
     */
    public static final RegistryObject<CreativeModeTab> SHRAPNEL_BLOCKS = REGISTRY.register("shrapnel_blocks",
            () -> CreativeModeTab.builder().m_257941_(Component.m_237115_("item_group.arcreactor.shrapnel_blocks")).m_257737_(() -> new ItemStack(ArcreactorModItems.PALLADIUM_POISONING_CONTROL_DEVICE.get())).m_257501_((parameters, tabData) -> {
        // The entry comes from the registered block via m_5456_ rather than from
        // ArcreactorModItems.STARK_BENCH, so it depends on an item having been registered for that
        // block.
        tabData.m_246326_(ArcreactorModBlocks.STARK_BENCH.get().m_5456_());
    }).withTabsBefore(SHRAPNEL_TAB.getId()).m_257652_());
}
