// Stand-in for Minecraft's BuiltInRegistries (stubs/): the game's registries, filled by vanilla and by mods' registration.
package net.minecraft.core.registries;

import java.util.List;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.sounds.SoundEvent;

public final class BuiltInRegistries {
    /**
     * Registries start empty in this stub, while Minecraft's hold all vanilla entries after
     * bootstrap.
     */
    public static final Registry<Item> f_257033_ = new Registry<>(Registries.ITEM, new ResourceLocation("air"));
    public static final Registry<Block> BLOCK = new Registry<>(Registries.BLOCK, new ResourceLocation("air"));
    public static final Registry<MobEffect> f_256974_ = new Registry<>(Registries.MOB_EFFECT, null);
    public static final Registry<SoundEvent> SOUND_EVENT = new Registry<>(Registries.SOUND_EVENT, null);
    public static final Registry<MenuType<?>> MENU = new Registry<>(Registries.MENU, null);
    public static final Registry<BlockEntityType<?>> BLOCK_ENTITY_TYPE = new Registry<>(Registries.BLOCK_ENTITY_TYPE, null);
    public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = new Registry<>(Registries.f_279569_, null);

    private BuiltInRegistries() {
    }

    @SuppressWarnings("unchecked")
    public static <T> Registry<T> byKey(ResourceKey<? extends Registry<T>> key) {
        for (Registry<?> registry : List.of(f_257033_, BLOCK, f_256974_, SOUND_EVENT, MENU, BLOCK_ENTITY_TYPE, CREATIVE_MODE_TAB))
            if (registry.key().equals(key)) return (Registry<T>) registry;
        throw new IllegalArgumentException("Unknown registry " + key);
    }
}
