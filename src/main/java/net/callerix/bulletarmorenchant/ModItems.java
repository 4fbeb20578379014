/*
 * Registers seven vest variants as CavalryChestplateItem chestplates of the kavler material. They
 * differ only in bullet-proof level, durability and rarity. Each item is built through a supplier,
 * so construction waits until the item registry fires after register() attaches ITEMS to the mod
 * event bus. isKavlerVest lets other code recognise any of the variants without knowing which one
 * it is.
 */
package net.callerix.bulletarmorenchant;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModItems {
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("bulletarmorenchant");

    public static final DeferredItem<CavalryChestplateItem> KAVLER_VEST = registerVest(
        "kavler_vest",
        8,
        128,
        Rarity.UNCOMMON
    );
    public static final DeferredItem<CavalryChestplateItem> KAVLER_VEST_BP10 = registerVest(
        "kavler_vest_bp10",
        10,
        128,
        Rarity.UNCOMMON
    );
    public static final DeferredItem<CavalryChestplateItem> KAVLER_VEST_BP12 = registerVest(
        "kavler_vest_bp12",
        12,
        128,
        Rarity.RARE
    );
    public static final DeferredItem<CavalryChestplateItem> KAVLER_VEST_BP14 = registerVest(
        "kavler_vest_bp14",
        14,
        128,
        Rarity.RARE
    );
    public static final DeferredItem<CavalryChestplateItem> KAVLER_VEST_BP16 = registerVest(
        "kavler_vest_bp16",
        16,
        128,
        Rarity.EPIC
    );
    public static final DeferredItem<CavalryChestplateItem> KAVLER_VEST_BP18 = registerVest(
        "kavler_vest_bp18",
        18,
        128,
        Rarity.EPIC
    );
    /**
     * The top tier has 512 durability against 128 for the others, so with the damage cap it can
     * absorb up to 511.
     */
    public static final DeferredItem<CavalryChestplateItem> KAVLER_VEST_BP20 = registerVest(
        "kavler_vest_bp20",
        20,
        512,
        Rarity.EPIC
    );

    private ModItems() {
    }

    private static DeferredItem<CavalryChestplateItem> registerVest(
        String id,
        int bulletProofLevel,
        int durability,
        Rarity rarity
    ) {
        // The supplier delays creating the item until registration, when ModArmorMaterials.KAVLER
        // can be resolved.
        return ITEMS.register(id, () -> new CavalryChestplateItem(
            ModArmorMaterials.KAVLER,
            ArmorItem.Type.CHESTPLATE,
            new Item.Properties().durability(durability).rarity(rarity),
            bulletProofLevel
        ));
    }

    /**
     * Matches every variant, since all of them share the item class. An empty stack does not match
     * because its item is air.
     */
    public static boolean isKavlerVest(ItemStack stack) {
        return stack.getItem() instanceof CavalryChestplateItem;
    }

    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
