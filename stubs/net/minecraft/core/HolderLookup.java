// Minecraft stand-in.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.*;
import net.neoforged.neoforge.registries.*;

public interface HolderLookup {
    interface RegistryLookup<T> { Optional<Holder<T>> get(ResourceKey<T> key); }

    interface Provider {
        // The game reads data-driven entries from data packs: here, from the classpath.
        default <T> RegistryLookup<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> registryKey) {
            return key -> Optional.ofNullable(Provider.class.getResource("/data/" + key.location().namespace()
                + "/" + registryKey.location().path() + "/" + key.location().path() + ".json"))
                .map(file -> DeferredHolder.create(key));
        }
    }
}
