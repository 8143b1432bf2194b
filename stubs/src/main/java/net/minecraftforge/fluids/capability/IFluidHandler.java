// Stand-in for Forge's IFluidHandler.
package net.minecraftforge.fluids.capability;

import net.minecraftforge.fluids.FluidStack;

/**
 * Forge's interface also has getTanks, isFluidValid and a drain taking a FluidStack; this one has
 * none of them.
 */
public interface IFluidHandler {
    enum FluidAction {
        EXECUTE, SIMULATE
    }

    FluidStack getFluidInTank(int tank);

    int getTankCapacity(int tank);

    int fill(FluidStack resource, FluidAction action);

    FluidStack drain(int maxDrain, FluidAction action);
}
