// Stand-in for Forge's FluidAttributes: colour, light and name of a fluid, and the volume of a bucket.
package net.minecraftforge.fluids;

public record FluidAttributes(int color, int luminosity, String translationKey) {
    public static final int BUCKET_VOLUME = 1000;
}
