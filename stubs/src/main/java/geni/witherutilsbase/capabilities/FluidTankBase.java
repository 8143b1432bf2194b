// Replacement for the base library's FluidTankBase: a tank whose changes mark its block entity changed.
package geni.witherutilsbase.capabilities;

import java.util.function.Predicate;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.templates.FluidTank;

public class FluidTankBase extends FluidTank {
    private final BlockEntity entity;

    public FluidTankBase(BlockEntity entity, int capacity, Predicate<FluidStack> validator) {
        super(capacity, validator);
        this.entity = entity;
    }

    @Override
    protected void onContentsChanged() {
        entity.m_6596_();
    }
}
