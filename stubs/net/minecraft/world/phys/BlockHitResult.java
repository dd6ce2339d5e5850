// Stand-in for Minecraft's BlockHitResult (stubs/): where a player's click met a block.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

public class BlockHitResult {
    private final BlockPos pos;

    public BlockHitResult(Vec3 location, BlockPos pos) { this.pos = pos; }

    public BlockPos m_82425_() { return pos; }
}
