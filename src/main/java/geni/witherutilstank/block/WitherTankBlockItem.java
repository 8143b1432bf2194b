/*
 * Item forms of the four tank tiers. Each tier attaches a FluidHandlerCapabilityStack sized by the
 * matching WitherTankBlockEntity CAPACITY, so a tank item and its placed block share one size. The
 * tooltip reads tank 0 through the item fluid capability. The bar methods instead build a fresh
 * handler through copyFluidFromStack and scale the stored amount to a width of up to 13. The four
 * nested classes differ only in which CAPACITY they use.
 */
package geni.witherutilstank.block;

import geni.witherutilsbase.capabilities.FluidHandlerCapabilityStack;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandler;

public class WitherTankBlockItem extends BlockItem {

    public WitherTankBlockItem(Block blockIn, Item.Properties builder) {
        super(blockIn, builder);
    }

    /**
     * Same fixed value for every stack and tier, whatever the fill level.
     */
    @Override
    public int m_142159_(ItemStack stack) {
        return 11393254;

    }

    /**
     * When tank 0 holds a non-empty fluid, adds two lines and returns without calling super. The
     * first line uses the item's key with ".desc" appended. The second is a gray line such as
     * "Water 6000/16000", built from the display name, amount and capacity. An empty or missing
     * tank falls through to super's tooltip only.
     */
    @Override
    @OnlyIn(Dist.CLIENT)
    public void m_7373_(ItemStack stack, Level worldIn, List<Component> tooltip,
                                TooltipFlag flagIn) {
        // A null side asks for the capability regardless of face, and orElse(null) turns an absent
        // capability into the null checked below.
        IFluidHandler storage = stack
                .getCapability(CapabilityFluidHandler.FLUID_HANDLER_ITEM_CAPABILITY, null).orElse(null);
        if (storage != null) {
            FluidStack fs = storage.getFluidInTank(0);
            if (fs != null && !fs.isEmpty()) {
                TranslatableComponent descriptionText = new TranslatableComponent(this.m_5524_() + ".desc");
                descriptionText.m_130940_(ChatFormatting.LIGHT_PURPLE);

                // The composed text is used as a translation key; when no translation matches, the
                // key text itself is shown, so the line appears as written.
                TranslatableComponent amountText = new TranslatableComponent(fs.getDisplayName().getString() + " " + fs.getAmount() + '/'
                        + storage.getTankCapacity(0));
                amountText.m_130940_(ChatFormatting.GRAY);
                tooltip.add(descriptionText);
                tooltip.add(amountText);
                return;
            }
        }

        super.m_7373_(stack, worldIn, tooltip, flagIn);
    }

    /**
     * Basic tier item; the other three tiers repeat these four methods with their own CAPACITY.
     */
    public static class Basic extends WitherTankBlockItem {

        public Basic(Block blockIn, Item.Properties builder) {
            super(blockIn, builder);
        }

        @Override
        public ICapabilityProvider initCapabilities(ItemStack stack, CompoundTag nbt) {
            return new FluidHandlerCapabilityStack(stack, WitherTankBlockEntity.Basic.CAPACITY);
        }

        @Override
        public boolean m_142522_(final ItemStack stack) {
            // Shows the bar when the tank holds any fluid
            FluidStack fstack = copyFluidFromStack(stack);
            // A null result, from a stack with no m_41783_ data or no fluid, hides the bar.
            return fstack != null && fstack.getAmount() > 0;
        }

        @Override
        public int m_142158_(final ItemStack stack) {
            try {
                // No width for an empty tank, growing as it fills
                FluidStack fstack = copyFluidFromStack(stack);
                // Float arithmetic keeps the fraction. With CAPACITY 16000 and 6000 stored, 4.875
                // rounds to 5, where int division would give 4. A full tank gives 13.
                float qty = fstack.getAmount();
                return Math.round(qty * 13.0F / WitherTankBlockEntity.Basic.CAPACITY);
            } catch (Throwable e) {
                // Catch the null pointer error when no fluid is stored
                return 1;
            }

        }

        /**
         * Builds a new FluidHandlerCapabilityStack over the stack on each call instead of fetching
         * the attached capability, and returns its fluid. Returns null when m_41783_ gives null or
         * the handler reports no fluid. Both callers treat null as empty: the bar is hidden, and
         * the width becomes 1 through the caught exception.
         */
        public static FluidStack copyFluidFromStack(ItemStack stack) {
            if (stack.m_41783_() != null) {
                FluidHandlerCapabilityStack handler = new FluidHandlerCapabilityStack(stack,
                        WitherTankBlockEntity.Basic.CAPACITY);
                FluidStack fstack = handler.getFluid();
                if (fstack == null) {
                    return null;
                } else {
                    return handler.getFluid();
                }
            }
            return null;
        }
    }

    /**
     * Normal tier: the same logic as Basic with Normal.CAPACITY.
     */
    public static class Normal extends WitherTankBlockItem {

        public Normal(Block blockIn, Item.Properties builder) {
            super(blockIn, builder);
        }

        @Override
        public ICapabilityProvider initCapabilities(ItemStack stack, CompoundTag nbt) {
            // Sized by Normal.CAPACITY, matching the placed Normal tank.
            return new FluidHandlerCapabilityStack(stack, WitherTankBlockEntity.Normal.CAPACITY);
        }

        @Override
        public boolean m_142522_(final ItemStack stack) {
            // Shows the bar when the tank holds any fluid
            FluidStack fstack = copyFluidFromStack(stack);
            return fstack != null && fstack.getAmount() > 0;
        }

        @Override
        public int m_142158_(final ItemStack stack) {
            try {
                // No width for an empty tank, growing as it fills
                FluidStack fstack = copyFluidFromStack(stack);
                float qty = fstack.getAmount();
                // With a Normal.CAPACITY of 32000 and 8000 stored, 8000 * 13 / 32000 = 3.25, which
                // rounds to 3.
                return Math.round(qty * 13.0F / WitherTankBlockEntity.Normal.CAPACITY);
            } catch (Throwable e) {
                // Catch the null pointer error when no fluid is stored
                return 1;
            }

        }

        /**
         * Same steps as Basic's version, with the handler sized by Normal.CAPACITY, the value
         * initCapabilities uses.
         */
        public static FluidStack copyFluidFromStack(ItemStack stack) {
            if (stack.m_41783_() != null) {
                FluidHandlerCapabilityStack handler = new FluidHandlerCapabilityStack(stack,
                        WitherTankBlockEntity.Normal.CAPACITY);
                FluidStack fstack = handler.getFluid();
                if (fstack == null) {
                    return null;
                } else {
                    return handler.getFluid();
                }
            }
            return null;
        }
    }

    /**
     * Advanced tier: the same logic as Basic with Advanced.CAPACITY.
     */
    public static class Advanced extends WitherTankBlockItem {

        public Advanced(Block blockIn, Item.Properties builder) {
            super(blockIn, builder);
        }

        @Override
        public ICapabilityProvider initCapabilities(ItemStack stack, CompoundTag nbt) {
            // Sized by Advanced.CAPACITY, matching the placed Advanced tank.
            return new FluidHandlerCapabilityStack(stack, WitherTankBlockEntity.Advanced.CAPACITY);
        }

        @Override
        public boolean m_142522_(final ItemStack stack) {
            // Shows the bar when the tank holds any fluid
            FluidStack fstack = copyFluidFromStack(stack);
            return fstack != null && fstack.getAmount() > 0;
        }

        @Override
        public int m_142158_(final ItemStack stack) {
            try {
                // No width for an empty tank, growing as it fills
                FluidStack fstack = copyFluidFromStack(stack);
                float qty = fstack.getAmount();
                // A full tank gives qty equal to CAPACITY and so 13; half full gives 6.5, which
                // Math.round takes up to 7.
                return Math.round(qty * 13.0F / WitherTankBlockEntity.Advanced.CAPACITY);
            } catch (Throwable e) {
                // Catch the null pointer error when no fluid is stored
                return 1;
            }

        }

        /**
         * Same steps as Basic's version, with the handler sized by Advanced.CAPACITY.
         */
        public static FluidStack copyFluidFromStack(ItemStack stack) {
            if (stack.m_41783_() != null) {
                FluidHandlerCapabilityStack handler = new FluidHandlerCapabilityStack(stack,
                        WitherTankBlockEntity.Advanced.CAPACITY);
                FluidStack fstack = handler.getFluid();
                if (fstack == null) {
                    return null;
                } else {
                    return handler.getFluid();
                }
            }
            return null;
        }
    }

    /**
     * Ultra tier: the same logic as Basic with Ultra.CAPACITY.
     */
    public static class Ultra extends WitherTankBlockItem {

        public Ultra(Block blockIn, Item.Properties builder) {
            super(blockIn, builder);
        }

        @Override
        public ICapabilityProvider initCapabilities(ItemStack stack, CompoundTag nbt) {
            // Sized by Ultra.CAPACITY, matching the placed Ultra tank.
            return new FluidHandlerCapabilityStack(stack, WitherTankBlockEntity.Ultra.CAPACITY);
        }

        @Override
        public boolean m_142522_(final ItemStack stack) {
            // Shows the bar when the tank holds any fluid
            FluidStack fstack = copyFluidFromStack(stack);
            return fstack != null && fstack.getAmount() > 0;
        }

        @Override
        public int m_142158_(final ItemStack stack) {
            try {
                // No width for an empty tank, growing as it fills
                FluidStack fstack = copyFluidFromStack(stack);
                float qty = fstack.getAmount();
                // A very small amount, such as 1 in a 64000 tank, gives about 0.0002, which rounds
                // to 0, so the bar can be shown while its width is 0.
                return Math.round(qty * 13.0F / WitherTankBlockEntity.Ultra.CAPACITY);
            } catch (Throwable e) {
                // Catch the null pointer error when no fluid is stored
                return 1;
            }

        }

        /**
         * Same steps as Basic's version, with the handler sized by Ultra.CAPACITY.
         */
        public static FluidStack copyFluidFromStack(ItemStack stack) {
            if (stack.m_41783_() != null) {
                FluidHandlerCapabilityStack handler = new FluidHandlerCapabilityStack(stack,
                        WitherTankBlockEntity.Ultra.CAPACITY);
                FluidStack fstack = handler.getFluid();
                if (fstack == null) {
                    return null;
                } else {
                    return handler.getFluid();
                }
            }
            return null;
        }
    }

}
