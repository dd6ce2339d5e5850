/*
 * Block entity behind each placed bench, present so GeckoLib has an animatable to render; it
 * stores no data and adds no animation controllers.
 */
package net.belnevio.arcreactor.block.entity;

import net.belnevio.arcreactor.init.ArcreactorModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import software.bernie.geckolib.animatable.GeoBlockEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class StarkBenchTileEntity extends BlockEntity implements GeoBlockEntity {
    /**
     * Unlike the item's cache, this one belongs to a single placed bench.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public StarkBenchTileEntity(BlockPos pos, BlockState state) {
        // Reads the registered type at construction, so no bench entity can be made before block
        // entity types are registered.
        super(ArcreactorModBlockEntities.STARK_BENCH.get(), pos, state);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
