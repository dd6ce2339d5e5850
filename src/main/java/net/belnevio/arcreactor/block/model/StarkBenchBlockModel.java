/*
 * Tells GeckoLib where to find the animation, geometry and texture for the Stark bench block
 * entity. Every method ignores its argument and returns a fixed path in the arcreactor namespace,
 * the same three paths the display item model returns.
 */
package net.belnevio.arcreactor.block.model;

import net.belnevio.arcreactor.block.entity.StarkBenchTileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class StarkBenchBlockModel extends GeoModel<StarkBenchTileEntity> {

    @Override
    public ResourceLocation getAnimationResource(StarkBenchTileEntity animatable) {
        return new ResourceLocation("arcreactor", "animations/model.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(StarkBenchTileEntity animatable) {
        return new ResourceLocation("arcreactor", "geo/model.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(StarkBenchTileEntity animatable) {
        return new ResourceLocation("arcreactor", "textures/block/texturemasasi.png");
    }
}
