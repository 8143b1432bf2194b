/*
 * Renders a Basic tank and checks what the renderer draws. render builds the renderer from the
 * factory registered for the tank's type and draws it into a recording buffer source, then returns
 * the name of the last item the client's item renderer drew, which is the side model. The buffer
 * source insists on FluidTankRenderType.RESIZABLE and keeps each vertex as {x, y, z, argb, light}.
 * bound then gives the smallest or largest coordinate on one axis over those vertices.
 */
package geni.witherutilstank;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;
import geni.witherutilsbase.client.render.FluidTankRenderType;
import geni.witherutilstank.block.WitherTankBlockEntity;
import geni.witherutilstank.registry.BlockEntityRegistry;

import java.util.ArrayList;
import java.util.DoubleSummaryStatistics;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.fluids.FluidStack;
import org.junit.jupiter.api.Test;

class RenderTest extends LoadedMod {
    /**
     * Packed light with 15 in the upper part and 3 in bits 4 to 7, so a change in the lower part
     * shows whether the renderer raised the block light.
     */
    private static final int LIGHT = 15 << 20 | 3 << 4;
    private final List<double[]> vertices = new ArrayList<>();
    private final MultiBufferSource buffers = type -> {
        assertSame(FluidTankRenderType.RESIZABLE, type);
        return (x, y, z, argb, light) -> vertices.add(new double[] {x, y, z, argb, light});
    };

    @SuppressWarnings("unchecked")
    private String render(BlockEntity tank) {
        // vertices is shared by every render in a test, so it is emptied first; otherwise the
        // bounds would mix two fills.
        vertices.clear();
        ((BlockEntityRenderer<BlockEntity>) EntityRenderersEvent.RegisterRenderers.RENDERERS.get(tank.getType()).create(null))
                .m_6922_(tank, 0, new PoseStack(), buffers, LIGHT, OverlayTexture.f_118083_);
        List<ItemStack> drawn = Minecraft.m_91087_().m_91291_().rendered;
        return drawn.get(drawn.size() - 1).m_41720_().getRegistryName();
    }

    private float bound(int axis, boolean max) {
        DoubleSummaryStatistics values = vertices.stream().mapToDouble(v -> v[axis]).summaryStatistics();
        return (float) (max ? values.getMax() : values.getMin());
    }

    @Test
    void rendererDrawsTheSideModelAndTheFluidScaledToItsLevel() {
        Level level = new Level(false);
        place(level, new BlockPos(0, 0, 0), "withertank_basic");
        WitherTankBlockEntity.Basic tank = (WitherTankBlockEntity.Basic) level.m_7702_(new BlockPos(0, 0, 0));
        assertSame(BlockEntityRegistry.WITHERTANKBASICBLOCKENTITY, tank.getType());

        assertEquals("witherutilstank:withertank_sides", render(tank));
        // An empty tank draws only the side model and no fluid box.
        assertTrue(vertices.isEmpty());

        tank.setFluid(new FluidStack(Fluids.WATER, 2000));
        tank.setAutoOutput(true);
        // With auto-output on, the drawn model switches to the withertank_sides_out variant.
        assertEquals("witherutilstank:withertank_sides_out", render(tank));
        // One box: three axes, two faces each and four corners a face, as UtilRender.renderObject
        // walks them, gives 24 vertices.
        assertEquals(24, vertices.size());
        // 2000 of 4000 mB is half full: the inner box runs from 0.125 to 0.875, 0.75 high, so the
        // fluid's top sits at 0.125 + 0.375 = 0.5.
        assertArrayEquals(new float[] {0.125F, 0.125F, 0.125F, 0.875F, 0.5F, 0.875F},
                new float[] {bound(0, false), bound(1, false), bound(2, false), bound(0, true), bound(1, true), bound(2, true)}, 1e-6F);
        for (double[] vertex : vertices) {
            // For water every vertex carries the same colour, and LIGHT passes through unchanged.
            assertEquals(0xFF3F76E4, (int) vertex[3]);
            assertEquals(LIGHT, (int) vertex[4]);
        }

        tank.setFluid(new FluidStack(Fluids.LAVA, 4000));
        render(tank);
        // A full tank reaches the inner box's top: 0.125 + 0.75 = 0.875.
        assertEquals(0.875F, bound(1, true), 1e-6F);
        // With lava the block part rises from 3 to 15 while the upper 15 stays, as
        // UtilRender.calculateGlowLight keeps the larger of the packed block light and the fluid's
        // luminosity.
        assertEquals(15 << 20 | 15 << 4, (int) vertices.get(0)[4]);
    }
}
