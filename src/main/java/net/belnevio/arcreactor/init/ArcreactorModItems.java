/*
 * Declares the mod's items in a deferred register under the "arcreactor" namespace, each supplier
 * building its item only when the register fires. Five entries construct standalone item classes,
 * while the last wraps the stark_bench block and so depends on the block register having been
 * filled first.
 */
package net.belnevio.arcreactor.init;

import net.belnevio.arcreactor.block.display.StarkBenchDisplayItem;
import net.belnevio.arcreactor.item.ChlorophyllDrinkItem;
import net.belnevio.arcreactor.item.LithiumDioxideItem;
import net.belnevio.arcreactor.item.PalladiumPoisoningControlDeviceItem;
import net.belnevio.arcreactor.item.SharapnelBottleItem;
import net.belnevio.arcreactor.item.ShrapnelItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ArcreactorModItems {
    public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "arcreactor");
    public static final RegistryObject<Item> SHRAPNEL = REGISTRY.register("shrapnel", () -> new ShrapnelItem());
    public static final RegistryObject<Item> SHARAPNEL_BOTTLE = REGISTRY.register("sharapnel_bottle", () -> new SharapnelBottleItem());
    public static final RegistryObject<Item> CHLOROPHYLL_DRINK = REGISTRY.register("chlorophyll_drink", () -> new ChlorophyllDrinkItem());
    public static final RegistryObject<Item> PALLADIUM_POISONING_CONTROL_DEVICE = REGISTRY.register("palladium_poisoning_control_device", () -> new PalladiumPoisoningControlDeviceItem());
    public static final RegistryObject<Item> LITHIUM_DIOXIDE = REGISTRY.register("lithium_dioxide", () -> new LithiumDioxideItem());
    /**
     * The name is taken from the block's own registry id rather than written out, so this entry
     * follows the block's key; the block's get() runs inside the supplier and needs the block
     * already registered.
     */
    public static final RegistryObject<Item> STARK_BENCH = REGISTRY.register(ArcreactorModBlocks.STARK_BENCH.getId().m_135815_(), () -> new StarkBenchDisplayItem(ArcreactorModBlocks.STARK_BENCH.get(), new Item.Properties()));
}
