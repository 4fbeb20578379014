/*
 * Registers a single armor material, "kavler", under the bulletarmorenchant namespace. It is
 * registered through a deferred register that register() attaches to the mod event bus. The
 * factory runs when the registry fires and fills in the defense values for each armor type,
 * enchantability, equip sound, anvil repair ingredient, texture layer, toughness and knockback
 * resistance.
 */
package net.callerix.bulletarmorenchant;

import java.util.EnumMap;
import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModArmorMaterials {
    public static final DeferredRegister<ArmorMaterial> ARMOR_MATERIALS =
        DeferredRegister.create(Registries.ARMOR_MATERIAL, "bulletarmorenchant");

    public static final DeferredHolder<ArmorMaterial, ArmorMaterial> KAVLER = ARMOR_MATERIALS.register(
        "kavler",
        key -> {
            EnumMap<ArmorItem.Type, Integer> defense = new EnumMap<>(ArmorItem.Type.class);
            defense.put(ArmorItem.Type.BOOTS, 3);
            defense.put(ArmorItem.Type.LEGGINGS, 5);
            defense.put(ArmorItem.Type.CHESTPLATE, 7);
            defense.put(ArmorItem.Type.HELMET, 3);
            // BODY is the armor type used for animal body armor. Every type gets a value so the
            // material covers every slot.
            defense.put(ArmorItem.Type.BODY, 10);

            // The arguments in order are defense map, enchantability 14, equip sound, anvil repair
            // ingredient (diamond, supplied lazily), one texture layer with id
            // bulletarmorenchant:kavler, toughness 2.7, and knockback resistance 0.09 per piece.
            return new ArmorMaterial(
                defense,
                14,
                SoundEvents.ARMOR_EQUIP_NETHERITE,
                () -> Ingredient.of(Items.DIAMOND),
                List.of(new ArmorMaterial.Layer(ResourceLocation.fromNamespaceAndPath("bulletarmorenchant", "kavler"))),
                2.7F,
                0.09F
            );
        }
    );

    private ModArmorMaterials() {
    }

    public static void register(IEventBus eventBus) {
        ARMOR_MATERIALS.register(eventBus);
    }
}
