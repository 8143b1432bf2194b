// Stand-in for Forge's IFluidHandlerItem: a fluid handler inside an item, which may swap that item.
package net.minecraftforge.fluids.capability;

import net.minecraft.world.item.ItemStack;

public interface IFluidHandlerItem extends IFluidHandler {
    ItemStack getContainer();
}
