/*
 * Defines a NeoForge common config with one string entry, the repair item id, and resolves it to a
 * registered item each time it is asked for. The id is checked only for syntax when it is loaded,
 * so getRepairItem falls back to iron ingots when the stored text does not parse or names no item
 * in the registry. The other helpers build on getRepairItem, so all of them follow the same
 * fallback.
 */
package net.callerix.bulletarmorenchant;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.common.ModConfigSpec;

public final class BulletArmorConfig {
    private static final String DEFAULT_REPAIR_ITEM = "minecraft:iron_ingot";

    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    public static final ModConfigSpec COMMON_SPEC;
    private static final ModConfigSpec.ConfigValue<String> REPAIR_ITEM;

    static {
        // The push and pop nest the entry under a "repair" section, so the full key is
        // repair.item, and the spec must be built only after the pop.
        BUILDER.push("repair");
        REPAIR_ITEM = BUILDER
                .comment("Item used to repair a Kavler Vest from the main hand while the vest is in the offhand.")
                .define("item", DEFAULT_REPAIR_ITEM, BulletArmorConfig::isValidItemId);
        BUILDER.pop();
        COMMON_SPEC = BUILDER.build();
    }

    private BulletArmorConfig() {
    }

    public static Item getRepairItem() {
        // Read on every call rather than cached, so a changed config value takes effect without a
        // restart.
        ResourceLocation itemId = ResourceLocation.tryParse(REPAIR_ITEM.get());
        if (itemId == null) {
            return Items.IRON_INGOT;
        }
        // An id that parses but is not registered also resolves to iron ingots.
        return BuiltInRegistries.ITEM.getOptional(itemId).orElse(Items.IRON_INGOT);
    }

    public static Component getRepairItemName() {
        Item repairItem = getRepairItem();
        return Component.translatable(repairItem.getDescriptionId());
    }

    public static boolean isRepairItem(ItemStack stack) {
        return stack.is(getRepairItem());
    }

    private static boolean isValidItemId(Object value) {
        return value instanceof String itemId && ResourceLocation.tryParse(itemId) != null;
    }
}
