// Stand-in for Minecraft's Fluid, with Forge's attributes.
package net.minecraft.world.level.material;

import net.minecraftforge.fluids.FluidAttributes;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Fluid extends ForgeRegistryEntry<Fluid> {
    private final FluidAttributes attributes;

    public Fluid(FluidAttributes attributes) {
        this.attributes = attributes;
    }

    public FluidAttributes getAttributes() {
        return attributes;
    }
}
