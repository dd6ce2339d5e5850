// Stand-in for Minecraft's CreativeModeTab (stubs/): a titled tab whose items come from its generator, then from Forge's event
// (its icon and place among the tabs are the creative screen's, which this stand-in does not draw).
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.fml.ModLoader;

public class CreativeModeTab {
    private final Component title;
    private final DisplayItemsGenerator generator;
    private final List<ItemStack> displayItems = new ArrayList<>();

    private CreativeModeTab(Builder builder) {
        title = builder.title;
        generator = builder.generator;
    }

    public static Builder builder() { return new Builder(); }

    public Component m_40786_() { return title; }
    public List<ItemStack> m_261235_() { return displayItems; }

    public void m_269498_(ItemDisplayParameters parameters) {
        displayItems.clear();
        Output output = displayItems::add;
        generator.m_257865_(parameters, output);
        ResourceKey<CreativeModeTab> key = ResourceKey.m_135785_(Registries.f_279569_, BuiltInRegistries.CREATIVE_MODE_TAB.m_7981_(this));
        ModLoader.postEvent(new BuildCreativeModeTabContentsEvent(key, output));
    }

    public record ItemDisplayParameters(boolean hasPermissions) { }

    @FunctionalInterface
    public interface Output {
        void m_246342_(ItemStack stack);

        default void m_246326_(ItemLike item) { m_246342_(new ItemStack(item)); }
    }

    @FunctionalInterface
    public interface DisplayItemsGenerator {
        void m_257865_(ItemDisplayParameters parameters, Output output);
    }

    public static class Builder {
        private Component title = Component.m_237113_("");
        private DisplayItemsGenerator generator = (p, o) -> { };

        public Builder m_257941_(Component title) { this.title = title; return this; }
        /**
         * The icon supplier is dropped and never called here, unlike Minecraft, which keeps it and
         * calls it for the tab's icon.
         */
        public Builder m_257737_(Supplier<ItemStack> icon) { return this; }
        public Builder m_257501_(DisplayItemsGenerator generator) { this.generator = generator; return this; }
        /**
         * The tab ids are ignored here, unlike Forge, which keeps them to place this tab after
         * those tabs.
         */
        public Builder withTabsBefore(ResourceLocation... tabs) { return this; }
        public CreativeModeTab m_257652_() { return new CreativeModeTab(this); }
    }
}
