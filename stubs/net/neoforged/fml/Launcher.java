// NeoForge loader stand-in: starts the mod as the game does, then prints what it registered.
package net.neoforged.fml;

import java.lang.invoke.*;
import java.nio.file.*;
import java.util.*;
import com.google.gson.*;
import net.callerix.bulletarmorenchant.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.registries.*;

public final class Launcher {
    public static final List<CustomRecipe> RECIPES = new ArrayList<>();

    private Launcher() {}

    public static void boot() throws Exception {
        // As the game's bootstrap does, vanilla items register before any mod.
        MethodHandles.lookup().ensureInitialized(Items.class);
        IEventBus modBus = BusBuilder.builder().build();
        ModContainer container = new ModContainer(BulletArmorEnchant.class.getAnnotation(Mod.class).value());
        new BulletArmorEnchant(modBus, container);
        Arrays.stream(BulletArmorEnchant.class.getDeclaredClasses()).filter(subscriber -> subscriber.isAnnotationPresent(EventBusSubscriber.class))
            .forEach(NeoForge.EVENT_BUS::register);
        // Only RegisterEvent is posted on the mod bus; NeoForge also fires setup and other
        // lifecycle events, which never reach the mod here.
        modBus.post(new RegisterEvent());
        container.configs.forEach((type, spec) ->
            spec.load(Path.of("config", container.modId + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml")));
        // Reads recipes straight from the classpath, and each file's type must name a serializer
        // of this mod or orElseThrow fails. The game loads recipes of any type.
        for (Path file : Files.list(Path.of(Launcher.class.getResource("/data/" + container.modId + "/recipe").toURI())).toList()) {
            JsonObject json = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
            DeferredHolder<RecipeSerializer<?>, ?> serializer = ModRecipeSerializers.RECIPE_SERIALIZERS.getEntries().stream()
                .filter(holder -> holder.getId().toString().equals(json.get("type").getAsString())).findFirst().orElseThrow();
            RECIPES.add(serializer.get().fromJson(json));
        }
    }

    public static List<ItemStack> creativeTabItems() {
        return ModCreativeTabs.MAIN.get().buildContents(new CreativeModeTab.ItemDisplayParameters(new HolderLookup.Provider() {}));
    }

    public static void main(String[] args) throws Exception {
        boot();
        for (DeferredHolder<Item, ?> vest : ModItems.ITEMS.getEntries()) {
            ItemStack stack = vest.get().getDefaultInstance();
            System.out.println(vest.getId() + ": bullet-proof level " + BulletArmorEnchant.getVestBulletProofLevel(stack) + ", durability " + stack.getMaxDamage());
        }
        System.out.println("Creative tab " + ModCreativeTabs.MAIN.getId() + ":");
        creativeTabItems().forEach(stack -> System.out.println("  " + BuiltInRegistries.ITEM.getKey(stack.getItem()) + " " + stack.getTagEnchantments()));
    }
}
