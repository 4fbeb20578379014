// Minecraft stand-in.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;

public class Item {
    final int maxDamage;
    final Rarity rarity;

    public Item(Properties properties) {
        maxDamage = properties.maxDamage;
        rarity = properties.rarity;
    }

    public ItemStack getDefaultInstance() { return new ItemStack(this); }

    /**
     * Keeps slashes in the path, unlike Minecraft, which turns them into dots.
     */
    public String getDescriptionId() {
        ResourceLocation id = BuiltInRegistries.ITEM.getKey(this);
        return "item." + id.namespace() + "." + id.path();
    }

    public void setDamage(ItemStack stack, int damage) { stack.damage = Math.max(0, Math.min(damage, stack.getMaxDamage())); }

    public <T extends LivingEntity> int damageItem(ItemStack stack, int amount, T entity, Consumer<Item> onBroken) { return amount; }

    public boolean canEquip(ItemStack stack, EquipmentSlot armorType, LivingEntity entity) { return armorType == EquipmentSlot.MAINHAND; }

    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {}

    public interface TooltipContext {}

    public static class Properties {
        private int maxDamage;
        private Rarity rarity = Rarity.COMMON;

        /**
         * Sets only the durability, unlike Minecraft, which also limits the stack size to one.
         */
        public Properties durability(int maxDamage) {
            this.maxDamage = maxDamage;
            return this;
        }

        public Properties rarity(Rarity rarity) {
            this.rarity = rarity;
            return this;
        }
    }
}
