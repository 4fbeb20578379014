/*
 * Registers one creative tab for the mod. It lists every vest variant from base to BP20, followed
 * by enchanted books for bullet protection at levels 1 to 5. The icon and contents are passed as
 * lambdas, so the item holders in ModItems are read only when the tab is shown, after
 * registration. The books are looked up through the display parameters' registry access, because
 * the enchantment lives in a data-driven registry.
 */
package net.callerix.bulletarmorenchant;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModCreativeTabs {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_TABS =
        DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "bulletarmorenchant");

    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> MAIN = CREATIVE_TABS.register(
        "main",
        () -> CreativeModeTab.builder()
            .title(Component.translatable("itemGroup.bulletarmorenchant"))
            .icon(() -> ModItems.KAVLER_VEST.get().getDefaultInstance())
            .displayItems((parameters, output) -> {
                output.accept(ModItems.KAVLER_VEST.get());
                output.accept(ModItems.KAVLER_VEST_BP10.get());
                output.accept(ModItems.KAVLER_VEST_BP12.get());
                output.accept(ModItems.KAVLER_VEST_BP14.get());
                output.accept(ModItems.KAVLER_VEST_BP16.get());
                output.accept(ModItems.KAVLER_VEST_BP18.get());
                output.accept(ModItems.KAVLER_VEST_BP20.get());
                // Adds one book per level, five in total, each holding a single enchantment at
                // that level.
                for (int level = 1; level <= 5; level++) {
                    addEnchantedBook(output, parameters, level);
                }
            })
            .build()
    );

    private ModCreativeTabs() {
    }

    private static void addEnchantedBook(
        CreativeModeTab.Output output,
        CreativeModeTab.ItemDisplayParameters parameters,
        int level
    ) {
        // lookupOrThrow fails only if the enchantment registry is missing. If the bullet
        // protection key itself is absent, for example when a datapack removes it, ifPresent skips
        // the book and no entry is added.
        parameters.holders()
            .lookupOrThrow(Registries.ENCHANTMENT)
            .get(BulletArmorEnchant.BULLET_PROTECTION)
            .ifPresent(holder -> {
                ItemStack stack = new ItemStack(Items.ENCHANTED_BOOK);
                // updateEnchantments on an enchanted book writes to the stored-enchantments
                // component, so the book carries the enchantment for anvils rather than being
                // enchanted itself.
                EnchantmentHelper.updateEnchantments(stack, enchantments -> enchantments.set(holder, level));
                output.accept(stack);
            });
    }

    public static void register(IEventBus eventBus) {
        CREATIVE_TABS.register(eventBus);
    }
}
