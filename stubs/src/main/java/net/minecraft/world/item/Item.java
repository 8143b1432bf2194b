// Stand-in for Minecraft's Item, with Forge's initCapabilities.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Item extends ForgeRegistryEntry<Item> implements ItemLike {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    private final CreativeModeTab tab;

    public Item(Properties properties) {
        this.tab = properties.tab;
    }

    public CreativeModeTab getTab() {
        return tab;
    }

    @Override
    public Item m_5456_() {
        return this;
    }

    public String m_5524_() {
        return "item." + getRegistryName().replace(':', '.');
    }

    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
    }

    /**
     * Always false here, while the game's item shows the bar once the stack is damaged.
     */
    public boolean m_142522_(ItemStack stack) {
        return false;
    }

    /**
     * Fixed width and colour here, where the game's item scales both by the stack's damage.
     */
    public int m_142158_(ItemStack stack) {
        return 13;
    }

    public int m_142159_(ItemStack stack) {
        return 0x00FF00;
    }

    public ICapabilityProvider initCapabilities(ItemStack stack, CompoundTag nbt) {
        return null;
    }

    public static class Properties {
        private CreativeModeTab tab;

        public Properties m_41491_(CreativeModeTab tab) {
            this.tab = tab;
            return this;
        }
    }
}
