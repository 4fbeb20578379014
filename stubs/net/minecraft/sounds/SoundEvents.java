// Minecraft stand-in.
package net.minecraft.sounds;

import net.minecraft.core.*;

public final class SoundEvents {
    /**
     * Each value() call builds a new SoundEvent here, unlike Minecraft's single registered sound.
     */
    public static final Holder<SoundEvent> ARMOR_EQUIP_NETHERITE = SoundEvent::new;

    private SoundEvents() {}
}
