// Minecraft stand-in.
package net.minecraft.world.item.crafting;

import java.util.*;
import com.google.gson.*;

public class SimpleCraftingRecipeSerializer<T extends CustomRecipe> implements RecipeSerializer<T> {
    private final Factory<T> constructor;

    public SimpleCraftingRecipeSerializer(Factory<T> constructor) { this.constructor = constructor; }

    /**
     * A missing category throws here, whereas Minecraft's codec defaults to MISC.
     */
    @Override
    public T fromJson(JsonObject json) { return constructor.create(CraftingBookCategory.valueOf(json.get("category").getAsString().toUpperCase(Locale.ROOT))); }

    public interface Factory<T> { T create(CraftingBookCategory category); }
}
