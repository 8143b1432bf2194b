// Replacement for the base library's FluidHandlerCapabilityStack: a tank kept in an item's tag under "Fluid".
package geni.witherutilsbase.capabilities;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandlerItem;
import net.minecraftforge.fluids.capability.templates.FluidTank;

public class FluidHandlerCapabilityStack implements IFluidHandlerItem, ICapabilityProvider {
    private final ItemStack container;
    private final int capacity;

    public FluidHandlerCapabilityStack(ItemStack container, int capacity) {
        this.container = container;
        this.capacity = capacity;
    }

    public FluidStack getFluid() {
        CompoundTag tag = container.m_41783_();
        return tag == null ? FluidStack.EMPTY : FluidStack.loadFluidStackFromNBT(tag.m_128469_("Fluid"));
    }

    public void setFluid(FluidStack fluid) {
        container.getOrCreateTag().m_128365_("Fluid", fluid.writeToNBT(new CompoundTag()));
    }

    private FluidTank tank() {
        FluidTank tank = new FluidTank(capacity, fluid -> true) {
            @Override
            protected void onContentsChanged() {
                FluidHandlerCapabilityStack.this.setFluid(getFluid());
            }
        };
        tank.setFluid(getFluid());
        return tank;
    }

    @Override
    public ItemStack getContainer() {
        return container;
    }

    @Override
    public FluidStack getFluidInTank(int tank) {
        return getFluid();
    }

    @Override
    public int getTankCapacity(int tank) {
        return capacity;
    }

    @Override
    public int fill(FluidStack resource, FluidAction action) {
        return tank().fill(resource, action);
    }

    @Override
    public FluidStack drain(int maxDrain, FluidAction action) {
        return tank().drain(maxDrain, action);
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> capability, Direction side) {
        return capability == CapabilityFluidHandler.FLUID_HANDLER_ITEM_CAPABILITY ? LazyOptional.of(() -> this).cast() : LazyOptional.empty();
    }
}
