/*
 * Fluid tank block with four tier subclasses, each creating its matching WitherTankBlockEntity
 * tier and choosing a client or server ticker by side. Interacting with a wrench flips the block
 * entity's auto-output flag and plays particles and a sound. Placing emits particles and pours
 * tank 0 of the placed stack's item fluid handler into the new block entity. m_6240_ builds a
 * fresh tank item, copies the block entity's tank 0 fluid into it and spawns it server-side, while
 * m_7381_ returns an empty list.
 */
package geni.witherutilstank.block;

import geni.witherutilsbase.capabilities.FluidHandlerCapabilityStack;
import geni.witherutilsbase.common.base.WitherBlock;
import geni.witherutilsbase.common.base.WitherBlockEntity;
import geni.witherutilsbase.common.item.wrench.WrenchItem;
import geni.witherutilsbase.registry.ItemRegistry;
import geni.witherutilstank.registry.BlockEntityRegistry;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandlerItem;

public class WitherTankBlock extends WitherBlock{
	public WitherTankBlock(BlockBehaviour.Properties properties) {
		super(properties.m_60955_());
		// Every tier goes through this constructor, so all four share the fluid flag.
		setHasFluid();
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter getter, BlockPos pos, CollisionContext context) {
		// The same shape for every state spans 2 to 14 on x and z and 0 to 16 on y, an inset of 2
		// on each horizontal side at full height.
		return Block.m_49796_(2, 0, 2, 14, 16, 14);
	}

	@Override
	public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
		BlockEntity te = world.m_7702_(pos);
		ItemStack heldStack = player.m_21120_(hand);
		// When not sneaking and holding this block's own item, a hit on the top or bottom face
		// returns PASS at once, reaching neither the wrench toggle nor super; a hit on a side face
		// falls through.
		if(!player.m_6047_() && player.m_21120_(hand).m_41720_()==this.m_5456_()){
			if(hit.m_82434_()==Direction.UP||hit.m_82434_()==Direction.DOWN){
				return InteractionResult.PASS;
			}
		}
		// Accepts any WrenchItem or the registered wrench item; the block entity is then cast to
		// WitherTankBlockEntity and its auto-output flag is inverted.
		if((heldStack.m_41720_() instanceof WrenchItem||heldStack.m_41720_()== ItemRegistry.WRENCH.get())&&te instanceof WitherBlockEntity){
			WitherTankBlockEntity tank = ((WitherTankBlockEntity)te);
			if(tank.getAutoOutput()){
				tank.setAutoOutput(false);
			}else{
				tank.setAutoOutput(true);
			}
			// Four particles start 1.1 above the block's base at its horizontal centre, with
			// velocities of plus or minus 0.1 on x and z and -0.05 on y, one toward each diagonal.
			world.m_7106_(ParticleTypes.f_123762_, pos.m_123341_() + 0.5, pos.m_123342_() + 1.1, pos.m_123343_() + 0.5, 0.1, -0.05, 0.1);
			world.m_7106_(ParticleTypes.f_123762_, pos.m_123341_() + 0.5, pos.m_123342_() + 1.1, pos.m_123343_() + 0.5, -0.1, -0.05, -0.1);
			world.m_7106_(ParticleTypes.f_123762_, pos.m_123341_() + 0.5, pos.m_123342_() + 1.1, pos.m_123343_() + 0.5, 0.1, -0.05, -0.1);
			world.m_7106_(ParticleTypes.f_123762_, pos.m_123341_() + 0.5, pos.m_123342_() + 1.1, pos.m_123343_() + 0.5, -0.1, -0.05, 0.1);

			player.m_5496_(SoundEvents.f_12316_, 1.0F, 1.0F);
		}
		// The wrench branch does not return early, so the result always comes from WitherBlock's
		// m_6227_.
		return super.m_6227_(state, world, pos, player, hand, hit);
	}

	@Override
	public float m_7749_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		return 1.0F;
	}

	@Override
	public boolean m_6104_(BlockState state, BlockState adjacentBlockState, Direction side) {
		return false;
	}

	@Override
	public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
		return true;
	}

	@Override
	public boolean shouldDisplayFluidOverlay(BlockState state, BlockAndTintGetter world, BlockPos pos, FluidState fluidState) {
		// Returns true for every fluid state and position.
		return true;
	}

	@Override
	public List<ItemStack> m_7381_(BlockState state, LootContext.Builder builder) {
		// Returns no stacks, so the only tank item this code produces is the one spawned in
		// m_6240_.
		return new ArrayList<>();
	}

	@Override
	public void m_6402_(Level world, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
		super.m_6402_(world, pos, state, placer, stack);
		// 14 passes of 4 particles give 56 in all, each placed 0.2 above the base within plus or
		// minus 0.5 of the centre on x and z, drifting diagonally downward.
		for (int i = 0; i < 14; i++) {
			world.m_7106_(ParticleTypes.f_123762_, pos.m_123341_() + 0.5 + (world.f_46441_.nextDouble() - 0.5), pos.m_123342_() + 0.2, pos.m_123343_() + 0.5 + (world.f_46441_.nextDouble() - 0.5), 0.05, -0.05, 0.05);
			world.m_7106_(ParticleTypes.f_123762_, pos.m_123341_() + 0.5 + (world.f_46441_.nextDouble() - 0.5), pos.m_123342_() + 0.2, pos.m_123343_() + 0.5 + (world.f_46441_.nextDouble() - 0.5), -0.05, -0.05, -0.05);
			world.m_7106_(ParticleTypes.f_123762_, pos.m_123341_() + 0.5 + (world.f_46441_.nextDouble() - 0.5), pos.m_123342_() + 0.2, pos.m_123343_() + 0.5 + (world.f_46441_.nextDouble() - 0.5), 0.05, -0.05, -0.05);
			world.m_7106_(ParticleTypes.f_123762_, pos.m_123341_() + 0.5 + (world.f_46441_.nextDouble() - 0.5), pos.m_123342_() + 0.2, pos.m_123343_() + 0.5 + (world.f_46441_.nextDouble() - 0.5), -0.05, -0.05, 0.05);
		}
		// Any exception from the capability lookups or the fill is caught and ignored, so
		// placement still finishes. If the stack has no item fluid handler or there is no block
		// entity, nothing is filled.
		try {
			IFluidHandlerItem storage = stack.getCapability(CapabilityFluidHandler.FLUID_HANDLER_ITEM_CAPABILITY, null).orElse(null);
			BlockEntity container = world.m_7702_(pos);
			if (storage != null && container != null) {
				IFluidHandler storageTile = container.getCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, null).orElse(null);
				if (storageTile != null) {
					// The fill runs with EXECUTE, so the block entity takes as much of the stack's
					// tank 0 fluid as it accepts.
					storageTile.fill(storage.getFluidInTank(0), IFluidHandler.FluidAction.EXECUTE);
				}
			}
		} catch (Exception e) {
		}
		// The state at pos is set again after the fill.
		world.m_46597_(pos, state);
	}

	@Override
	public void m_6240_(Level world, Player player, BlockPos pos, BlockState state, BlockEntity ent, ItemStack stackTool) {
		super.m_6240_(world, player, pos, state, ent, stackTool);
		// A new item of this block is built each time; its fluid comes only from the block entity,
		// not from the tool stack.
		ItemStack tankStack = new ItemStack(this);
		if (ent != null) {
			IFluidHandler fluidInTile = ent.getCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, null).orElse(null);
			IFluidHandler fluidInStack = tankStack.getCapability(CapabilityFluidHandler.FLUID_HANDLER_ITEM_CAPABILITY, null).orElse(null);
			// The item handler is cast to FluidHandlerCapabilityStack so setFluid can write tank 0
			// of the block entity into it.
			if (fluidInStack != null) {
				FluidStack fs = fluidInTile.getFluidInTank(0);
				((FluidHandlerCapabilityStack)fluidInStack).setFluid(fs);
			}
		}

		// f_46443_ is the same flag that selects clientTick below, so the item is spawned only on
		// the other side. It lands at the block's integer corner coordinates.
		if (!world.f_46443_) {
			world.m_7967_(new ItemEntity(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), tankStack));
		}

	}
	public static class Basic extends WitherTankBlock {
		public Basic(BlockBehaviour.Properties properties) {
			super(properties);
		}

		@Override
		public BlockEntity m_142194_(BlockPos pos, BlockState state) {
			return new WitherTankBlockEntity.Basic(pos, state);
		}

		@Override
		public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level world, BlockState state, BlockEntityType<T> type) {
			// The ticker is built against WITHERTANKBASICBLOCKENTITY. When f_46443_ is true the
			// lambda calls clientTick, otherwise serverTick, and each lambda casts the entity to
			// Basic.
			return WitherTankBlock.m_152132_(type, BlockEntityRegistry.WITHERTANKBASICBLOCKENTITY, world.f_46443_ ? (tickLevel, tickPos, tickState, tickEntity) -> WitherTankBlockEntity.Basic.clientTick(tickLevel, tickPos, tickState, (WitherTankBlockEntity.Basic) tickEntity) : (tickLevel, tickPos, tickState, tickEntity) -> WitherTankBlockEntity.Basic.serverTick(tickLevel, tickPos, tickState, (WitherTankBlockEntity.Basic) tickEntity));
		}
	}
	public static class Normal extends WitherTankBlock {
		public Normal(BlockBehaviour.Properties properties) {
			super(properties);
		}

		@Override
		public BlockEntity m_142194_(BlockPos pos, BlockState state) {
			return new WitherTankBlockEntity.Normal(pos, state);
		}

		@Override
		public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level world, BlockState state, BlockEntityType<T> type) {
			// This follows the same pattern as Basic, but checks against
			// WITHERTANKNORMALBLOCKENTITY and casts to Normal.
			return WitherTankBlock.m_152132_(type, BlockEntityRegistry.WITHERTANKNORMALBLOCKENTITY, world.f_46443_ ? (tickLevel, tickPos, tickState, tickEntity) -> WitherTankBlockEntity.Normal.clientTick(tickLevel, tickPos, tickState, (WitherTankBlockEntity.Normal) tickEntity) : (tickLevel, tickPos, tickState, tickEntity) -> WitherTankBlockEntity.Normal.serverTick(tickLevel, tickPos, tickState, (WitherTankBlockEntity.Normal) tickEntity));
		}
	}
	public static class Advanced extends WitherTankBlock {
		public Advanced(BlockBehaviour.Properties properties) {
			super(properties);
		}

		@Override
		public BlockEntity m_142194_(BlockPos pos, BlockState state) {
			return new WitherTankBlockEntity.Advanced(pos, state);
		}

		@Override
		public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level world, BlockState state, BlockEntityType<T> type) {
			// This follows the same pattern as Basic, but checks against
			// WITHERTANKADVANCEDBLOCKENTITY and casts to Advanced.
			return WitherTankBlock.m_152132_(type, BlockEntityRegistry.WITHERTANKADVANCEDBLOCKENTITY, world.f_46443_ ? (tickLevel, tickPos, tickState, tickEntity) -> WitherTankBlockEntity.Advanced.clientTick(tickLevel, tickPos, tickState, (WitherTankBlockEntity.Advanced) tickEntity) : (tickLevel, tickPos, tickState, tickEntity) -> WitherTankBlockEntity.Advanced.serverTick(tickLevel, tickPos, tickState, (WitherTankBlockEntity.Advanced) tickEntity));
		}
	}
	public static class Ultra extends WitherTankBlock {
		public Ultra(BlockBehaviour.Properties properties) {
			super(properties);
		}

		@Override
		public BlockEntity m_142194_(BlockPos pos, BlockState state) {
			return new WitherTankBlockEntity.Ultra(pos, state);
		}

		@Override
		public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level world, BlockState state, BlockEntityType<T> type) {
			// This follows the same pattern as Basic, but checks against
			// WITHERTANKULTRABLOCKENTITY and casts to Ultra.
			return WitherTankBlock.m_152132_(type, BlockEntityRegistry.WITHERTANKULTRABLOCKENTITY, world.f_46443_ ? (tickLevel, tickPos, tickState, tickEntity) -> WitherTankBlockEntity.Ultra.clientTick(tickLevel, tickPos, tickState, (WitherTankBlockEntity.Ultra) tickEntity) : (tickLevel, tickPos, tickState, tickEntity) -> WitherTankBlockEntity.Ultra.serverTick(tickLevel, tickPos, tickState, (WitherTankBlockEntity.Ultra) tickEntity));
		}
	}
}
