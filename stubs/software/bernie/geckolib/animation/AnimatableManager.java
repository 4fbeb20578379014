// GeckoLib stand-in.
package software.bernie.geckolib.animation;

public final class AnimatableManager {
    private AnimatableManager() {}

    public static final class ControllerRegistrar {}
}
