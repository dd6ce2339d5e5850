/*
 * Renders the bench's display item through a GeckoLib item renderer built on
 * StarkBenchDisplayModel, changing only how the render type is chosen.
 */
package net.belnevio.arcreactor.block.renderer;

import net.belnevio.arcreactor.block.display.StarkBenchDisplayItem;
import net.belnevio.arcreactor.block.model.StarkBenchDisplayModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoItemRenderer;

public class StarkBenchDisplayItemRenderer
        extends GeoItemRenderer<StarkBenchDisplayItem> {

    public StarkBenchDisplayItemRenderer() {
        super(new StarkBenchDisplayModel());
    }

    @Override
    public RenderType getRenderType(
            StarkBenchDisplayItem animatable,
            ResourceLocation texture,
            MultiBufferSource bufferSource,
            float partialTick
    ) {
        // The render type is built from this animatable's own texture location, so the texture
        // parameter passed in is not used.
        return RenderType.m_110473_(
                getTextureLocation(animatable)
        );
    }
}
