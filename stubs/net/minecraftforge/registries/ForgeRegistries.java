// Stand-in for Forge's ForgeRegistries (stubs/): the registries mods add to.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

/**
 * Only these six registries are offered here, while Forge has many more.
 */
public final class ForgeRegistries {
    public static final IForgeRegistry<Item> ITEMS = of(Registries.ITEM);
    public static final IForgeRegistry<Block> BLOCKS = of(Registries.BLOCK);
    public static final IForgeRegistry<MobEffect> MOB_EFFECTS = of(Registries.MOB_EFFECT);
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = of(Registries.SOUND_EVENT);
    public static final IForgeRegistry<MenuType<?>> MENU_TYPES = of(Registries.MENU);
    public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = of(Registries.BLOCK_ENTITY_TYPE);

    private ForgeRegistries() {
    }

    private static <V> IForgeRegistry<V> of(ResourceKey<Registry<V>> key) {
        return () -> key;
    }
}
