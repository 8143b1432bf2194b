/*
 * Plays the tanks through the steps a player would take and checks the results. Each test instance
 * gets its own server-side Level and Player, since JUnit builds a new instance per test method,
 * and tanks are placed through LoadedMod.place. tankAt reads a placed tank's fluid handler with no
 * side, tankItem makes a tank item already holding fluid through its item handler, and click puts
 * a fresh stack of an item in the main hand and uses it on one face. With LoadedMod's config the
 * Basic tier holds 4000 mB, which sets the limits that the bucket and tooltip tests reach.
 */
package geni.witherutilstank;

import static org.junit.jupiter.api.Assertions.*;

import geni.witherutilsbase.registry.ItemRegistry;
import geni.witherutilstank.block.WitherTankBlockEntity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandler.FluidAction;
import org.junit.jupiter.api.Test;

class TankGameplayTest extends LoadedMod {
    private static final BlockPos POS = new BlockPos(0, 1, 0);
    private final Level level = new Level(false);
    private final Player player = new Player(level);

    private IFluidHandler tankAt(BlockPos pos) {
        // Asked with a null side; everySideReachesTheOneTank shows that every side gives this same
        // handler.
        return level.m_7702_(pos).getCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, null).orElse(null);
    }

    private static ItemStack tankItem(String name, Fluid fluid, int amount) {
        ItemStack stack = new ItemStack(item(name));
        // EXECUTE stores the fluid in the stack itself, so the filled stack can be placed or held
        // like a dropped tank.
        stack.getCapability(CapabilityFluidHandler.FLUID_HANDLER_ITEM_CAPABILITY, null).orElse(null).fill(new FluidStack(fluid, amount), FluidAction.EXECUTE);
        return stack;
    }

    private InteractionResult click(Item held, BlockPos pos, Direction face) {
        // A new stack on each click means a bucket swapped by one click never carries into the
        // next.
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(held));
        return level.useItemOn(player, InteractionHand.MAIN_HAND, new BlockHitResult(pos, face));
    }

    private ItemStack held() {
        return player.m_21120_(InteractionHand.MAIN_HAND);
    }

    @Test
    void placingATankSpawnsParticlesAndPoursTheItemsFluid() {
        place(level, POS, "withertank_basic");
        // Placing alone is expected to add 56 particles;
        // wrenchTogglesAutoOutputWithParticlesAndASound builds on this count.
        assertEquals(56, level.particles.size());
        assertTrue(tankAt(POS).getFluidInTank(0).isEmpty());

        // A tank item already holding 3000 mB of lava hands that fluid to the block entity it
        // places.
        place(level, POS.m_7495_(), tankItem("withertank_normal", Fluids.LAVA, 3000));
        assertEquals(3000, tankAt(POS.m_7495_()).getFluidInTank(0).getAmount());
        assertSame(Fluids.LAVA, tankAt(POS.m_7495_()).getFluidInTank(0).getFluid());
    }

    @Test
    void bucketsFillAndEmptyATankUnlessTheFluidDoesNotFit() {
        place(level, POS, "withertank_basic");
        // A water bucket empties 1000 mB into the tank and leaves an empty bucket in hand; the
        // empty bucket then takes the 1000 mB back out.
        assertEquals(InteractionResult.SUCCESS, click(Items.WATER_BUCKET, POS, Direction.NORTH));
        assertSame(Items.BUCKET, held().m_41720_());
        assertEquals(1000, tankAt(POS).getFluidInTank(0).getAmount());

        assertEquals(InteractionResult.SUCCESS, click(Items.BUCKET, POS, Direction.NORTH));
        assertSame(Items.WATER_BUCKET, held().m_41720_());
        assertTrue(tankAt(POS).getFluidInTank(0).isEmpty());

        tankAt(POS).fill(new FluidStack(Fluids.WATER, 1000), FluidAction.EXECUTE);
        // Lava does not go into a tank holding water, so the click passes and the lava bucket
        // stays full.
        assertEquals(InteractionResult.PASS, click(Items.LAVA_BUCKET, POS, Direction.NORTH));
        assertSame(Items.LAVA_BUCKET, held().m_41720_());
        // 1000 + 3000 fills the 4000 mB Basic tank, so one more bucket does not fit: the click
        // passes and the amount stays at 4000.
        tankAt(POS).fill(new FluidStack(Fluids.WATER, 3000), FluidAction.EXECUTE);
        assertEquals(InteractionResult.PASS, click(Items.WATER_BUCKET, POS, Direction.NORTH));
        assertSame(Items.WATER_BUCKET, held().m_41720_());
        assertEquals(4000, tankAt(POS).getFluidInTank(0).getAmount());
    }

    @Test
    void wrenchTogglesAutoOutputWithParticlesAndASound() {
        place(level, POS, "withertank_basic");
        WitherTankBlockEntity tank = (WitherTankBlockEntity) level.m_7702_(POS);
        click(ItemRegistry.WRENCH.get(), POS, Direction.UP);
        assertTrue(tank.getAutoOutput());
        // 60 is the 56 from placing plus 4 from the wrench click, and the player hears exactly one
        // sound.
        assertEquals(60, level.particles.size());
        assertEquals(List.of(SoundEvents.f_12316_), player.sounds);
        // A second click switches auto-output back off.
        click(ItemRegistry.WRENCH.get(), POS, Direction.UP);
        assertFalse(tank.getAutoOutput());
    }

    @Test
    void autoOutputMovesFiftyAMilliBucketsATickOnlyWhenOnAndIntoATank() {
        place(level, POS, "withertank_basic");
        place(level, POS.m_7495_(), "withertank_normal");
        tankAt(POS).fill(new FluidStack(Fluids.WATER, 2000), FluidAction.EXECUTE);
        // With auto-output off, a tick moves nothing.
        level.tick();
        assertEquals(2000, tankAt(POS).getFluidInTank(0).getAmount());

        ((WitherTankBlockEntity) level.m_7702_(POS)).setAutoOutput(true);
        level.tick();
        level.tick();
        // Each tick moves 50 mB into the tank below: two ticks take 2000 to 1900 and give the
        // lower tank 100.
        assertEquals(1900, tankAt(POS).getFluidInTank(0).getAmount());
        assertEquals(100, tankAt(POS.m_7495_()).getFluidInTank(0).getAmount());

        level.destroyBlock(POS.m_7495_(), player);
        // A side-model block is not a tank, so a tick pours nothing into it and the upper tank
        // keeps its 1900.
        place(level, POS.m_7495_(), "withertank_sides");
        level.tick();
        assertEquals(1900, tankAt(POS).getFluidInTank(0).getAmount());
    }

    @Test
    void theSameTankItemOnTopStacksATankWhileOnASideOrCrouchingItPours() {
        place(level, POS, "withertank_basic");
        player.setItemInHand(InteractionHand.MAIN_HAND, tankItem("withertank_basic", Fluids.WATER, 1000));
        // The same tank item used on the top face stacks a new tank above, taking the item's 1000
        // mB with it, while the clicked tank stays empty.
        assertEquals(InteractionResult.SUCCESS, level.useItemOn(player, InteractionHand.MAIN_HAND, new BlockHitResult(POS, Direction.UP)));
        assertTrue(tankAt(POS).getFluidInTank(0).isEmpty());
        assertEquals(1000, tankAt(POS.relative(Direction.UP)).getFluidInTank(0).getAmount());

        player.setItemInHand(InteractionHand.MAIN_HAND, tankItem("withertank_basic", Fluids.WATER, 1000));
        // On a side face the item instead pours its 1000 mB into the clicked tank, and nothing is
        // placed next to it.
        level.useItemOn(player, InteractionHand.MAIN_HAND, new BlockHitResult(POS, Direction.EAST));
        assertEquals(1000, tankAt(POS).getFluidInTank(0).getAmount());
        assertNull(level.m_8055_(POS.relative(Direction.EAST)));

        player.setCrouching(true);
        player.setItemInHand(InteractionHand.MAIN_HAND, tankItem("withertank_basic", Fluids.WATER, 1000));
        BlockState state = level.m_8055_(POS);
        // While crouching, the block's m_6227_ is called directly; it pours the item into the tank
        // even on the top face, bringing it to 2000 mB.
        assertEquals(InteractionResult.SUCCESS, state.getBlock().m_6227_(state, level, POS, player, InteractionHand.MAIN_HAND, new BlockHitResult(POS, Direction.UP)));
        assertEquals(2000, tankAt(POS).getFluidInTank(0).getAmount());
    }

    @Test
    void breakingDropsOneTankItemCarryingTheFluidThatPlacingRestores() {
        place(level, POS, "withertank_basic");
        tankAt(POS).fill(new FluidStack(Fluids.WATER, 2500), FluidAction.EXECUTE);
        // Breaking removes the block entity and leaves exactly one item entity, the Basic tank
        // item.
        level.destroyBlock(POS, player);
        assertNull(level.m_7702_(POS));
        assertEquals(1, level.entities.size());
        ItemStack drop = ((ItemEntity) level.entities.get(0)).getItem();
        assertSame(item("withertank_basic"), drop.m_41720_());

        // Placing the dropped stack gives back all 2500 mB of water.
        place(level, POS, drop);
        assertEquals(2500, tankAt(POS).getFluidInTank(0).getAmount());
        assertSame(Fluids.WATER, tankAt(POS).getFluidInTank(0).getFluid());
    }

    @Test
    void onAClientLevelNothingDropsAndNothingFlows() {
        // A client-side level, made with the flag true, must neither move fluid nor drop items.
        Level client = new Level(true);
        place(client, POS, "withertank_basic");
        place(client, POS.m_7495_(), "withertank_basic");
        WitherTankBlockEntity.Basic upper = (WitherTankBlockEntity.Basic) client.m_7702_(POS);
        upper.setFluid(new FluidStack(Fluids.WATER, 1000));
        upper.setAutoOutput(true);
        client.tick();
        // The tick left the upper tank's 1000 mB in place, although auto-output is on and a tank
        // sits below.
        assertEquals(1000, upper.getTankFluid().getAmount());
        client.destroyBlock(POS, new Player(client));
        // Breaking on the client spawns no item.
        assertTrue(client.entities.isEmpty());
    }

    @Test
    void tankItemShowsItsFluidInTooltipAndBar() {
        Item basic = item("withertank_basic");
        ItemStack half = tankItem("withertank_basic", Fluids.WATER, 2000);
        List<Component> tooltip = new ArrayList<>();
        // Called with no level. The first line is a light purple note about the item, and the
        // second, in gray, gives the fluid name, amount and capacity.
        basic.m_7373_(half, null, tooltip, null);
        assertEquals("Keeps its fluid when broken", tooltip.get(0).getString());
        assertEquals(ChatFormatting.LIGHT_PURPLE, ((TranslatableComponent) tooltip.get(0)).getColor());
        assertEquals("Water 2000/4000", tooltip.get(1).getString());
        assertEquals(ChatFormatting.GRAY, ((TranslatableComponent) tooltip.get(1)).getColor());
        // m_142522_ is true for a stack holding fluid. m_142158_ follows round(13 × amount /
        // capacity): 2000 of 4000 gives 6.5, rounded to 7; a full tank gives 13; 500 gives 1.625,
        // rounded to 2.
        assertTrue(basic.m_142522_(half));
        assertEquals(7, basic.m_142158_(half));
        assertEquals(13, basic.m_142158_(tankItem("withertank_basic", Fluids.WATER, 4000)));
        assertEquals(2, basic.m_142158_(tankItem("withertank_basic", Fluids.WATER, 500)));

        ItemStack untagged = new ItemStack(basic);
        ItemStack emptied = new ItemStack(basic);
        emptied.getOrCreateTag();
        tooltip.clear();
        basic.m_7373_(untagged, null, tooltip, null);
        // A stack with no tag shows no tooltip lines, and both a missing tag and an empty tag make
        // m_142522_ false.
        assertTrue(tooltip.isEmpty());
        assertFalse(basic.m_142522_(untagged));
        assertFalse(basic.m_142522_(emptied));
    }

    @Test
    void savingAndLoadingKeepsFluidAndAutoOutput() {
        place(level, POS, "withertank_ultra");
        WitherTankBlockEntity.Ultra tank = (WitherTankBlockEntity.Ultra) level.m_7702_(POS);
        tank.setFluid(new FluidStack(Fluids.LAVA, 1500));
        tank.setAutoOutput(true);
        CompoundTag tag = new CompoundTag();
        // m_183515_ writes the tank into the tag, and a new Ultra built at the same position reads
        // it with m_142466_; fluid, amount and the auto-output flag must all come back.
        tank.m_183515_(tag);
        WitherTankBlockEntity.Ultra loaded = new WitherTankBlockEntity.Ultra(POS, level.m_8055_(POS));
        loaded.m_142466_(tag);
        assertSame(Fluids.LAVA, loaded.getTankFluid().getFluid());
        assertEquals(1500, loaded.getTankFluid().getAmount());
        assertTrue(loaded.getAutoOutput());
    }

    @Test
    void everySideReachesTheOneTank() {
        place(level, POS, "withertank_advanced");
        WitherTankBlockEntity.Advanced tank = (WitherTankBlockEntity.Advanced) level.m_7702_(POS);
        // A null side and each of the six directions give the very same tank object, so fluid put
        // in from any side lands in one tank.
        assertSame(tank.getTank(), tank.getCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, null).orElse(null));
        for (Direction side : Direction.values()) {
            assertSame(tank.getTank(), tank.getCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, side).orElse(null));
        }
    }

    @Test
    void everyTierHoldsItsOwnCapacityInBlockAndItemAndFlowsDown() {
        for (int tier = 0; tier < 4; tier++) {
            // A new level per tier keeps drops from earlier tiers out of entities.get(0).
            Level world = new Level(false);
            place(world, POS, tankItem(TANKS.get(tier), Fluids.WATER, 2000));
            place(world, POS.m_7495_(), "withertank_basic");
            WitherTankBlockEntity tank = (WitherTankBlockEntity) world.m_7702_(POS);
            IFluidHandler handler = tank.getCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, null).orElse(null);
            assertEquals(CAPACITIES.get(tier), handler.getTankCapacity(0));
            tank.setAutoOutput(true);
            // One tick with auto-output on moves 50 mB into the Basic tank below, leaving 1950 for
            // the dropped item to carry.
            world.tick();
            world.destroyBlock(POS, player);
            ItemStack drop = ((ItemEntity) world.entities.get(0)).getItem();
            List<Component> tooltip = new ArrayList<>();
            drop.m_41720_().m_7373_(drop, world, tooltip, null);
            assertEquals("Water 1950/" + CAPACITIES.get(tier), tooltip.get(1).getString());
            // For example, Normal gives 1950 × 13 / 16000 ≈ 1.58, rounded to 2, and Ultra gives
            // about 0.40, rounded to 0.
            assertEquals(Math.round(1950 * 13F / CAPACITIES.get(tier)), drop.m_41720_().m_142158_(drop));
        }
    }
}
