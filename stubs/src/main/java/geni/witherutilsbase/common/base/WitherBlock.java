// Replacement for the base library's WitherBlock: a block that may let a player fill or empty it with a fluid container.
package geni.witherutilsbase.common.base;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.fluids.FluidUtil;

public class WitherBlock extends BaseEntityBlock {
    private boolean hasFluid;

    public WitherBlock(Properties properties) {
        super(properties);
    }

    public void setHasFluid() {
        hasFluid = true;
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return null;
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        if (hasFluid && FluidUtil.interactWithFluidHandler(player, hand, level, pos, hit.m_82434_())) {
            return InteractionResult.SUCCESS;
        }
        return super.m_6227_(state, level, pos, player, hand, hit);
    }
}
