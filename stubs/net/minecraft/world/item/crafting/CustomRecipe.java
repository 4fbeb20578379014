// Minecraft stand-in.
package net.minecraft.world.item.crafting;

import net.minecraft.core.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public abstract class CustomRecipe {
    /**
     * Drops the category here, unlike Minecraft, which keeps it for the recipe book.
     */
    public CustomRecipe(CraftingBookCategory category) {}

    public abstract boolean matches(CraftingInput input, Level level);

    public abstract ItemStack assemble(CraftingInput input, HolderLookup.Provider registries);
}
