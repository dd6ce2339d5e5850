/*
 * Defines the bench block, which creates a StarkBenchTileEntity for every placed position and
 * passes right-clicks to StarkBenchOnBlockRightClickedProcedure.
 */
package net.belnevio.arcreactor.block;

import net.belnevio.arcreactor.block.entity.StarkBenchTileEntity;
import net.belnevio.arcreactor.procedures.StarkBenchOnBlockRightClickedProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * The Stark Bench: right-click opens its screen; it is drawn only by its GeckoLib block entity renderer.
 */
public class StarkBenchBlock extends BaseEntityBlock {
    public StarkBenchBlock() {
        super(BlockBehaviour.Properties.m_284310_().m_60913_(1.0F, 10.0F).m_60955_());
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        // BaseEntityBlock's default shape is invisible; this value has the game draw the block
        // through its block entity renderer.
        return RenderShape.ENTITYBLOCK_ANIMATED;
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // The block entity's constructor reads its registered type, so this needs registration to
        // be complete.
        return new StarkBenchTileEntity(pos, state);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit) {
        // The parent's result is ignored and SUCCESS is returned on both client and server,
        // consuming the click; the procedure is called on both sides with whichever world is
        // passed in.
        super.m_6227_(state, world, pos, entity, hand, hit);
        StarkBenchOnBlockRightClickedProcedure.execute(world, pos, entity);
        return InteractionResult.SUCCESS;
    }
}
