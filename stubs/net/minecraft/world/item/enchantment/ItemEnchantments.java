// Minecraft stand-in.
package net.minecraft.world.item.enchantment;

import java.util.*;
import net.minecraft.core.*;

public record ItemEnchantments(Map<Holder<Enchantment>, Integer> levels) {
    public Set<Holder<Enchantment>> keySet() { return levels.keySet(); }

    public int getLevel(Holder<Enchantment> enchantment) { return levels.getOrDefault(enchantment, 0); }

    @Override
    public String toString() { return levels.toString(); }

    /**
     * Only set exists here, unlike Minecraft's Mutable, which also has upgrade and removeIf.
     */
    public interface Mutable { void set(Holder<Enchantment> enchantment, int level); }
}
