/*
 * Defines a special crafting recipe that takes one vest that ModItems.isKavlerVest accepts plus
 * one other item and yields a vest. A damaged vest with an iron ingot is repaired, and each vest
 * tier with its matching material becomes the next tier. matches and assemble both run the same
 * grid scan in getCraftingResult, so a grid is accepted exactly when assembly would produce a
 * non-empty stack.
 */
package net.callerix.bulletarmorenchant.recipe;

import net.minecraft.core.HolderLookup;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.Level;
import net.callerix.bulletarmorenchant.CavalryChestplateItem;
import net.callerix.bulletarmorenchant.ModItems;
import net.callerix.bulletarmorenchant.ModRecipeSerializers;

public final class KavlerVestWorkbenchRecipe extends CustomRecipe {
    public KavlerVestWorkbenchRecipe(CraftingBookCategory category) {
        super(category);
    }

    @Override
    public boolean matches(CraftingInput input, Level level) {
        return !getCraftingResult(input).isEmpty();
    }

    @Override
    public ItemStack assemble(CraftingInput input, HolderLookup.Provider registries) {
        ItemStack result = getCraftingResult(input);
        return result.isEmpty() ? ItemStack.EMPTY : result.copy();
    }

    public ItemStack getResultItem(HolderLookup.Provider registries) {
        return new ItemStack(ModItems.KAVLER_VEST.get());
    }

    public boolean canCraftInDimensions(int width, int height) {
        // The grid needs at least two slots to hold the vest and the material: 1x2 gives 2 and
        // passes, while 1x1 gives 1 and fails.
        return width * height >= 2;
    }

    public boolean isSpecial() {
        return true;
    }

    public RecipeSerializer<?> getSerializer() {
        return ModRecipeSerializers.KAVLER_VEST_WORKBENCH.get();
    }

    private static ItemStack getCraftingResult(CraftingInput input) {
        ItemStack vestStack = ItemStack.EMPTY;
        ItemStack materialStack = ItemStack.EMPTY;

        for (int slot = 0; slot < input.size(); slot++) {
            ItemStack stack = input.getItem(slot);
            if (stack.isEmpty()) {
                continue;
            }

            if (ModItems.isKavlerVest(stack)) {
                // A second vest anywhere in the grid rejects the whole input, so two vests never
                // combine.
                if (!vestStack.isEmpty()) {
                    return ItemStack.EMPTY;
                }
                vestStack = stack;
                continue;
            }

            // A second occupied non-vest slot also rejects the input, so the material must sit in
            // one slot.
            if (!materialStack.isEmpty()) {
                return ItemStack.EMPTY;
            }
            materialStack = stack;
        }

        if (vestStack.isEmpty() || materialStack.isEmpty()) {
            return ItemStack.EMPTY;
        }

        Item resultItem = getResultItemFor(vestStack.getItem(), materialStack.getItem(), vestStack.isDamaged());
        if (!(resultItem instanceof CavalryChestplateItem resultVest)) {
            return ItemStack.EMPTY;
        }

        // transmuteCopy carries the vest's data components onto the result item, and the count and
        // damage are reset, so both repair and upgrade return one undamaged vest.
        ItemStack result = vestStack.transmuteCopy(resultVest);
        result.setCount(1);
        result.setDamageValue(0);
        return result;
    }

    private static Item getResultItemFor(Item vestItem, Item materialItem, boolean damagedVest) {
        // Repair is checked first: a damaged vest with an iron ingot returns its own item at any
        // tier, while an undamaged one falls through to the tier table and gets AIR.
        if (materialItem == Items.IRON_INGOT && damagedVest) {
            return vestItem;
        }

        // Each upgrade needs the exact tier before it: base with diamond gives BP10, BP10 with
        // netherite gives BP12, and so on up to BP20.
        if (vestItem == ModItems.KAVLER_VEST.get() && materialItem == Items.DIAMOND) {
            return ModItems.KAVLER_VEST_BP10.get();
        }
        if (vestItem == ModItems.KAVLER_VEST_BP10.get() && materialItem == Items.NETHERITE_INGOT) {
            return ModItems.KAVLER_VEST_BP12.get();
        }
        if (vestItem == ModItems.KAVLER_VEST_BP12.get() && materialItem == Items.OBSIDIAN) {
            return ModItems.KAVLER_VEST_BP14.get();
        }
        if (vestItem == ModItems.KAVLER_VEST_BP14.get() && materialItem == Items.EMERALD) {
            return ModItems.KAVLER_VEST_BP16.get();
        }
        if (vestItem == ModItems.KAVLER_VEST_BP16.get() && materialItem == Items.ECHO_SHARD) {
            return ModItems.KAVLER_VEST_BP18.get();
        }
        if (vestItem == ModItems.KAVLER_VEST_BP18.get() && materialItem == Items.NETHER_STAR) {
            return ModItems.KAVLER_VEST_BP20.get();
        }

        return Items.AIR;
    }
}
