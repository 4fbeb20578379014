// Minecraft stand-in.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.item.enchantment.*;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);
    private final Item item;
    private int count;
    int damage;
    private final Map<Holder<Enchantment>, Integer> enchantments = new LinkedHashMap<>();

    public ItemStack(Item item) { this(item, 1); }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean isEmpty() { return item == Items.AIR || count <= 0; }

    public Item getItem() { return item; }

    public boolean is(Item item) { return this.item == item; }

    public int getCount() { return count; }

    public void setCount(int count) { this.count = count; }

    public void shrink(int amount) { count -= amount; }

    public Rarity getRarity() { return item.rarity; }

    public int getMaxDamage() { return item.maxDamage; }

    public boolean isDamageableItem() { return getMaxDamage() > 0; }

    /**
     * Ignores the unbreakable component, unlike Minecraft, where an unbreakable stack never counts
     * as damaged.
     */
    public boolean isDamaged() { return isDamageableItem() && damage > 0; }

    public int getDamageValue() { return damage; }

    // As in NeoForge, the item decides what damage is stored.
    public void setDamageValue(int damage) { item.setDamage(this, damage); }

    public ItemEnchantments getTagEnchantments() { return new ItemEnchantments(new LinkedHashMap<>(enchantments)); }

    /**
     * Replaces any existing level here, unlike Minecraft, which keeps the higher of the two
     * levels.
     */
    public void enchant(Holder<Enchantment> enchantment, int level) { enchantments.put(enchantment, level); }

    public ItemStack copy() { return transmuteCopy(item); }

    public ItemStack transmuteCopy(Item item) {
        ItemStack copy = new ItemStack(item, count);
        copy.damage = damage;
        copy.enchantments.putAll(enchantments);
        return copy;
    }
}
