// Stand-in for Forge's FluidStack: an amount of one fluid, saved as FluidName and Amount.
package net.minecraftforge.fluids;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.registries.ForgeRegistries;

public class FluidStack {
    public static final FluidStack EMPTY = new FluidStack(Fluids.EMPTY, 0);
    private final Fluid fluid;
    private final int amount;

    public FluidStack(Fluid fluid, int amount) {
        this.fluid = fluid;
        this.amount = amount;
    }

    public static FluidStack loadFluidStackFromNBT(CompoundTag tag) {
        Fluid fluid = ForgeRegistries.FLUIDS.getValue(tag.getString("FluidName"));
        return fluid == null ? EMPTY : new FluidStack(fluid, tag.getInt("Amount"));
    }

    public CompoundTag writeToNBT(CompoundTag tag) {
        tag.putString("FluidName", fluid.getRegistryName());
        tag.putInt("Amount", amount);
        return tag;
    }

    public Fluid getFluid() {
        return fluid;
    }

    public int getAmount() {
        return amount;
    }

    public boolean isEmpty() {
        return fluid == Fluids.EMPTY || amount <= 0;
    }

    /**
     * Compares only the fluid, unlike Forge, whose check also requires equal NBT tags, which these
     * stacks never carry.
     */
    public boolean isFluidEqual(FluidStack other) {
        return fluid == other.fluid;
    }

    public Component getDisplayName() {
        return new TranslatableComponent(fluid.getAttributes().translationKey());
    }
}
