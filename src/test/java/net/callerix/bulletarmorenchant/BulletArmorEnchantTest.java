package net.callerix.bulletarmorenchant;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.tags.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;
import net.neoforged.fml.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.entity.living.*;
import net.neoforged.neoforge.event.entity.player.*;
import net.neoforged.neoforge.registries.*;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.*;

class BulletArmorEnchantTest {
    private static final Holder<Enchantment> BULLET_PROTECTION = DeferredHolder.create(BulletArmorEnchant.BULLET_PROTECTION);

    @BeforeAll
    static void boot() throws Exception {
        Launcher.boot();
    }

    // Vest tiers in the order ModItems registers them.
    private static ItemStack vest(int tier, int damage) {
        ItemStack stack = new ItemStack(List.copyOf(ModItems.ITEMS.getEntries()).get(tier).get());
        stack.setDamageValue(damage);
        return stack;
    }

    @Test
    void bootBindsEveryRegisteredEntry() {
        List.of(ModArmorMaterials.ARMOR_MATERIALS, ModItems.ITEMS, ModCreativeTabs.CREATIVE_TABS, ModRecipeSerializers.RECIPE_SERIALIZERS)
            .forEach(register -> register.getEntries().forEach(holder -> assertNotNull(holder.get())));
    }

    @Test
    void sevenVestsWithTheirLevelsDurabilityRarityAndSlots() {
        for (int tier = 0; tier < 7; tier++) {
            ItemStack stack = vest(tier, 0);
            CavalryChestplateItem item = (CavalryChestplateItem) stack.getItem();
            assertEquals(8 + 2 * tier, BulletArmorEnchant.getVestBulletProofLevel(stack));
            assertEquals(tier == 6 ? 512 : 128, stack.getMaxDamage());
            assertEquals("UNCOMMON UNCOMMON RARE RARE EPIC EPIC EPIC".split(" ")[tier], stack.getRarity().name());
            assertTrue(item.canEquip(stack, EquipmentSlot.CHEST, null) && item.canEquip(stack, EquipmentSlot.HEAD, null));
            assertFalse(item.canEquip(stack, EquipmentSlot.LEGS, null));
        }
    }

    @Test
    void vestDamageStopsOneBelowBroken() {
        ItemStack stack = vest(0, 500);
        assertEquals(127, stack.getDamageValue());
        stack.setDamageValue(120);
        assertEquals(7, stack.getItem().damageItem(stack, 10, null, item -> fail()));
        assertEquals(0, stack.getItem().damageItem(vest(0, 127), 1, null, item -> fail()));
    }

    @Test
    void configuredRepairItemFallsBackToIron(@TempDir Path dir) throws Exception {
        Path file = dir.resolve("bulletarmorenchant-common.toml");
        try {
            for (String id : List.of("minecraft:diamond", "Not An Id!", "minecraft:no_such_item")) {
                Files.writeString(file, "[repair]\nitem = \"" + id + "\"\n");
                BulletArmorConfig.COMMON_SPEC.load(file);
                assertSame(id.endsWith("diamond") ? Items.DIAMOND : Items.IRON_INGOT, BulletArmorConfig.getRepairItem(), id);
            }
        } finally {
            BulletArmorConfig.COMMON_SPEC.load(dir.resolve("missing.toml"));
        }
    }

    private static PlayerInteractEvent.RightClickItem click(ItemStack mainHand, ItemStack offHand, InteractionHand hand) {
        LivingEntity player = new LivingEntity();
        player.setItemSlot(EquipmentSlot.MAINHAND, mainHand);
        player.setItemSlot(EquipmentSlot.OFFHAND, offHand);
        return NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(player, hand));
    }

    @Test
    void mainHandRepairItemRepairsOnlyADamagedOffhandVest() {
        ItemStack ingots = new ItemStack(Items.IRON_INGOT, 3);
        ItemStack damaged = vest(2, 50);
        assertFalse(click(ingots, vest(0, 0), InteractionHand.MAIN_HAND).isCanceled());
        assertFalse(click(new ItemStack(Items.DIAMOND), damaged, InteractionHand.MAIN_HAND).isCanceled());
        assertFalse(click(ingots, damaged, InteractionHand.OFF_HAND).isCanceled());
        assertEquals(50, damaged.getDamageValue());
        assertEquals(InteractionResult.SUCCESS, click(ingots, damaged, InteractionHand.MAIN_HAND).getCancellationResult());
        assertEquals(0, damaged.getDamageValue());
        assertEquals(2, ingots.getCount());
    }

    // Ten damage; the head wears Bullet Protection V beside an enchantment that must not count.
    private static float hit(boolean projectile, ItemStack chest) {
        ItemStack head = new ItemStack(Items.DIAMOND);
        head.enchant(BULLET_PROTECTION, 5);
        head.enchant(() -> null, 4);
        LivingEntity entity = new LivingEntity();
        entity.setItemSlot(EquipmentSlot.CHEST, chest);
        entity.setItemSlot(EquipmentSlot.HEAD, head);
        DamageSource source = new DamageSource(projectile ? Set.of(DamageTypeTags.IS_PROJECTILE) : Set.of());
        return NeoForge.EVENT_BUS.post(new LivingIncomingDamageEvent(entity, source, 10)).getAmount();
    }

    @Test
    void projectileDamageLosesFourPercentALevelUpToEightyExceptFromBrokenVests() {
        assertEquals(4.8F, hit(true, vest(0, 0)), 1e-4F);
        assertEquals(8F, hit(true, vest(0, 127)), 1e-4F);
        assertEquals(2F, hit(true, vest(6, 0)), 1e-4F);
        assertEquals(10F, hit(false, vest(6, 0)));
    }
}
