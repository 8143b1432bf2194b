// Stand-in for Minecraft's BlockHitResult: the clicked block and face.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public record BlockHitResult(BlockPos blockPos, Direction m_82434_) {
}
