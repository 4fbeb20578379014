/*
 * Supplies GeckoLib with the geometry, texture and animation files for the chestplate, all under
 * the bulletarmorenchant namespace.
 */
package net.callerix.bulletarmorenchant.client.model;

import net.minecraft.resources.ResourceLocation;
import net.callerix.bulletarmorenchant.CavalryChestplateItem;

import software.bernie.geckolib.model.GeoModel;

public final class CavalryChestplateModel extends GeoModel<CavalryChestplateItem> {
    private static final ResourceLocation MODEL =
            ResourceLocation.fromNamespaceAndPath("bulletarmorenchant", "geo/armor/kavler_vest.geo.json");
    private static final ResourceLocation TEXTURE =
            ResourceLocation.fromNamespaceAndPath("bulletarmorenchant", "textures/armor/kavler_vest.png");
    private static final ResourceLocation ANIMATION =
            ResourceLocation.fromNamespaceAndPath("bulletarmorenchant", "animations/kavler_vest.animation.json");

    /**
     * Each getter ignores its argument and returns a fixed location, so every item drawn through
     * this model shares one geometry, texture and animation.
     */
    @Override
    public ResourceLocation getModelResource(CavalryChestplateItem animatable) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(CavalryChestplateItem animatable) {
        return TEXTURE;
    }

    @Override
    public ResourceLocation getAnimationResource(CavalryChestplateItem animatable) {
        return ANIMATION;
    }
}
