/*
 * Registers a single recipe serializer, "kavler_vest_workbench". SimpleCraftingRecipeSerializer
 * builds the recipe from its crafting book category alone, through KavlerVestWorkbenchRecipe's
 * constructor. The recipe JSON therefore carries only its type and category. The serializer
 * becomes available once register() is called with the mod event bus.
 */
package net.callerix.bulletarmorenchant;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.SimpleCraftingRecipeSerializer;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.callerix.bulletarmorenchant.recipe.KavlerVestWorkbenchRecipe;

public final class ModRecipeSerializers {
    public static final DeferredRegister<RecipeSerializer<?>> RECIPE_SERIALIZERS =
        DeferredRegister.create(Registries.RECIPE_SERIALIZER, "bulletarmorenchant");

    public static final DeferredHolder<RecipeSerializer<?>, RecipeSerializer<KavlerVestWorkbenchRecipe>> KAVLER_VEST_WORKBENCH =
        RECIPE_SERIALIZERS.register(
            "kavler_vest_workbench",
            () -> new SimpleCraftingRecipeSerializer<>(KavlerVestWorkbenchRecipe::new)
        );

    private ModRecipeSerializers() {
    }

    public static void register(IEventBus eventBus) {
        RECIPE_SERIALIZERS.register(eventBus);
    }
}
