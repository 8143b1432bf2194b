// Stand-in for Minecraft's Level: blocks and block entities in maps, with the host's use, break and tick.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class Level implements BlockAndTintGetter {
    public final boolean f_46443_;
    public final Random f_46441_ = new Random();
    public final List<ParticleOptions> particles = new ArrayList<>();
    public final List<Entity> entities = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new LinkedHashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();

    public Level(boolean clientSide) {
        this.f_46443_ = clientSide;
    }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        return blocks.get(pos);
    }

    @Override
    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    /**
     * Swaps the block and makes a fresh block entity, with no onRemove, onPlace or neighbour
     * updates, unlike the game's setBlock.
     */
    public boolean m_46597_(BlockPos pos, BlockState state) {
        if (blocks.get(pos) == state) {
            return false;
        }
        blocks.put(pos, state);
        blockEntities.remove(pos);
        BlockEntity entity = state.getBlock() instanceof EntityBlock block ? block.m_142194_(pos, state) : null;
        if (entity != null) {
            entity.setLevel(this);
            blockEntities.put(pos, entity);
        }
        return true;
    }

    public void m_7106_(ParticleOptions particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        particles.add(particle);
    }

    public boolean m_7967_(Entity entity) {
        return entities.add(entity);
    }

    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
    }

    /**
     * Only the used hand counts for the crouching bypass, where the game checks both hands; after
     * a pass, only block items act, always placing beside the hit face.
     */
    public InteractionResult useItemOn(Player player, InteractionHand hand, BlockHitResult hit) {
        ItemStack stack = player.m_21120_(hand);
        BlockState state = m_8055_(hit.blockPos());
        InteractionResult result = InteractionResult.PASS;
        if (state != null && !(player.m_6047_() && !stack.isEmpty())) {
            result = state.getBlock().m_6227_(state, this, hit.blockPos(), player, hand, hit);
        }
        if (!result.consumesAction() && stack.m_41720_() instanceof BlockItem item) {
            item.place(this, hit.blockPos().relative(hit.m_82434_()), player, stack);
            return InteractionResult.SUCCESS;
        }
        return result;
    }

    public void destroyBlock(BlockPos pos, Player player) {
        BlockState state = blocks.remove(pos);
        // Calls m_6240_ each time, with no creative or harvest check and no earlier break hook,
        // unlike the game's player breaking.
        state.getBlock().m_6240_(this, player, pos, state, blockEntities.remove(pos), player.m_21120_(InteractionHand.MAIN_HAND));
    }

    public void tick() {
        new ArrayList<>(blockEntities.values()).forEach(this::tick);
    }

    @SuppressWarnings("unchecked")
    private <T extends BlockEntity> void tick(T entity) {
        BlockState state = m_8055_(entity.m_58899_());
        BlockEntityTicker<T> ticker = ((EntityBlock) state.getBlock()).m_142354_(this, state, (BlockEntityType<T>) entity.getType());
        if (ticker != null) {
            ticker.tick(this, entity.m_58899_(), state, entity);
        }
    }
}
