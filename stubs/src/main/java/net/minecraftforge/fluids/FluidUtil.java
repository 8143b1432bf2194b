// Stand-in for Forge's FluidUtil: moves fluid between handlers and between a held container and a block.
package net.minecraftforge.fluids;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandler.FluidAction;
import net.minecraftforge.fluids.capability.IFluidHandlerItem;

public class FluidUtil {
    public static FluidStack tryFluidTransfer(IFluidHandler destination, IFluidHandler source, int maxAmount) {
        int accepted = destination.fill(source.drain(maxAmount, FluidAction.SIMULATE), FluidAction.SIMULATE);
        if (accepted <= 0) {
            return FluidStack.EMPTY;
        }
        FluidStack drained = source.drain(accepted, FluidAction.EXECUTE);
        destination.fill(drained, FluidAction.EXECUTE);
        return drained;
    }

    public static boolean interactWithFluidHandler(Player player, InteractionHand hand, Level level, BlockPos pos, Direction side) {
        IFluidHandlerItem held = player.m_21120_(hand).getCapability(CapabilityFluidHandler.FLUID_HANDLER_ITEM_CAPABILITY, null).orElse(null);
        BlockEntity entity = level.m_7702_(pos);
        IFluidHandler block = entity == null ? null : entity.getCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, side).orElse(null);
        if (held == null || block == null || tryFluidTransfer(block, held, Integer.MAX_VALUE).isEmpty() && tryFluidTransfer(held, block, Integer.MAX_VALUE).isEmpty()) {
            return false;
        }
        // Swaps the whole held stack for the container, unlike Forge, which fills or empties one
        // item off the stack, stows the result in the inventory and plays the fluid's sound.
        player.setItemInHand(hand, held.getContainer());
        return true;
    }
}
