/*
 * Models a wearable vest whose fixed bullet-proof level is set per registered variant and which
 * can go in the chest or head slot. Its durability can run down but never reach the broken state.
 * damageItem trims each durability hit to what is left before the cap, and setDamage clamps any
 * direct write to the same cap, so together they hold damage at most at max durability minus one.
 * The tooltip draws on BulletArmorEnchant for this stack's level and active state, and on
 * BulletArmorConfig for the repair item's name. Rendering goes through GeckoLib: one provider per
 * item creates its armor and item renderers lazily and reuses them.
 */
package net.callerix.bulletarmorenchant;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.callerix.bulletarmorenchant.client.renderer.CavalryChestplateItemRenderer;
import net.callerix.bulletarmorenchant.client.renderer.CavalryChestplateRenderer;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.client.GeoRenderProvider;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public final class CavalryChestplateItem extends ArmorItem implements GeoItem {
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Set once per registered variant, for example 8 for the base vest and 20 for the top tier.
     */
    private final int bulletProofLevel;

    public CavalryChestplateItem(
        Holder<ArmorMaterial> armorMaterial,
        ArmorItem.Type type,
        Item.Properties properties,
        int bulletProofLevel
    ) {
        super(armorMaterial, type, properties);
        this.bulletProofLevel = bulletProofLevel;
    }

    public int getBulletProofLevel() {
        return bulletProofLevel;
    }

    @Override
    public boolean canEquip(ItemStack stack, EquipmentSlot armorType, LivingEntity entity) {
        // Head is allowed as well as chest. The stack and the entity are not consulted.
        return armorType == EquipmentSlot.CHEST || armorType == EquipmentSlot.HEAD;
    }

    // Damage is capped one below max so the vest never breaks and stays repairable
    @Override
    public void setDamage(ItemStack stack, int damage) {
        // Stacks that cannot take damage skip the clamp and pass the value through unchanged.
        if (!stack.isDamageableItem()) {
            super.setDamage(stack, damage);
            return;
        }

        // Math.max keeps the cap at 0 when max damage is 0, so the clamp never produces a negative
        // value.
        int brokenDamageValue = Math.max(0, stack.getMaxDamage() - 1);
        super.setDamage(stack, Math.min(damage, brokenDamageValue));
    }

    /**
     * Returns how much durability the vanilla damage path should remove. For max damage 128 the
     * cap is 127; at damage 120, a hit of 10 returns 7, and at 127 any hit returns 0. The onBroken
     * callback is never invoked because the stack cannot reach its breaking point this way.
     */
    @Override
    public <T extends LivingEntity> int damageItem(
        ItemStack stack,
        int amount,
        @Nullable T entity,
        Consumer<Item> onBroken
    ) {
        // Zero or negative amounts, and stacks that cannot take damage, cost nothing.
        if (!stack.isDamageableItem() || amount <= 0) {
            return 0;
        }

        int brokenDamageValue = Math.max(0, stack.getMaxDamage() - 1);
        int remainingUsableDurability = brokenDamageValue - stack.getDamageValue();
        if (remainingUsableDurability <= 0) {
            return 0;
        }

        return Math.min(amount, remainingUsableDurability);
    }

    @Override
    public void appendHoverText(
        ItemStack stack,
        Item.TooltipContext context,
        List<Component> tooltipComponents,
        TooltipFlag tooltipFlag
    ) {
        super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
        // Shows the level reported for this stack by BulletArmorEnchant, not the field directly.
        tooltipComponents.add(
            Component.translatable(
                "tooltip.bulletarmorenchant.built_in_bullet_proof",
                BulletArmorEnchant.getVestBulletProofLevel(stack)
            ).setStyle(Style.EMPTY.withColor(TextColor.fromRgb(0x5555FF)))
        );
        tooltipComponents.add(
            Component.translatable("tooltip.bulletarmorenchant.repair_material", BulletArmorConfig.getRepairItemName())
                .setStyle(Style.EMPTY.withColor(TextColor.fromRgb(0xAAAAAA)))
        );
        // The inactive notice appears only when BulletArmorEnchant reports that the vest's
        // built-in protection is off for this stack.
        if (!BulletArmorEnchant.Events.isVestBulletProofActive(stack)) {
            tooltipComponents.add(
                Component.translatable("tooltip.bulletarmorenchant.built_in_bullet_proof_inactive")
                    .setStyle(Style.EMPTY.withColor(TextColor.fromRgb(0xFF5555)))
            );
        }
    }

    @Override
    public void createGeoRenderer(Consumer<GeoRenderProvider> consumer) {
        consumer.accept(
            new GeoRenderProvider() {
                // Each renderer is created on first request and kept for later frames, so it is
                // built only when the client actually renders the item.
                private CavalryChestplateRenderer renderer;
                private CavalryChestplateItemRenderer itemRenderer;

                @Override
                public BlockEntityWithoutLevelRenderer getGeoItemRenderer() {
                    if (itemRenderer == null) {
                        itemRenderer = new CavalryChestplateItemRenderer();
                    }
                    return itemRenderer;
                }

                @Override
                public <T extends LivingEntity> HumanoidModel<?> getGeoArmorRenderer(
                    @Nullable T livingEntity,
                    ItemStack itemStack,
                    @Nullable EquipmentSlot equipmentSlot,
                    @Nullable HumanoidModel<T> original
                ) {
                    if (renderer == null) {
                        renderer = new CavalryChestplateRenderer();
                    }
                    // The single armor renderer is shared across calls, so it must be re-bound to
                    // the current entity, stack, slot and base model before each return, or it
                    // would draw with the previous caller's state.
                    renderer.prepForRender(livingEntity, itemStack, equipmentSlot, original);
                    return renderer;
                }
            }
        );
    }

    /**
     * No animation controllers are registered, so the GeckoLib model is drawn without animation.
     */
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        // One cache per item instance, created when the field is initialised, holds GeckoLib's
        // per-animatable state.
        return cache;
    }
}
