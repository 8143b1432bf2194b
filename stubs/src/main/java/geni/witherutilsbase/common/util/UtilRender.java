// Replacement for the base library's UtilRender: draws a box and works out a fluid's colour and light.
package geni.witherutilsbase.common.util;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.fluids.FluidStack;

public class UtilRender {
    public static void renderObject(VoxelShape model, PoseStack pose, VertexConsumer buffer, int argb, int light) {
        double[] min = {model.minX(), model.minY(), model.minZ()};
        double[] max = {model.maxX(), model.maxY(), model.maxZ()};
        for (int axis = 0; axis < 3; axis++) {
            int u = (axis + 1) % 3, v = (axis + 2) % 3;
            for (int side = 0; side < 2; side++) {
                for (int corner = 0; corner < 4; corner++) {
                    double[] point = new double[3];
                    point[axis] = side == 0 ? min[axis] : max[axis];
                    point[u] = corner == 1 || corner == 2 ? max[u] : min[u];
                    point[v] = corner >= 2 ? max[v] : min[v];
                    pose.vertex(buffer, point[0], point[1], point[2], argb, light);
                }
            }
        }
    }

    public static int getColorARGB(FluidStack fluid, float minAlpha) {
        int color = fluid.getFluid().getAttributes().color();
        return Math.max(color >>> 24, Math.round(minAlpha * 255)) << 24 | color & 0xFFFFFF;
    }

    public static int calculateGlowLight(int light, FluidStack fluid) {
        int blockLight = Math.max(light >> 4 & 15, fluid.getFluid().getAttributes().luminosity());
        return light & ~0xF0 | blockLight << 4;
    }
}
