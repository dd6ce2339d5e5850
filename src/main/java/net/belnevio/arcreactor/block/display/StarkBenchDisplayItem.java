/*
 * Gives the bench's block item a GeckoLib animatable: the client hook hands Forge one renderer for
 * all stacks, and the empty controller registration adds no animations, leaving the cache to hold
 * GeckoLib's per-instance data.
 */
package net.belnevio.arcreactor.block.display;

import java.util.function.Consumer;

import net.belnevio.arcreactor.block.renderer.StarkBenchDisplayItemRenderer;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * The bench's block item, drawn in hand and in inventories by its GeckoLib item renderer.
 */
public class StarkBenchDisplayItem extends BlockItem implements GeoItem {
    /**
     * One cache per item object; since an Item is registered once, every stack of the bench shares
     * it.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public StarkBenchDisplayItem(Block block, Properties settings) {
        super(block, settings);
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        // Forge calls this on the client only; the renderer is built with the extension object and
        // returned for every request.
        consumer.accept(new IClientItemExtensions() {
            private final BlockEntityWithoutLevelRenderer renderer = new StarkBenchDisplayItemRenderer();

            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                return renderer;
            }
        });
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
