// Stand-in for Forge's FluidBucketWrapper: a bucket moves exactly 1000 mB and swaps itself for the filled or empty bucket.
package net.minecraftforge.fluids.capability.wrappers;

import java.util.List;
import net.minecraft.core.Direction;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.fluids.FluidAttributes;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandlerItem;

public class FluidBucketWrapper implements IFluidHandlerItem, ICapabilityProvider {
    private ItemStack container;

    public FluidBucketWrapper(ItemStack container) {
        this.container = container;
    }

    @Override
    public ItemStack getContainer() {
        return container;
    }

    @Override
    public FluidStack getFluidInTank(int tank) {
        return new FluidStack(((BucketItem) container.m_41720_()).getFluid(), FluidAttributes.BUCKET_VOLUME);
    }

    @Override
    public int getTankCapacity(int tank) {
        return FluidAttributes.BUCKET_VOLUME;
    }

    @Override
    public int fill(FluidStack resource, FluidAction action) {
        // The stack size is never checked, unlike Forge, which refuses to fill or drain more than
        // one bucket.
        if (!getFluidInTank(0).isEmpty() || resource.getAmount() < FluidAttributes.BUCKET_VOLUME) {
            return 0;
        }
        // Only water and lava fill a bucket here; Forge accepts any fluid that has a bucket item.
        for (BucketItem bucket : List.of((BucketItem) Items.WATER_BUCKET, (BucketItem) Items.LAVA_BUCKET)) {
            if (bucket.getFluid() == resource.getFluid()) {
                if (action == FluidAction.EXECUTE) {
                    container = new ItemStack(bucket);
                }
                return FluidAttributes.BUCKET_VOLUME;
            }
        }
        return 0;
    }

    @Override
    public FluidStack drain(int maxDrain, FluidAction action) {
        FluidStack fluid = getFluidInTank(0);
        if (fluid.isEmpty() || maxDrain < FluidAttributes.BUCKET_VOLUME) {
            return FluidStack.EMPTY;
        }
        if (action == FluidAction.EXECUTE) {
            container = new ItemStack(Items.BUCKET);
        }
        return fluid;
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> capability, Direction side) {
        return capability == CapabilityFluidHandler.FLUID_HANDLER_ITEM_CAPABILITY ? LazyOptional.of(() -> this).cast() : LazyOptional.empty();
    }
}
