/*
 * Block entities for four tank tiers (Basic, Normal, Advanced and Ultra), each holding one
 * FluidTankBase whose capacity is BUCKET_VOLUME times a per-tier config value. The parent class
 * keeps the autoOutput flag. Each tier's serverTick calls tick, which pushes fluid from the tank
 * through UtilFluid when the flag is set and the block entity at the m_7495_ position is also a
 * WitherTankBlockEntity. The tank and flag are saved under the "fluid" and "autoOutput" keys and
 * read back with the same keys. The tank is also offered to other code through the Forge fluid
 * handler capability.
 */
package geni.witherutilstank.block;

import geni.witherutilsbase.capabilities.FluidTankBase;
import geni.witherutilsbase.common.base.WitherBlockEntity;
import geni.witherutilsbase.common.util.UtilFluid;
import geni.witherutilstank.config.ConfigHandler;
import geni.witherutilstank.registry.BlockEntityRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.fluids.FluidAttributes;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.items.IItemHandler;

public class WitherTankBlockEntity extends WitherBlockEntity {

    /**
     * Amount limit handed to tryFillPositionFromTank on each tick, shared by every tier; twenty
     * ticks pass a combined limit of 1000.
     */
    public static final int TRANSFER_FLUID_PER_TICK = 50;
    /**
     * Set through setAutoOutput or when saved data is read. tick moves no fluid while it is false.
     * Because the field is public, a direct write skips the m_6596_ and m_7260_ calls that
     * setAutoOutput makes.
     */
    public boolean autoOutput;

    public WitherTankBlockEntity(final BlockEntityType<?> tileEntityTypeIn, BlockPos pos, BlockState state) {
        super(tileEntityTypeIn, pos, state);
    }

    /**
     * Basic tier. Normal, Advanced and Ultra repeat its logic line for line and differ only in the
     * registry type, the config value behind CAPACITY and the tank field name, so a change here
     * usually has to be made in all four.
     */
    public static class Basic extends WitherTankBlockEntity {
        /**
         * Evaluated once when the class is initialised, so a later change to tankBasicCapacity
         * does not reach this constant. With BUCKET_VOLUME 1000 and a config value of 16, CAPACITY
         * is 16000. The item class reads this same constant, so block and item agree on size.
         */
        public static final int CAPACITY = FluidAttributes.BUCKET_VOLUME * ConfigHandler.GENERAL.tankBasicCapacity.get();
        /**
         * The predicate accepts every fluid, so any fluid type can be stored up to CAPACITY.
         */
        public FluidTankBase tankBasic = new FluidTankBase(this, CAPACITY, fluid -> true);

        public Basic(BlockPos pos, BlockState state) {
            super(BlockEntityRegistry.WITHERTANKBASICBLOCKENTITY, pos, state);
        }

        /**
         * Calls tick. clientTick does nothing, so the transfer runs only through this server
         * ticker.
         */
        public static void serverTick(Level level, BlockPos blockPos, BlockState blockState, Basic e) {
            e.tick();
        }

        public static <E extends BlockEntity> void clientTick(Level level, BlockPos blockPos, BlockState blockState, Basic e) {}

        /**
         * Looks up the block entity at the m_7495_ position. When it exists, is a tank of any tier
         * and autoOutput is set, asks UtilFluid to fill that position through its UP face from
         * this tank, with a limit of TRANSFER_FLUID_PER_TICK. Any other kind of block entity there
         * is skipped.
         */
        public void tick() {
            BlockEntity below = this.f_58857_.m_7702_(this.f_58858_.m_7495_());
            if (below != null && this.autoOutput && below instanceof WitherTankBlockEntity) {
                UtilFluid.tryFillPositionFromTank(this.f_58857_, this.f_58858_.m_7495_(), Direction.UP, tankBasic, TRANSFER_FLUID_PER_TICK);
            }
        }

        // READ FROM NBT
        @Override
        public void m_142466_(CompoundTag tag) {
            // The tank is restored first, then autoOutput, then super. The keys must match those
            // written in m_183515_ or the saved values will not be found on reload.
            CompoundTag compound = tag.m_128469_("fluid");
            tankBasic.readFromNBT(compound);
            this.autoOutput = tag.m_128471_("autoOutput");
            super.m_142466_(tag);
        }

        //WRITE TO NBT
        @Override
        public void m_183515_(CompoundTag tag) {

            // The tank writes into its own compound, nested under "fluid", so its keys stay apart
            // from autoOutput and from what super writes.
            CompoundTag tanksTag = new CompoundTag();
            tankBasic.writeToNBT(tanksTag);
            tag.m_128365_("fluid", tanksTag);
            tag.m_128379_("autoOutput", this.autoOutput);
            super.m_183515_(tag);
        }

        @Override
        public <T> LazyOptional<T> getCapability(Capability<T> cap, final Direction side) {

            // Answers the fluid handler capability for every side, null included, by handing out
            // this tier's tank; side is not checked here. Any other capability goes to super.
            if (cap == CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY)
                return LazyOptional.of(() -> tankBasic).cast();

            return super.getCapability(cap, side);
        }

        /**
         * Gives other code the same tank object that the capability exposes, so changes made
         * through either are seen by both.
         */
        public FluidTankBase getTank() {
            return tankBasic;
        }

        public FluidStack getTankFluid() {
            return this.tankBasic.getFluid();
        }
        public void setFluid(FluidStack fluid) {
            this.tankBasic.setFluid(fluid);
        }
    }

    /**
     * Normal tier: the Basic logic with its own registry type and tankNormalCapacity.
     */
    public static class Normal extends WitherTankBlockEntity {
        /**
         * Fixed at class initialisation; a config value of 32 gives 32000.
         */
        public static final int CAPACITY = FluidAttributes.BUCKET_VOLUME * ConfigHandler.GENERAL.tankNormalCapacity.get();
        public FluidTankBase tankNormal = new FluidTankBase( this,CAPACITY, fluid -> true);

        public Normal(BlockPos pos, BlockState state) {
            super(BlockEntityRegistry.WITHERTANKNORMALBLOCKENTITY, pos, state);
        }

        public static void serverTick(Level level, BlockPos blockPos, BlockState blockState, Normal e) {
            e.tick();
        }

        public static <E extends BlockEntity> void clientTick(Level level, BlockPos blockPos, BlockState blockState, Normal e) {}

        public void tick() {
            BlockEntity below = this.f_58857_.m_7702_(this.f_58858_.m_7495_());
            if (below != null && this.autoOutput && below instanceof WitherTankBlockEntity) {
                UtilFluid.tryFillPositionFromTank(this.f_58857_, this.f_58858_.m_7495_(), Direction.UP, tankNormal, TRANSFER_FLUID_PER_TICK);
            }
        }

        // READ FROM NBT
        @Override
        public void m_142466_(CompoundTag tag) {
            CompoundTag compound = tag.m_128469_("fluid");
            tankNormal.readFromNBT(compound);
            this.autoOutput = tag.m_128471_("autoOutput");
            super.m_142466_(tag);
        }

        //WRITE TO NBT
        @Override
        public void m_183515_(CompoundTag tag) {

            CompoundTag tanksTag = new CompoundTag();
            tankNormal.writeToNBT(tanksTag);
            tag.m_128365_("fluid", tanksTag);
            tag.m_128379_("autoOutput", this.autoOutput);
            super.m_183515_(tag);
        }

        @Override
        public <T> LazyOptional<T> getCapability(Capability<T> cap, final Direction side) {

            if (cap == CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY)
                return LazyOptional.of(() -> tankNormal).cast();

            return super.getCapability(cap, side);
        }

        public FluidTankBase getTank() {
            return tankNormal;
        }

        public FluidStack getTankFluid() {
            return this.tankNormal.getFluid();
        }
        public void setFluid(FluidStack fluid) {
            this.tankNormal.setFluid(fluid);
        }
    }

    /**
     * Advanced tier: the Basic logic with its own registry type and tankAdvancedCapacity.
     */
    public static class Advanced extends WitherTankBlockEntity {
        /**
         * Fixed at class initialisation from tankAdvancedCapacity, times BUCKET_VOLUME.
         */
        public static final int CAPACITY = FluidAttributes.BUCKET_VOLUME * ConfigHandler.GENERAL.tankAdvancedCapacity.get();
        public FluidTankBase tankAdvanced = new FluidTankBase(this, CAPACITY, fluid -> true);

        public Advanced(BlockPos pos, BlockState state) {
            super(BlockEntityRegistry.WITHERTANKADVANCEDBLOCKENTITY, pos, state);
        }

        public static void serverTick(Level level, BlockPos blockPos, BlockState blockState, Advanced e) {
            e.tick();
        }

        public static <E extends BlockEntity> void clientTick(Level level, BlockPos blockPos, BlockState blockState, Advanced e) {}

        public void tick() {
            BlockEntity below = this.f_58857_.m_7702_(this.f_58858_.m_7495_());
            if (below != null && this.autoOutput && below instanceof WitherTankBlockEntity) {
                UtilFluid.tryFillPositionFromTank(this.f_58857_, this.f_58858_.m_7495_(), Direction.UP, tankAdvanced, TRANSFER_FLUID_PER_TICK);
            }
        }

        // READ FROM NBT
        @Override
        public void m_142466_(CompoundTag tag) {
            CompoundTag compound = tag.m_128469_("fluid");
            tankAdvanced.readFromNBT(compound);
            this.autoOutput = tag.m_128471_("autoOutput");
            super.m_142466_(tag);
        }

        //WRITE TO NBT
        @Override
        public void m_183515_(CompoundTag tag) {

            CompoundTag tanksTag = new CompoundTag();
            tankAdvanced.writeToNBT(tanksTag);
            tag.m_128365_("fluid", tanksTag);
            tag.m_128379_("autoOutput", this.autoOutput);
            super.m_183515_(tag);
        }

        @Override
        public <T> LazyOptional<T> getCapability(Capability<T> cap, final Direction side) {

            if (cap == CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY)
                return LazyOptional.of(() -> tankAdvanced).cast();

            return super.getCapability(cap, side);
        }

        public FluidTankBase getTank() {
            return tankAdvanced;
        }

        public FluidStack getTankFluid() {
            return this.tankAdvanced.getFluid();
        }
        public void setFluid(FluidStack fluid) {
            this.tankAdvanced.setFluid(fluid);
        }
    }

    /**
     * Ultra tier: the Basic logic with its own registry type and tankUltraCapacity.
     */
    public static class Ultra extends WitherTankBlockEntity {
        /**
         * Fixed at class initialisation from tankUltraCapacity, times BUCKET_VOLUME.
         */
        public static final int CAPACITY = FluidAttributes.BUCKET_VOLUME * ConfigHandler.GENERAL.tankUltraCapacity.get();
        public FluidTankBase tankUltra = new FluidTankBase(this, CAPACITY, fluid -> true);

        public Ultra(BlockPos pos, BlockState state) {
            super(BlockEntityRegistry.WITHERTANKULTRABLOCKENTITY, pos, state);
        }

        public static void serverTick(Level level, BlockPos blockPos, BlockState blockState, Ultra e) {
            e.tick();
        }

        public static <E extends BlockEntity> void clientTick(Level level, BlockPos blockPos, BlockState blockState, Ultra e) {}

        public void tick() {
            BlockEntity below = this.f_58857_.m_7702_(this.f_58858_.m_7495_());
            if (below != null && this.autoOutput && below instanceof WitherTankBlockEntity) {
                UtilFluid.tryFillPositionFromTank(this.f_58857_, this.f_58858_.m_7495_(), Direction.UP, tankUltra, TRANSFER_FLUID_PER_TICK);
            }
        }

        // READ FROM NBT
        @Override
        public void m_142466_(CompoundTag tag) {
            CompoundTag compound = tag.m_128469_("fluid");
            tankUltra.readFromNBT(compound);
            this.autoOutput = tag.m_128471_("autoOutput");
            super.m_142466_(tag);
        }

        //WRITE TO NBT
        @Override
        public void m_183515_(CompoundTag tag) {

            CompoundTag tanksTag = new CompoundTag();
            tankUltra.writeToNBT(tanksTag);
            tag.m_128365_("fluid", tanksTag);
            tag.m_128379_("autoOutput", this.autoOutput);
            super.m_183515_(tag);
        }

        @Override
        public <T> LazyOptional<T> getCapability(Capability<T> cap, final Direction side) {

            if (cap == CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY)
                return LazyOptional.of(() -> tankUltra).cast();

            return super.getCapability(cap, side);
        }

        public FluidTankBase getTank() {
            return tankUltra;
        }

        public FluidStack getTankFluid() {
            return this.tankUltra.getFluid();
        }
        public void setFluid(FluidStack fluid) {
            this.tankUltra.setFluid(fluid);
        }
    }

    /**
     * Read by callers outside the tick; tick itself reads the field directly.
     */
    public boolean getAutoOutput() {
        return this.autoOutput;
    }

    /**
     * Stores the flag, then calls m_6596_, then m_7260_ on m_58904_, passing the state at m_58899_
     * as both the old and the new state together with the value 3. m_58904_ is dereferenced
     * without a check, so it must be non-null when this runs.
     */
    public void setAutoOutput(boolean autoOutput) {
        this.autoOutput = autoOutput;
        this.m_6596_();
        this.m_58904_().m_7260_(this.m_58899_(), this.m_58904_().m_8055_(this.m_58899_()),
                this.m_58904_().m_8055_(this.m_58899_()), 3);
    }
    
    /**
     * Returns null, so callers must handle a null result.
     */
    public IItemHandler getPrimaryInventory() {
        return null;
    }

    /**
     * No fields are stored: writes are ignored, and getField returns 0 for any index.
     */
    public void setField(int field, int value) { }

    public int getField(int field) { 
        return 0;
    }
}
