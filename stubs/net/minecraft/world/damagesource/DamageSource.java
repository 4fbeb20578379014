// Minecraft stand-in.
package net.minecraft.world.damagesource;

import java.util.*;
import net.minecraft.tags.*;

/**
 * Holds its tags directly, unlike Minecraft, where is(tag) asks the source's damage type holder.
 */
public record DamageSource(Set<TagKey<DamageType>> tags) {
    public boolean is(TagKey<DamageType> tag) { return tags.contains(tag); }
}
