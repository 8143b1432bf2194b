// Stand-in for Forge's ForgeRegistryEntry: a registry name under the active mod's namespace.
package net.minecraftforge.registries;

import net.minecraftforge.fml.ModLoadingContext;

public abstract class ForgeRegistryEntry<V> {
    private String registryName;

    @SuppressWarnings("unchecked")
    public final V setRegistryName(String name) {
        registryName = name.contains(":") ? name : ModLoadingContext.get().getActiveNamespace() + ":" + name;
        return (V) this;
    }

    public String getRegistryName() {
        return registryName;
    }
}
