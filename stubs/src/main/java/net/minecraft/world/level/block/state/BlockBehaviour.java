// Stand-in for Minecraft's BlockBehaviour: the block's default behaviour and its properties.
package net.minecraft.world.level.block.state;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.ForgeRegistryEntry;

public abstract class BlockBehaviour extends ForgeRegistryEntry<Block> {
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return Block.m_49796_(0, 0, 0, 16, 16, 16);
    }

    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    /**
     * Always 0.2 here; the game gives 1.0 when the collision shape is not a full block.
     */
    public float m_7749_(BlockState state, BlockGetter level, BlockPos pos) {
        return 0.2F;
    }

    public boolean m_6104_(BlockState state, BlockState adjacent, Direction side) {
        return false;
    }

    public boolean m_7420_(BlockState state, BlockGetter level, BlockPos pos) {
        return false;
    }

    /**
     * One stack of the block's own item, read from no loot table, unlike the game.
     */
    public List<ItemStack> m_7381_(BlockState state, LootContext.Builder builder) {
        return List.of(new ItemStack(state.getBlock()));
    }

    public static class Properties {
        public static Properties m_60939_(Material material) {
            return new Properties();
        }

        /**
         * Each setter here ignores its argument, unlike the game's properties.
         */
        public Properties m_60978_(float strength) {
            return this;
        }

        public Properties m_60918_(SoundType sound) {
            return this;
        }

        public Properties m_60955_() {
            return this;
        }
    }
}
