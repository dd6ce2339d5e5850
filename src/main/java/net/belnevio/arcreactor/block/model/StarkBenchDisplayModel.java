/*
 * Gives GeckoLib the animation, geometry and texture for the Stark bench display item, returning
 * fixed arcreactor-namespace paths for any instance. They match the block entity model's paths, so
 * both forms share one geometry, animation and texture.
 */
package net.belnevio.arcreactor.block.model;

import net.belnevio.arcreactor.block.display.StarkBenchDisplayItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class StarkBenchDisplayModel extends GeoModel<StarkBenchDisplayItem> {

    @Override
    public ResourceLocation getAnimationResource(StarkBenchDisplayItem animatable) {
        return new ResourceLocation("arcreactor", "animations/model.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(StarkBenchDisplayItem animatable) {
        return new ResourceLocation("arcreactor", "geo/model.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(StarkBenchDisplayItem entity) {
        return new ResourceLocation("arcreactor", "textures/block/texturemasasi.png");
    }
}
