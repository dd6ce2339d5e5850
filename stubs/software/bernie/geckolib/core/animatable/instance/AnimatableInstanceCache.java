// Stand-in for GeckoLib's AnimatableInstanceCache (stubs/): per-animatable animation state (none is kept here).
package software.bernie.geckolib.core.animatable.instance;

import software.bernie.geckolib.core.animatable.GeoAnimatable;

public class AnimatableInstanceCache {
    public AnimatableInstanceCache(GeoAnimatable animatable) { }
}
