// Minecraft stand-in.
package net.minecraft.world.item.crafting;

import com.google.gson.*;

/**
 * Reads JSON directly, unlike Minecraft, whose serializers supply codecs.
 */
public interface RecipeSerializer<T extends CustomRecipe> { T fromJson(JsonObject json); }
