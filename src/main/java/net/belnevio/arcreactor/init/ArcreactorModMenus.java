/*
 * Registers the single menu type, stark_bench_gui, in a deferred register for the "arcreactor"
 * namespace.
 */
package net.belnevio.arcreactor.init;

import net.belnevio.arcreactor.world.inventory.StarkBenchGuiMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ArcreactorModMenus {
    public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "arcreactor");

    /**
     * IForgeMenuType.create takes a factory that also receives the extra data buffer sent on
     * opening, so StarkBenchGuiMenu needs a constructor of that shape for the method reference.
     */
    public static final RegistryObject<MenuType<StarkBenchGuiMenu>> STARK_BENCH_GUI = REGISTRY
            .register("stark_bench_gui", () -> IForgeMenuType.create(StarkBenchGuiMenu::new));
}
