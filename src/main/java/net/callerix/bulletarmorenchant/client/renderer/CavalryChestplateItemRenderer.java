/*
 * Renders the chestplate as an item stack through GeckoLib, using a new CavalryChestplateModel and
 * GeckoLib's alternate GUI lighting.
 */
package net.callerix.bulletarmorenchant.client.renderer;

import net.callerix.bulletarmorenchant.CavalryChestplateItem;
import net.callerix.bulletarmorenchant.client.model.CavalryChestplateModel;

import software.bernie.geckolib.renderer.GeoItemRenderer;

public final class CavalryChestplateItemRenderer extends GeoItemRenderer<CavalryChestplateItem> {
    public CavalryChestplateItemRenderer() {
        super(new CavalryChestplateModel());
        useAlternateGuiLighting();
    }
}
