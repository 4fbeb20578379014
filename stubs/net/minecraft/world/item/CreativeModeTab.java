// Minecraft stand-in.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.network.chat.*;

public final class CreativeModeTab {
    private DisplayItemsGenerator displayItemsGenerator;

    public static Builder builder() { return new Builder(); }

    public List<ItemStack> buildContents(ItemDisplayParameters parameters) {
        List<ItemStack> items = new ArrayList<>();
        displayItemsGenerator.accept(parameters, items::add);
        return items;
    }

    public interface Output {
        void accept(ItemStack stack);

        default void accept(Item item) { accept(new ItemStack(item)); }
    }

    public interface DisplayItemsGenerator { void accept(ItemDisplayParameters parameters, Output output); }

    public record ItemDisplayParameters(HolderLookup.Provider holders) {}

    public static final class Builder {
        private final CreativeModeTab tab = new CreativeModeTab();

        /**
         * The title and the icon below are dropped in this stub, unlike Minecraft's builder, which
         * keeps both for the tab.
         */
        public Builder title(Component title) { return this; }

        public Builder icon(Supplier<ItemStack> icon) { return this; }

        public Builder displayItems(DisplayItemsGenerator generator) {
            tab.displayItemsGenerator = generator;
            return this;
        }

        public CreativeModeTab build() { return tab; }
    }
}
