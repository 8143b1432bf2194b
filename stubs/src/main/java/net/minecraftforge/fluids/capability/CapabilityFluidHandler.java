// Stand-in for Forge's CapabilityFluidHandler: the block and item fluid capabilities.
package net.minecraftforge.fluids.capability;

import net.minecraftforge.common.capabilities.Capability;

public class CapabilityFluidHandler {
    public static final Capability<IFluidHandler> FLUID_HANDLER_CAPABILITY = new Capability<>();
    public static final Capability<IFluidHandlerItem> FLUID_HANDLER_ITEM_CAPABILITY = new Capability<>();
}
