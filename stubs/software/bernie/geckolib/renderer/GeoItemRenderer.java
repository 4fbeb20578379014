// GeckoLib stand-in.
package software.bernie.geckolib.renderer;

import net.minecraft.client.renderer.*;
import software.bernie.geckolib.model.*;

/**
 * Holds only the model and flag; unlike GeckoLib, nothing renders.
 */
public class GeoItemRenderer<T> extends BlockEntityWithoutLevelRenderer {
    private final GeoModel<T> model;
    private boolean alternateGuiLighting;

    public GeoItemRenderer(GeoModel<T> model) { this.model = model; }

    public GeoModel<T> getGeoModel() { return model; }

    public GeoItemRenderer<T> useAlternateGuiLighting() {
        alternateGuiLighting = true;
        return this;
    }

    public boolean usesAlternateGuiLighting() { return alternateGuiLighting; }
}
