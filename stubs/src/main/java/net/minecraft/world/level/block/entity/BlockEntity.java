// Stand-in for Minecraft's BlockEntity, with Forge's capabilities.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;

public class BlockEntity implements ICapabilityProvider {
    protected final BlockPos f_58858_;
    protected Level f_58857_;
    private final BlockEntityType<?> type;

    /**
     * The block state is not kept here, unlike the game's block entity.
     */
    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        this.type = type;
        this.f_58858_ = pos;
    }

    public BlockEntityType<?> getType() {
        return type;
    }

    public Level m_58904_() {
        return f_58857_;
    }

    public void setLevel(Level level) {
        this.f_58857_ = level;
    }

    public boolean m_58898_() {
        return f_58857_ != null;
    }

    public BlockPos m_58899_() {
        return f_58858_;
    }

    /**
     * Does nothing here; the game marks the chunk unsaved and updates comparators beside it.
     */
    public void m_6596_() {
    }

    public void m_142466_(CompoundTag tag) {
    }

    protected void m_183515_(CompoundTag tag) {
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> capability, Direction side) {
        return LazyOptional.empty();
    }
}
