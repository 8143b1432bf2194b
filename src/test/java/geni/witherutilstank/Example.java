/*
 * Drives one scripted session against the loaded mod and prints what happened after each kind of
 * action. Each action goes through use, which puts a fresh stack of the item in the main hand and
 * passes a block hit on the given face to Level.useItemOn, so every step takes the same path as a
 * player's click. describe reads slot 0 of a block's fluid handler to report the amounts. The
 * dropped item is read back through its own tooltip lines.
 */
package geni.witherutilstank;

import geni.witherutilsbase.registry.ItemRegistry;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The host's part of one short game: two stacked tanks, buckets, the wrench, twenty ticks and a break.
 */
public class Example {
    public static void main(String[] args) throws Exception {
        ModLoader.load(Dist.CLIENT, Files.createTempDirectory("config"));
        Level level = new Level(false);
        Player player = new Player(level);
        BlockPos lower = new BlockPos(0, 64, 0);
        BlockPos upper = lower.relative(Direction.UP);
        // Clicking the top face of the block under lower puts the Normal tank at lower; the next
        // click on lower's top face then puts the Basic tank at upper.
        use(level, player, ForgeRegistries.ITEMS.getValue("witherutilstank:withertank_normal"), lower.m_7495_(), Direction.UP);
        use(level, player, ForgeRegistries.ITEMS.getValue("witherutilstank:withertank_basic"), lower, Direction.UP);
        use(level, player, Items.WATER_BUCKET, upper, Direction.NORTH);
        use(level, player, Items.WATER_BUCKET, upper, Direction.NORTH);
        // The wrench turns auto-output on, so during the ticks the upper tank pours into the one
        // beneath at the rate TankGameplayTest expects, 50 mB a tick.
        use(level, player, ItemRegistry.WRENCH.get(), upper, Direction.NORTH);
        for (int tick = 0; tick < 20; tick++) {
            level.tick();
        }
        System.out.println("Upper Basic tank holds " + describe(level, upper));
        System.out.println("Lower Normal tank holds " + describe(level, lower));

        level.destroyBlock(upper, player);
        // Breaking leaves one item entity, which the gameplay tests expect to be the tank item
        // still carrying the fluid that was left; m_7373_ then appends its tooltip lines to the
        // list.
        ItemStack drop = ((ItemEntity) level.entities.get(0)).getItem();
        List<Component> tooltip = new ArrayList<>();
        drop.m_41720_().m_7373_(drop, level, tooltip, null);
        System.out.println("Dropped " + drop.m_41720_().getRegistryName() + ":");
        tooltip.forEach(line -> System.out.println("  " + line.getString()));
    }

    private static void use(Level level, Player player, Item item, BlockPos pos, Direction face) {
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item));
        level.useItemOn(player, InteractionHand.MAIN_HAND, new BlockHitResult(pos, face));
    }

    private static String describe(Level level, BlockPos pos) {
        FluidStack fluid = level.m_7702_(pos).getCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, null).orElse(null).getFluidInTank(0);
        return fluid.getAmount() + " mB of " + fluid.getDisplayName().getString();
    }
}
