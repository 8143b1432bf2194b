// Stand-in for Forge's ForgeRegistries: entries by name, each name once.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.material.Fluid;

public class ForgeRegistries {
    public static final IForgeRegistry<Block> BLOCKS = new Registry<>(Block.class);
    public static final IForgeRegistry<Item> ITEMS = new Registry<>(Item.class);
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITIES = new Registry<>((Class) BlockEntityType.class);
    public static final IForgeRegistry<Fluid> FLUIDS = new Registry<>(Fluid.class);

    private static class Registry<V> implements IForgeRegistry<V> {
        private final Map<String, V> entries = new LinkedHashMap<>();
        private final Class<V> type;

        Registry(Class<V> type) {
            this.type = type;
        }

        @Override
        public void register(V value) {
            String name = ((ForgeRegistryEntry<?>) value).getRegistryName();
            if (name == null || entries.putIfAbsent(name, value) != null) {
                throw new IllegalArgumentException("Missing or repeated registry name: " + name);
            }
        }

        @Override
        public V getValue(String name) {
            return entries.get(name);
        }

        @Override
        public Class<V> getRegistrySuperType() {
            return type;
        }
    }
}
