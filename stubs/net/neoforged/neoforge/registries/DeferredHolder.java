// NeoForge stand-in.
package net.neoforged.neoforge.registries;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;

public class DeferredHolder<R, T extends R> implements Holder<R> {
    private final ResourceKey<R> key;
    /**
     * Set directly by DeferredRegister; NeoForge looks it up from the registry.
     */
    R value;

    protected DeferredHolder(ResourceKey<R> key) { this.key = key; }

    public static <R, T extends R> DeferredHolder<R, T> create(ResourceKey<R> key) { return new DeferredHolder<>(key); }

    @Override
    public R value() { return Objects.requireNonNull(value, () -> "Trying to access unbound value: " + key.location()); }

    @SuppressWarnings("unchecked")
    public T get() { return (T) value(); }

    public ResourceLocation getId() { return key.location(); }

    @Override
    public boolean is(ResourceKey<R> key) { return this.key.equals(key); }

    @Override
    public String toString() { return getId().toString(); }
}
