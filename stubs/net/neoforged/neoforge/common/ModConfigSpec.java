// NeoForge stand-in: night-config's ConfigSpec checks the values read from a TOML file.
package net.neoforged.neoforge.common;

import java.nio.file.*;
import java.util.function.*;
import com.electronwill.nightconfig.core.*;
import com.electronwill.nightconfig.core.file.*;
import com.electronwill.nightconfig.toml.*;

public final class ModConfigSpec {
    private final ConfigSpec spec = new ConfigSpec();
    private Config config;

    // A missing file or key, or a value that its validator refuses, gets the default.
    public void load(Path file) {
        config = new TomlParser().parse(file, FileNotFoundAction.READ_NOTHING);
        spec.correct(config);
    }

    public static final class Builder {
        private final ModConfigSpec modSpec = new ModConfigSpec();
        private String prefix = "";

        public Builder push(String name) {
            prefix += name + ".";
            return this;
        }

        public Builder pop() {
            prefix = prefix.substring(0, prefix.lastIndexOf('.', prefix.length() - 2) + 1);
            return this;
        }

        // Nothing writes the file here.
        public Builder comment(String comment) { return this; }

        public <T> ConfigValue<T> define(String name, T defaultValue, Predicate<Object> validator) {
            String path = prefix + name;
            modSpec.spec.define(path, defaultValue, validator);
            // Reading a value before the config loads fails, as in NeoForge.
            return () -> modSpec.config.get(path);
        }

        public ModConfigSpec build() { return modSpec; }
    }

    public interface ConfigValue<T> { T get(); }
}
