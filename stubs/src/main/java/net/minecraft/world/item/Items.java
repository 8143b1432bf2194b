// Stand-in for Minecraft's Items: the buckets.
package net.minecraft.world.item;

import net.minecraft.world.level.material.Fluids;

public class Items {
    public static final Item BUCKET = new BucketItem(Fluids.EMPTY);
    public static final Item WATER_BUCKET = new BucketItem(Fluids.WATER);
    public static final Item LAVA_BUCKET = new BucketItem(Fluids.LAVA);
}
