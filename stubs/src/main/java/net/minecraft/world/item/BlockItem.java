// Stand-in for Minecraft's BlockItem: an item that places its block.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
        BY_BLOCK.put(block, this);
    }

    @Override
    public String m_5524_() {
        return block.m_5524_();
    }

    /**
     * Always places the default state and takes one item, with none of the game's placement checks
     * or creative-mode exception.
     */
    public void place(Level level, BlockPos pos, Player player, ItemStack stack) {
        BlockState state = block.defaultBlockState();
        level.m_46597_(pos, state);
        block.m_6402_(level, pos, state, player, stack);
        stack.shrink(1);
    }
}
