// Stand-in for Forge's IForgeRegistry.
package net.minecraftforge.registries;

public interface IForgeRegistry<V> {
    void register(V value);

    V getValue(String name);

    Class<V> getRegistrySuperType();
}
