// Minecraft stand-in.
package net.minecraft.world.item.enchantment;

import java.util.function.*;
import net.minecraft.world.item.*;

public final class EnchantmentHelper {
    private EnchantmentHelper() {}

    /**
     * Each set goes straight to stack.enchant, so a level of zero or below is stored, unlike
     * Minecraft, which removes the enchantment.
     */
    public static void updateEnchantments(ItemStack stack, Consumer<ItemEnchantments.Mutable> updater) { updater.accept(stack::enchant); }
}
