// Minecraft stand-in.
package net.minecraft.world.item;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public final class Items {
    public static final Item AIR = register("air");
    public static final Item IRON_INGOT = register("iron_ingot");
    public static final Item DIAMOND = register("diamond");
    public static final Item NETHERITE_INGOT = register("netherite_ingot");
    public static final Item OBSIDIAN = register("obsidian");
    public static final Item EMERALD = register("emerald");
    public static final Item ECHO_SHARD = register("echo_shard");
    public static final Item NETHER_STAR = register("nether_star");
    public static final Item ENCHANTED_BOOK = register("enchanted_book");

    private Items() {}

    /**
     * Every item gets default properties here, unlike Minecraft, where items such as the nether
     * star have their own rarity.
     */
    private static Item register(String id) { return BuiltInRegistries.ITEM.register(ResourceLocation.withDefaultNamespace(id), new Item(new Item.Properties())); }
}
