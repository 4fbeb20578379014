// Minecraft stand-in.
package net.minecraft.world.item.crafting;

import java.util.*;
import net.minecraft.world.item.*;

public record CraftingInput(List<ItemStack> items) {
    /**
     * Takes no width or height, unlike Minecraft's of, which also trims empty rows and columns.
     */
    public static CraftingInput of(List<ItemStack> items) { return new CraftingInput(items); }

    public int size() { return items.size(); }

    public ItemStack getItem(int slot) { return items.get(slot); }
}
