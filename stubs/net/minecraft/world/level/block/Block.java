// Stand-in for Minecraft's Block (stubs/): a block type with its default state and item form.
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class Block extends BlockBehaviour implements ItemLike {
    public static final Map<Block, Item> ITEM_BY_BLOCK = new HashMap<>();
    private final BlockState defaultState = new BlockState(this);

    public Block(BlockBehaviour.Properties properties) { super(properties); }

    public final BlockState m_49966_() { return defaultState; }

    @Override public Item m_5456_() { return ITEM_BY_BLOCK.getOrDefault(this, Items.f_41852_); }

    /**
     * Slashes in the path stay as they are here, unlike Minecraft, which turns them into dots.
     */
    public String m_7705_() {
        var id = BuiltInRegistries.BLOCK.m_7981_(this);
        return "block." + id.m_135827_() + "." + id.m_135815_();
    }

    @Override public String toString() { return String.valueOf(BuiltInRegistries.BLOCK.m_7981_(this)); }
}
