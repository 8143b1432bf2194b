// Replacement for the base library's UtilFluid: moving fluid to a neighbour, and the fluid's fill level and box.
package geni.witherutilsbase.common.util;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidUtil;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.fluids.capability.templates.FluidTank;

public class UtilFluid {
    public static void tryFillPositionFromTank(Level level, BlockPos pos, Direction side, IFluidHandler tank, int amount) {
        BlockEntity entity = level.m_7702_(pos);
        IFluidHandler target = entity == null ? null : entity.getCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, side).orElse(null);
        if (target != null) {
            FluidUtil.tryFluidTransfer(target, tank, amount);
        }
    }

    public static float getScale(FluidTank tank) {
        return (float) tank.getFluid().getAmount() / tank.getCapacity();
    }

    public static VoxelShape getFluidModel(FluidStack fluid, int stage) {
        return new VoxelShape(0, 0, 0, 1, Math.min(1, stage / 1399.0), 1);
    }
}
