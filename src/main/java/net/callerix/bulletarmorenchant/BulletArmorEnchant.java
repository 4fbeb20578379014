/*
 * Adds bullet protection to the mod's armor. The constructor hands each registry class the mod
 * event bus and registers the common config. The nested Events handlers then run on the game bus.
 * A main-hand click with the configured item repairs a damaged vest held in the off hand.
 * Projectile damage is cut by the Bullet Protection levels summed over worn armor, plus the
 * built-in level of each vest not at its broken damage value.
 */
package net.callerix.bulletarmorenchant;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

@Mod("bulletarmorenchant")
public final class BulletArmorEnchant {
    // Defined by data/bulletarmorenchant/enchantment/bullet_protection.json; Events applies it.
    public static final ResourceKey<Enchantment> BULLET_PROTECTION = ResourceKey.create(
        Registries.ENCHANTMENT,
        ResourceLocation.fromNamespaceAndPath("bulletarmorenchant", "bullet_protection")
    );

    /**
     * Each registry class gets the mod bus so its entries bind when the loader posts
     * RegisterEvent. The config spec must be registered here so the repair item can be loaded from
     * file.
     */
    public BulletArmorEnchant(IEventBus modEventBus, ModContainer modContainer) {
        ModArmorMaterials.register(modEventBus);
        ModItems.register(modEventBus);
        ModCreativeTabs.register(modEventBus);
        ModRecipeSerializers.register(modEventBus);
        modContainer.registerConfig(ModConfig.Type.COMMON, BulletArmorConfig.COMMON_SPEC);
    }

    /**
     * Ignores damage, so the damage handler checks isVestBulletProofActive first.
     */
    public static int getVestBulletProofLevel(ItemStack stack) {
        return stack.getItem() instanceof CavalryChestplateItem vest ? vest.getBulletProofLevel() : 0;
    }

    @EventBusSubscriber(modid = "bulletarmorenchant")
    public static final class Events {
        private Events() {
        }

        // A vest held at its broken damage value (max - 1) protects no more until it is repaired.
        public static boolean isVestBulletProofActive(ItemStack stack) {
            // With 128 durability, damage 0 to 126 protects and 127 does not.
            return ModItems.isKavlerVest(stack) && stack.getDamageValue() < stack.getMaxDamage() - 1;
        }

        @SubscribeEvent
        public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
            // The hands are fixed: repair item in the main hand, vest in the off hand.
            ItemStack repairStack = event.getEntity().getItemInHand(InteractionHand.MAIN_HAND);
            ItemStack vestStack = event.getEntity().getItemInHand(InteractionHand.OFF_HAND);
            // The event fires once per hand; only the main-hand click repairs.
            if (event.getHand() != InteractionHand.MAIN_HAND || !BulletArmorConfig.isRepairItem(repairStack)
                    || !ModItems.isKavlerVest(vestStack) || !vestStack.isDamaged()) {
                return;
            }
            vestStack.setDamageValue(0);
            repairStack.shrink(1);
            // Cancelling with SUCCESS stops the main-hand item's own use for this click.
            event.setCanceled(true);
            event.setCancellationResult(InteractionResult.SUCCESS);
        }

        // Each level of enchantment or active vest takes 4% off projectile damage, up to 80%.
        @SubscribeEvent
        public static void onLivingIncomingDamage(LivingIncomingDamageEvent event) {
            if (!event.getSource().is(DamageTypeTags.IS_PROJECTILE)) {
                return;
            }
            int level = 0;
            // Levels add up across all four armor slots, and a vest counts both its enchantment
            // and its built-in level.
            for (ItemStack stack : event.getEntity().getArmorSlots()) {
                ItemEnchantments enchantments = stack.getTagEnchantments();
                for (Holder<Enchantment> enchantment : enchantments.keySet()) {
                    if (enchantment.is(BULLET_PROTECTION)) {
                        level += enchantments.getLevel(enchantment);
                    }
                }
                if (isVestBulletProofActive(stack)) {
                    level += getVestBulletProofLevel(stack);
                }
            }
            // Example: an intact first-tier vest (8) plus Bullet Protection V (5) gives 13, so 10
            // damage becomes 10 × 0.48 = 4.8. Totals over 20 cap at 80% off.
            event.setAmount(event.getAmount() * (1 - Math.min(level, 20) * 0.04F));
        }
    }
}
