/*
 * Draws the chestplate while worn through GeckoLib's armor renderer, with its own instance of the
 * same model the item renderer uses.
 */
package net.callerix.bulletarmorenchant.client.renderer;

import net.callerix.bulletarmorenchant.CavalryChestplateItem;
import net.callerix.bulletarmorenchant.client.model.CavalryChestplateModel;

import software.bernie.geckolib.renderer.GeoArmorRenderer;

public final class CavalryChestplateRenderer extends GeoArmorRenderer<CavalryChestplateItem> {
    public CavalryChestplateRenderer() {
        super(new CavalryChestplateModel());
    }
}
