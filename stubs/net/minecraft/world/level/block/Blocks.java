// Stand-in for Minecraft's Blocks (stubs/): air, the block of every empty position.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;

public final class Blocks {
    public static final Block f_50016_ = BuiltInRegistries.BLOCK.register(new ResourceLocation("air"), new Block(BlockBehaviour.Properties.m_284310_()));

    private Blocks() {
    }
}
