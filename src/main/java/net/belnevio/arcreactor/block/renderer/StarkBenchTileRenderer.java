/*
 * Draws StarkBenchTileEntity through a GeckoLib block renderer built on StarkBenchBlockModel, with
 * the render type chosen the same way as the display item's.
 */
package net.belnevio.arcreactor.block.renderer;

import net.belnevio.arcreactor.block.entity.StarkBenchTileEntity;
import net.belnevio.arcreactor.block.model.StarkBenchBlockModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class StarkBenchTileRenderer extends GeoBlockRenderer<StarkBenchTileEntity> {
    public StarkBenchTileRenderer() {
        super(new StarkBenchBlockModel());
    }

    @Override
    public RenderType getRenderType(StarkBenchTileEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource,
            float partialTick) {
        // The texture comes from getTextureLocation, and the texture parameter is ignored.
        return RenderType.m_110473_(getTextureLocation(animatable));
    }
}
