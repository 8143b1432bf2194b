// Stand-in for Forge's ModLoadingContext: the active mod's namespace and its registered configs.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.List;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    final List<ModConfig> configs = new ArrayList<>();
    String activeNamespace = "minecraft";

    public static ModLoadingContext get() {
        return INSTANCE;
    }

    public String getActiveNamespace() {
        return activeNamespace;
    }

    /**
     * The config is kept in a list here; Forge gives it to the active mod container.
     */
    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        configs.add(new ModConfig(type, spec, activeNamespace));
    }
}
