/*
 * Draws Wither tanks on the client: each nested renderer handles one tank tier, first drawing a
 * sides item model chosen by the tile's auto-output flag, then, if the tank's fluid handler holds
 * fluid in slot 0, drawing a fluid model whose y argument follows the tank's fill scale. The four
 * nested classes share no state and run the same steps, differing only in the block entity type
 * they accept, so a change to one tier's drawing has to be copied to the other three to keep the
 * tiers alike. Each transform block opens with m_85836_ and closes with m_85849_, and every early
 * return comes before the fluid block's m_85836_, so no path leaves one of them unmatched.
 */
package geni.witherutilstank.block;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Vector3f;

import geni.witherutilsbase.client.render.FluidTankRenderType;
import geni.witherutilsbase.common.base.WitherBlockEntity;
import geni.witherutilsbase.common.util.UtilFluid;
import geni.witherutilsbase.common.util.UtilRender;
import geni.witherutilsbase.common.util.UtilRenderItem;
import geni.witherutilstank.registry.BlockRegistry;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandler;

/**
 * Accepts any WitherBlockEntity; the tier-specific drawing lives in the nested Basic, Normal,
 * Advanced and Ultra classes.
 */
public class WitherTankRenderer implements BlockEntityRenderer<WitherBlockEntity> {

    public WitherTankRenderer(BlockEntityRendererProvider.Context context) {}

    @Override
    public void m_6922_(WitherBlockEntity tile, float partialTicks, PoseStack matrix, MultiBufferSource renderer, int light, int overlayLight) {
        if (tile != null && tile.m_58898_())
            return;
    }

    /**
     * Renderer for the Basic tier; Normal, Advanced and Ultra below repeat this body line for line
     * with only the tile type changed.
     */
    public static class Basic implements BlockEntityRenderer<WitherTankBlockEntity.Basic> {
        public Basic(BlockEntityRendererProvider.Context context){}

        @Override
        public void m_6922_(WitherTankBlockEntity.Basic tile, float partialTicks, PoseStack matrix, MultiBufferSource renderer, int light, int overlayLight) {
            // center and size are fetched on every call and shared by the sides block and the
            // fluid block, so both are placed relative to the same base values.
            Vector3f center = UtilRenderItem.getCenterScaled();
            float size = UtilRenderItem.getSizeScaled();

            matrix.m_85836_();
            // The arguments add 0.5 to each center component, while the fluid block adds 0.125;
            // with a center of (0,0,0) they come to (0.5,0.5,0.5) here and (0.125,0.125,0.125)
            // there.
            matrix.m_85837_(center.m_122239_() + 0.5F, center.m_122260_() + 0.5F, center.m_122269_() + 0.5F);
            // Auto-output on picks the WITHERTANKSIDESOUT model and off picks WITHERTANKSIDES; a
            // new ItemStack is built on each call and drawn with NONE transforms, the block's
            // light and OverlayTexture.f_118083_.
            if(tile.getAutoOutput())
                Minecraft.m_91087_().m_91291_().m_174269_(new ItemStack(BlockRegistry.WITHERTANKSIDESOUT), ItemTransforms.TransformType.NONE, light, OverlayTexture.f_118083_, matrix, renderer, 0);
            else
                Minecraft.m_91087_().m_91291_().m_174269_(new ItemStack(BlockRegistry.WITHERTANKSIDES), ItemTransforms.TransformType.NONE, light, OverlayTexture.f_118083_, matrix, renderer, 0);
            matrix.m_85849_();

            //region render fluid
            IFluidHandler handler = tile.getCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, null).orElse(null);
            // Only tank 0 is read, so any further tanks the handler exposes are not drawn; a
            // missing handler or a null stack ends drawing here.
            if(handler == null || handler.getFluidInTank(0) == null)
                return;

            FluidStack fluid = handler.getFluidInTank(0);
            // An empty stack ends drawing too, leaving just the sides model for a tank with no
            // fluid.
            if(fluid.isEmpty())
                return;

            matrix.m_85836_();
            matrix.m_85837_(center.m_122239_() + 0.125F, center.m_122260_() + 0.125F, center.m_122269_() + 0.125F);
            // Across the two calls the x and z arguments are size + 0.75 and size + 1.0, while the
            // second call's y argument is size plus UtilFluid.getScale of the tank, so only y
            // depends on the fill; if size were 0 and getScale gave 0.5, the per-axis pairs would
            // be (0.75, 1.0), (0.75, 0.5) and (0.75, 1.0).
            matrix.m_85841_(size + 0.75F, size + 0.75F, size + 0.75F);
            matrix.m_85841_(size + 1.0F, size + UtilFluid.getScale(tile.getTank()), size + 1.0F);

            // Fluid vertices go to the FluidTankRenderType.RESIZABLE buffer rather than the
            // buffers the sides item model drew into.
            VertexConsumer buffer = renderer.m_6299_(FluidTankRenderType.RESIZABLE);
            // The model is fetched per call for this fluid with 1399 as its second argument,
            // colour comes from the fluid with 0.1F as the second argument, and the block light is
            // passed through calculateGlowLight together with the fluid rather than used as is.
            UtilRender.renderObject(UtilFluid.getFluidModel(fluid, 1399), matrix, buffer, UtilRender.getColorARGB(fluid, 0.1F), UtilRender.calculateGlowLight(light, fluid));

            matrix.m_85849_();
            //endregion
        }
    }

    /**
     * Same steps as Basic, for the Normal tier's block entity; keep edits in step with the other
     * tiers.
     */
    public static class Normal implements BlockEntityRenderer<WitherTankBlockEntity.Normal> {
        public Normal(BlockEntityRendererProvider.Context context){}

        @Override
        public void m_6922_(WitherTankBlockEntity.Normal tile, float partialTicks, PoseStack matrix, MultiBufferSource renderer, int light, int overlayLight) {
            Vector3f center = UtilRenderItem.getCenterScaled();
            float size = UtilRenderItem.getSizeScaled();

            matrix.m_85836_();
            matrix.m_85837_(center.m_122239_() + 0.5F, center.m_122260_() + 0.5F, center.m_122269_() + 0.5F);
            if(tile.getAutoOutput())
                Minecraft.m_91087_().m_91291_().m_174269_(new ItemStack(BlockRegistry.WITHERTANKSIDESOUT), ItemTransforms.TransformType.NONE, light, OverlayTexture.f_118083_, matrix, renderer, 0);
            else
                Minecraft.m_91087_().m_91291_().m_174269_(new ItemStack(BlockRegistry.WITHERTANKSIDES), ItemTransforms.TransformType.NONE, light, OverlayTexture.f_118083_, matrix, renderer, 0);
            matrix.m_85849_();

            //region render fluid
            IFluidHandler handler = tile.getCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, null).orElse(null);
            if(handler == null || handler.getFluidInTank(0) == null)
                return;

            FluidStack fluid = handler.getFluidInTank(0);
            if(fluid.isEmpty())
                return;

            matrix.m_85836_();
            matrix.m_85837_(center.m_122239_() + 0.125F, center.m_122260_() + 0.125F, center.m_122269_() + 0.125F);
            matrix.m_85841_(size + 0.75F, size + 0.75F, size + 0.75F);
            matrix.m_85841_(size + 1.0F, size + UtilFluid.getScale(tile.getTank()), size + 1.0F);

            VertexConsumer buffer = renderer.m_6299_(FluidTankRenderType.RESIZABLE);
            UtilRender.renderObject(UtilFluid.getFluidModel(fluid, 1399), matrix, buffer, UtilRender.getColorARGB(fluid, 0.1F), UtilRender.calculateGlowLight(light, fluid));

            matrix.m_85849_();
            //endregion
        }
    }

    /**
     * Same steps as Basic, for the Advanced tier's block entity; keep edits in step with the other
     * tiers.
     */
    public static class Advanced implements BlockEntityRenderer<WitherTankBlockEntity.Advanced> {
        public Advanced(BlockEntityRendererProvider.Context context){}

        @Override
        public void m_6922_(WitherTankBlockEntity.Advanced tile, float partialTicks, PoseStack matrix, MultiBufferSource renderer, int light, int overlayLight) {
            Vector3f center = UtilRenderItem.getCenterScaled();
            float size = UtilRenderItem.getSizeScaled();

            matrix.m_85836_();
            matrix.m_85837_(center.m_122239_() + 0.5F, center.m_122260_() + 0.5F, center.m_122269_() + 0.5F);
            if(tile.getAutoOutput())
                Minecraft.m_91087_().m_91291_().m_174269_(new ItemStack(BlockRegistry.WITHERTANKSIDESOUT), ItemTransforms.TransformType.NONE, light, OverlayTexture.f_118083_, matrix, renderer, 0);
            else
                Minecraft.m_91087_().m_91291_().m_174269_(new ItemStack(BlockRegistry.WITHERTANKSIDES), ItemTransforms.TransformType.NONE, light, OverlayTexture.f_118083_, matrix, renderer, 0);
            matrix.m_85849_();

            //region render fluid
            IFluidHandler handler = tile.getCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, null).orElse(null);
            if(handler == null || handler.getFluidInTank(0) == null)
                return;

            FluidStack fluid = handler.getFluidInTank(0);
            if(fluid.isEmpty())
                return;

            matrix.m_85836_();
            matrix.m_85837_(center.m_122239_() + 0.125F, center.m_122260_() + 0.125F, center.m_122269_() + 0.125F);
            matrix.m_85841_(size + 0.75F, size + 0.75F, size + 0.75F);
            matrix.m_85841_(size + 1.0F, size + UtilFluid.getScale(tile.getTank()), size + 1.0F);

            VertexConsumer buffer = renderer.m_6299_(FluidTankRenderType.RESIZABLE);
            UtilRender.renderObject(UtilFluid.getFluidModel(fluid, 1399), matrix, buffer, UtilRender.getColorARGB(fluid, 0.1F), UtilRender.calculateGlowLight(light, fluid));

            matrix.m_85849_();
            //endregion
        }
    }

    /**
     * Same steps as Basic, for the Ultra tier's block entity; keep edits in step with the other
     * tiers.
     */
    public static class Ultra implements BlockEntityRenderer<WitherTankBlockEntity.Ultra> {
        public Ultra(BlockEntityRendererProvider.Context context){}

        @Override
        public void m_6922_(WitherTankBlockEntity.Ultra tile, float partialTicks, PoseStack matrix, MultiBufferSource renderer, int light, int overlayLight) {
            Vector3f center = UtilRenderItem.getCenterScaled();
            float size = UtilRenderItem.getSizeScaled();

            matrix.m_85836_();
            matrix.m_85837_(center.m_122239_() + 0.5F, center.m_122260_() + 0.5F, center.m_122269_() + 0.5F);
            if(tile.getAutoOutput())
                Minecraft.m_91087_().m_91291_().m_174269_(new ItemStack(BlockRegistry.WITHERTANKSIDESOUT), ItemTransforms.TransformType.NONE, light, OverlayTexture.f_118083_, matrix, renderer, 0);
            else
                Minecraft.m_91087_().m_91291_().m_174269_(new ItemStack(BlockRegistry.WITHERTANKSIDES), ItemTransforms.TransformType.NONE, light, OverlayTexture.f_118083_, matrix, renderer, 0);
            matrix.m_85849_();

            //region render fluid
            IFluidHandler handler = tile.getCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, null).orElse(null);
            if(handler == null || handler.getFluidInTank(0) == null)
                return;

            FluidStack fluid = handler.getFluidInTank(0);
            if(fluid.isEmpty())
                return;

            matrix.m_85836_();
            matrix.m_85837_(center.m_122239_() + 0.125F, center.m_122260_() + 0.125F, center.m_122269_() + 0.125F);
            matrix.m_85841_(size + 0.75F, size + 0.75F, size + 0.75F);
            matrix.m_85841_(size + 1.0F, size + UtilFluid.getScale(tile.getTank()), size + 1.0F);

            VertexConsumer buffer = renderer.m_6299_(FluidTankRenderType.RESIZABLE);
            UtilRender.renderObject(UtilFluid.getFluidModel(fluid, 1399), matrix, buffer, UtilRender.getColorARGB(fluid, 0.1F), UtilRender.calculateGlowLight(light, fluid));

            matrix.m_85849_();
            //endregion
        }
    }
}
