// Stand-in for Minecraft's ItemStack: item, count, tag and the item's capabilities.
package net.minecraft.world.item;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null);
    private final Item item;
    private final ICapabilityProvider capabilities;
    private int count = 1;
    private CompoundTag tag;

    public ItemStack(ItemLike item) {
        this.item = item == null ? null : item.m_5456_();
        this.capabilities = this.item == null ? null : this.item.initCapabilities(this, null);
    }

    public Item m_41720_() {
        return item;
    }

    public boolean isEmpty() {
        return item == null || count <= 0;
    }

    public void shrink(int amount) {
        count -= amount;
    }

    public CompoundTag m_41783_() {
        return tag;
    }

    public CompoundTag getOrCreateTag() {
        if (tag == null) {
            tag = new CompoundTag();
        }
        return tag;
    }

    /**
     * Only the item's own provider is asked, while the game's stack also asks capabilities
     * attached through events.
     */
    public <T> LazyOptional<T> getCapability(Capability<T> capability, Direction side) {
        return capabilities == null ? LazyOptional.empty() : capabilities.getCapability(capability, side);
    }
}
