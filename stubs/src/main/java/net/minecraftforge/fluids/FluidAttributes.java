// Stand-in for Forge's FluidAttributes: colour, light and name of a fluid.
package net.minecraftforge.fluids;

public record FluidAttributes(int color, int luminosity, String translationKey) {
}
