// Minecraft stand-in: a translation key and its arguments; the style is not kept.
package net.minecraft.network.chat;

import java.util.*;

public record Component(String key, Object... args) {
    public static Component translatable(String key, Object... args) { return new Component(key, args); }

    public Component setStyle(Style style) { return this; }

    @Override
    public String toString() { return key + Arrays.toString(args); }
}
