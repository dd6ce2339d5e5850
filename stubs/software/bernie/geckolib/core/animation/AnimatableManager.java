// Stand-in for GeckoLib's AnimatableManager (stubs/): where an animatable registers its animation controllers.
package software.bernie.geckolib.core.animation;

public class AnimatableManager {
    public static class ControllerRegistrar {
    }
}
