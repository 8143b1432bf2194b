// Stand-in for Minecraft's Fluids: empty, water and lava, registered by name.
package net.minecraft.world.level.material;

import net.minecraftforge.fluids.FluidAttributes;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Only three fluids here; Minecraft also registers flowing water and flowing lava.
 */
public class Fluids {
    public static final Fluid EMPTY = register("empty", new FluidAttributes(0, 0, "block.minecraft.air"));
    public static final Fluid WATER = register("water", new FluidAttributes(0xFF3F76E4, 0, "block.minecraft.water"));
    public static final Fluid LAVA = register("lava", new FluidAttributes(0xFFFFFFFF, 15, "block.minecraft.lava"));

    private static Fluid register(String name, FluidAttributes attributes) {
        Fluid fluid = new Fluid(attributes).setRegistryName("minecraft:" + name);
        ForgeRegistries.FLUIDS.register(fluid);
        return fluid;
    }
}
