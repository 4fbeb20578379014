/*
 * Boots the mod once with Launcher.boot, then exercises it through the same registries, recipes,
 * config and event bus the handlers use. It covers the vest tiers and their stats, capped damage,
 * tooltips, workbench repair and upgrade, the creative tab, the configured repair item,
 * right-click repair, projectile damage reduction and the GeckoLib renderers. All tests share that
 * single boot, so the config test reloads the config afterwards. vest(tier, damage) picks tiers by
 * the order in which ModItems registers them.
 */
package net.callerix.bulletarmorenchant;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;
import java.util.*;
import net.callerix.bulletarmorenchant.client.renderer.*;
import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.item.enchantment.*;
import net.neoforged.fml.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.entity.living.*;
import net.neoforged.neoforge.event.entity.player.*;
import net.neoforged.neoforge.registries.*;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.*;
import software.bernie.geckolib.animatable.client.*;

class BulletArmorEnchantTest {
    /**
     * Made from the same key the damage handler compares against, so stacks enchanted with it
     * count as Bullet Protection.
     */
    private static final Holder<Enchantment> BULLET_PROTECTION = DeferredHolder.create(BulletArmorEnchant.BULLET_PROTECTION);

    /**
     * Runs once for the whole class; boot appends to Launcher.RECIPES, so booting per test would
     * pile up repeated recipes.
     */
    @BeforeAll
    static void boot() throws Exception {
        Launcher.boot();
    }

    // Vest tiers in the order ModItems registers them.
    private static ItemStack vest(int tier, int damage) {
        // List.copyOf allows indexing the entries. setDamageValue goes through the vest's own
        // setDamage, so a value past its cap is held back, as 500 becomes 127 below.
        ItemStack stack = new ItemStack(List.copyOf(ModItems.ITEMS.getEntries()).get(tier).get());
        stack.setDamageValue(damage);
        return stack;
    }

    @Test
    void bootBindsEveryRegisteredEntry() {
        // Each deferred entry must already be bound by the RegisterEvent that boot posts.
        List.of(ModArmorMaterials.ARMOR_MATERIALS, ModItems.ITEMS, ModCreativeTabs.CREATIVE_TABS, ModRecipeSerializers.RECIPE_SERIALIZERS)
            .forEach(register -> register.getEntries().forEach(holder -> assertNotNull(holder.get())));
    }

    @Test
    void sevenVestsWithTheirLevelsDurabilityRarityAndSlots() {
        for (int tier = 0; tier < 7; tier++) {
            ItemStack stack = vest(tier, 0);
            CavalryChestplateItem item = (CavalryChestplateItem) stack.getItem();
            // Levels run 8, 10 and so on up to 20, from tier 0 to tier 6.
            assertEquals(8 + 2 * tier, BulletArmorEnchant.getVestBulletProofLevel(stack));
            // Only the last tier has 512 durability.
            assertEquals(tier == 6 ? 512 : 128, stack.getMaxDamage());
            assertEquals("UNCOMMON UNCOMMON RARE RARE EPIC EPIC EPIC".split(" ")[tier], stack.getRarity().name());
            // Vests go in the chest or head slot but not the legs.
            assertTrue(item.canEquip(stack, EquipmentSlot.CHEST, null) && item.canEquip(stack, EquipmentSlot.HEAD, null));
            assertFalse(item.canEquip(stack, EquipmentSlot.LEGS, null));
        }
    }

    @Test
    void vestDamageStopsOneBelowBroken() {
        // 500 is held to 127, one below the 128 durability.
        ItemStack stack = vest(0, 500);
        assertEquals(127, stack.getDamageValue());
        stack.setDamageValue(120);
        // From 120, ten more damage is cut to 7, so the vest stops at 127; the failing onBroken
        // proves it never breaks.
        assertEquals(7, stack.getItem().damageItem(stack, 10, null, item -> fail()));
        // At 127, no further damage is taken.
        assertEquals(0, stack.getItem().damageItem(vest(0, 127), 1, null, item -> fail()));
    }

    @Test
    void tooltipShowsLevelRepairItemAndInactiveWarning() {
        // Damage 126 keeps a tier-1 vest active, and 127 adds the inactive line. Tier 1's level is
        // 10, and the default repair item is the iron ingot.
        for (int damage = 126; damage <= 127; damage++) {
            List<Component> lines = new ArrayList<>();
            ItemStack stack = vest(1, damage);
            stack.getItem().appendHoverText(stack, null, lines, null);
            assertEquals("[tooltip.bulletarmorenchant.built_in_bullet_proof[10], tooltip.bulletarmorenchant.repair_material[item.minecraft.iron_ingot[]]"
                + (damage == 127 ? ", tooltip.bulletarmorenchant.built_in_bullet_proof_inactive[]]" : "]"), lines.toString());
        }
    }

    private static ItemStack craft(ItemStack... grid) {
        // Uses the first recipe that boot read from the mod's recipe folder.
        CustomRecipe recipe = Launcher.RECIPES.get(0);
        CraftingInput input = CraftingInput.of(List.of(grid));
        ItemStack result = recipe.assemble(input, null);
        // matches and assemble must agree: the result is non-empty exactly when the grid matches.
        assertEquals(!result.isEmpty(), recipe.matches(input, null));
        return result;
    }

    @Test
    void workbenchRepairsAndUpgradesKeepingEnchantmentsAndRefusesOtherGrids() {
        // Tier t upgrades to tier t + 1 with materials.get(t), from diamond for tier 0 to nether
        // star for tier 5.
        List<Item> materials = List.of(Items.DIAMOND, Items.NETHERITE_INGOT, Items.OBSIDIAN, Items.EMERALD, Items.ECHO_SHARD, Items.NETHER_STAR);
        for (int tier = 0; tier < 6; tier++) {
            ItemStack damaged = vest(tier, 5);
            damaged.enchant(BULLET_PROTECTION, 3);
            ItemStack repaired = craft(damaged, new ItemStack(Items.IRON_INGOT));
            // Material, gap, vest: an empty slot in the grid still allows the upgrade.
            ItemStack upgraded = craft(new ItemStack(materials.get(tier)), ItemStack.EMPTY, damaged);
            assertSame(damaged.getItem(), repaired.getItem());
            assertSame(vest(tier + 1, 0).getItem(), upgraded.getItem());
            // Both results come back undamaged and keep Bullet Protection III.
            for (ItemStack result : List.of(repaired, upgraded)) {
                assertEquals(0, result.getDamageValue());
                assertEquals(3, result.getTagEnchantments().getLevel(BULLET_PROTECTION));
            }
        }
        ItemStack diamond = new ItemStack(Items.DIAMOND);
        // Refused grids: two vests, a vest with two materials, iron with an undamaged vest, and a
        // tier-1 vest with tier 0's diamond.
        assertTrue(craft(vest(0, 0), vest(0, 5)).isEmpty());
        assertTrue(craft(vest(0, 0), diamond, diamond).isEmpty());
        assertTrue(craft(vest(0, 0), new ItemStack(Items.IRON_INGOT)).isEmpty());
        assertTrue(craft(vest(1, 0), diamond).isEmpty());
    }

    @Test
    void creativeTabListsTheVestsThenBulletProtectionBooks() {
        List<ItemStack> items = Launcher.creativeTabItems();
        // Seven vests, followed by five books, one per Bullet Protection level.
        assertEquals(12, items.size());
        for (int i = 0; i < 12; i++) {
            assertSame(i < 7 ? vest(i, 0).getItem() : Items.ENCHANTED_BOOK, items.get(i).getItem());
            // Indexes 7 to 11 give book levels 1 to 5; the vests carry no enchantments.
            assertEquals(i < 7 ? "{}" : "{bulletarmorenchant:bullet_protection=" + (i - 6) + "}", items.get(i).getTagEnchantments().toString());
        }
    }

    @Test
    void configuredRepairItemFallsBackToIron(@TempDir Path dir) throws Exception {
        // The same file name the loader uses for this mod's common config.
        Path file = dir.resolve("bulletarmorenchant-common.toml");
        try {
            // A valid item id is used, while a malformed id and an unknown item both fall back to
            // iron.
            for (String id : List.of("minecraft:diamond", "Not An Id!", "minecraft:no_such_item")) {
                Files.writeString(file, "[repair]\nitem = \"" + id + "\"\n");
                BulletArmorConfig.COMMON_SPEC.load(file);
                assertSame(id.endsWith("diamond") ? Items.DIAMOND : Items.IRON_INGOT, BulletArmorConfig.getRepairItem(), id);
            }
        } finally {
            // Runs even if an assertion fails, so the last file written here does not stay loaded
            // for other tests.
            BulletArmorConfig.COMMON_SPEC.load(dir.resolve("missing.toml"));
        }
    }

    private static PlayerInteractEvent.RightClickItem click(ItemStack mainHand, ItemStack offHand, InteractionHand hand) {
        // Posts a right click on the game bus with the given hands and returns the event, so its
        // cancellation can be read.
        LivingEntity player = new LivingEntity();
        player.setItemSlot(EquipmentSlot.MAINHAND, mainHand);
        player.setItemSlot(EquipmentSlot.OFFHAND, offHand);
        return NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(player, hand));
    }

    @Test
    void mainHandRepairItemRepairsOnlyADamagedOffhandVest() {
        ItemStack ingots = new ItemStack(Items.IRON_INGOT, 3);
        ItemStack damaged = vest(2, 50);
        // An undamaged vest, a wrong item and an off-hand event each leave everything unchanged.
        assertFalse(click(ingots, vest(0, 0), InteractionHand.MAIN_HAND).isCanceled());
        assertFalse(click(new ItemStack(Items.DIAMOND), damaged, InteractionHand.MAIN_HAND).isCanceled());
        assertFalse(click(ingots, damaged, InteractionHand.OFF_HAND).isCanceled());
        assertEquals(50, damaged.getDamageValue());
        // One main-hand click repairs the vest fully and uses one of the three ingots.
        assertEquals(InteractionResult.SUCCESS, click(ingots, damaged, InteractionHand.MAIN_HAND).getCancellationResult());
        assertEquals(0, damaged.getDamageValue());
        assertEquals(2, ingots.getCount());
    }

    // Ten damage; the head wears Bullet Protection V beside an enchantment that must not count.
    private static float hit(boolean projectile, ItemStack chest) {
        ItemStack head = new ItemStack(Items.DIAMOND);
        head.enchant(BULLET_PROTECTION, 5);
        // This holder's is(key) stays false, so the handler skips it.
        head.enchant(() -> null, 4);
        LivingEntity entity = new LivingEntity();
        entity.setItemSlot(EquipmentSlot.CHEST, chest);
        entity.setItemSlot(EquipmentSlot.HEAD, head);
        // Projectile and other damage differ here only by the IS_PROJECTILE tag.
        DamageSource source = new DamageSource(projectile ? Set.of(DamageTypeTags.IS_PROJECTILE) : Set.of());
        return NeoForge.EVENT_BUS.post(new LivingIncomingDamageEvent(entity, source, 10)).getAmount();
    }

    @Test
    void projectileDamageLosesFourPercentALevelUpToEightyExceptFromBrokenVests() {
        // 8 + 5 = 13 levels, so 10 × 0.48 = 4.8.
        assertEquals(4.8F, hit(true, vest(0, 0)), 1e-4F);
        // A broken vest adds nothing, leaving 5 levels: 10 × 0.8 = 8.
        assertEquals(8F, hit(true, vest(0, 127)), 1e-4F);
        // 20 + 5 = 25 is capped at 20, so 10 × 0.2 = 2.
        assertEquals(2F, hit(true, vest(6, 0)), 1e-4F);
        // Non-projectile damage is untouched, even with the top vest.
        assertEquals(10F, hit(false, vest(6, 0)));
    }

    @Test
    void geckoLibRenderersAndTheirModelFiles() {
        CavalryChestplateItem item = ModItems.KAVLER_VEST.get();
        List<GeoRenderProvider> providers = new ArrayList<>();
        // createGeoRenderer hands one provider to the consumer, and both renderers come from it.
        item.createGeoRenderer(providers::add);
        assertTrue(((CavalryChestplateItemRenderer) providers.get(0).getGeoItemRenderer()).usesAlternateGuiLighting());
        ItemStack stack = vest(0, 0);
        var renderer = (CavalryChestplateRenderer) providers.get(0).getGeoArmorRenderer(null, stack, EquipmentSlot.CHEST, null);
        // The armor renderer keeps the stack it was asked to draw.
        assertSame(stack, renderer.getCurrentStack());
        var model = renderer.getGeoModel();
        // Each model, texture and animation path must exist under the mod's assets on the
        // classpath.
        for (ResourceLocation file : List.of(model.getModelResource(item), model.getTextureResource(item), model.getAnimationResource(item))) {
            assertNotNull(getClass().getResource("/assets/bulletarmorenchant/" + file.path()), file.toString());
        }
    }
}
