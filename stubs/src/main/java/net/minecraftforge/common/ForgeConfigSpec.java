// Stand-in for Forge's ForgeConfigSpec: integer values in a commented TOML file, defaulted and clamped on load.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class ForgeConfigSpec {
    private final List<IntValue> values;

    private ForgeConfigSpec(List<IntValue> values) {
        this.values = values;
    }

    /**
     * Forge's spec has no such method, since its config tracker reads and corrects the files; here
     * the loader calls this once per registered config, clamping each number into range, putting
     * the default in for a missing or non-numeric entry, and saving the file back.
     */
    public void load(Path file) {
        try (CommentedFileConfig config = CommentedFileConfig.builder(file).preserveInsertionOrder().build()) {
            config.load();
            for (IntValue value : values) {
                Object stored = config.get(value.path);
                value.value = stored instanceof Number number ? Math.max(value.min, Math.min(value.max, number.intValue())) : value.defaultValue;
                config.set(value.path, value.value);
                config.setComment(value.path, value.comment);
            }
            config.save();
        }
    }

    public static class Builder {
        private final List<String> path = new ArrayList<>();
        private final List<IntValue> values = new ArrayList<>();
        private String comment;

        public Builder push(String name) {
            path.add(name);
            return this;
        }

        public Builder pop() {
            path.remove(path.size() - 1);
            return this;
        }

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            List<String> valuePath = new ArrayList<>(path);
            valuePath.add(name);
            IntValue value = new IntValue(valuePath, comment, defaultValue, min, max);
            values.add(value);
            comment = null;
            return value;
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec(values);
        }
    }

    public static class ConfigValue<T> {
        T value;

        public T get() {
            if (value == null) {
                throw new IllegalStateException("Cannot get config value before config is loaded");
            }
            return value;
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        private final List<String> path;
        private final String comment;
        private final int defaultValue, min, max;

        IntValue(List<String> path, String comment, int defaultValue, int min, int max) {
            this.path = path;
            this.comment = comment;
            this.defaultValue = defaultValue;
            this.min = min;
            this.max = max;
        }
    }
}
