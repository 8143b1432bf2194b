// Stand-in for Minecraft's Block, with Forge's shouldDisplayFluidOverlay.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class Block extends BlockBehaviour implements ItemLike {
    private final BlockState defaultState = new BlockState(this);

    /**
     * Properties are ignored here, so strength, sound and the rest have no effect.
     */
    public Block(Properties properties) {
    }

    public static VoxelShape m_49796_(double x1, double y1, double z1, double x2, double y2, double z2) {
        return new VoxelShape(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16);
    }

    public BlockState defaultBlockState() {
        return defaultState;
    }

    @Override
    public Item m_5456_() {
        // A block with no item gives null here; the game gives the air item.
        return Item.BY_BLOCK.get(this);
    }

    public String m_5524_() {
        return "block." + getRegistryName().replace(':', '.');
    }

    public void m_6402_(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
    }

    public void m_6240_(Level level, Player player, BlockPos pos, BlockState state, BlockEntity entity, ItemStack tool) {
        for (ItemStack drop : m_7381_(state, new LootContext.Builder())) {
            level.m_7967_(new ItemEntity(level, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, drop));
        }
    }

    public boolean shouldDisplayFluidOverlay(BlockState state, BlockAndTintGetter level, BlockPos pos, FluidState fluidState) {
        return false;
    }
}
