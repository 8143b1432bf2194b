// Stand-in for Forge's FluidTank: one fluid at a time, up to a capacity, filtered by a validator.
package net.minecraftforge.fluids.capability.templates;

import java.util.function.Predicate;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;

public class FluidTank implements IFluidHandler {
    protected final int capacity;
    protected final Predicate<FluidStack> validator;
    protected FluidStack fluid = FluidStack.EMPTY;

    public FluidTank(int capacity, Predicate<FluidStack> validator) {
        this.capacity = capacity;
        this.validator = validator;
    }

    public FluidStack getFluid() {
        return fluid;
    }

    public void setFluid(FluidStack fluid) {
        this.fluid = fluid;
    }

    public int getCapacity() {
        return capacity;
    }

    public FluidTank readFromNBT(CompoundTag tag) {
        fluid = FluidStack.loadFluidStackFromNBT(tag);
        return this;
    }

    public CompoundTag writeToNBT(CompoundTag tag) {
        return fluid.writeToNBT(tag);
    }

    @Override
    public FluidStack getFluidInTank(int tank) {
        return fluid;
    }

    @Override
    public int getTankCapacity(int tank) {
        return capacity;
    }

    @Override
    public int fill(FluidStack resource, FluidAction action) {
        if (resource.isEmpty() || !validator.test(resource) || !fluid.isEmpty() && !fluid.isFluidEqual(resource)) {
            return 0;
        }
        int filled = Math.min(capacity - fluid.getAmount(), resource.getAmount());
        if (action == FluidAction.EXECUTE && filled > 0) {
            fluid = new FluidStack(resource.getFluid(), fluid.getAmount() + filled);
            onContentsChanged();
        }
        return filled;
    }

    @Override
    public FluidStack drain(int maxDrain, FluidAction action) {
        int drained = Math.min(maxDrain, fluid.getAmount());
        FluidStack result = new FluidStack(fluid.getFluid(), drained);
        if (action == FluidAction.EXECUTE && drained > 0) {
            fluid = new FluidStack(fluid.getFluid(), fluid.getAmount() - drained);
            onContentsChanged();
        }
        return result;
    }

    protected void onContentsChanged() {
    }
}
