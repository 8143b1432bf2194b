/*
 * Sets up client-only visuals, loaded only on the client distribution: a renderer for each tier's
 * block entity type and a render layer for the two side blocks. Both handlers read holder fields
 * from the other registries, so those must be filled before these events fire.
 */
package geni.witherutilstank.registry;

import geni.witherutilstank.block.WitherTankRenderer;

import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = "witherutilstank", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientRegistry {

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Each tier's block entity type is paired with the WitherTankRenderer subclass of the same
        // tier.
        event.registerBlockEntityRenderer(BlockEntityRegistry.WITHERTANKBASICBLOCKENTITY, WitherTankRenderer.Basic::new);
        event.registerBlockEntityRenderer(BlockEntityRegistry.WITHERTANKNORMALBLOCKENTITY, WitherTankRenderer.Normal::new);
        event.registerBlockEntityRenderer(BlockEntityRegistry.WITHERTANKADVANCEDBLOCKENTITY, WitherTankRenderer.Advanced::new);
        event.registerBlockEntityRenderer(BlockEntityRegistry.WITHERTANKULTRABLOCKENTITY, WitherTankRenderer.Ultra::new);
    }

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // Only the side blocks get RenderType.m_110466_; the tier blocks keep their default layer.
        ItemBlockRenderTypes.setRenderLayer(BlockRegistry.WITHERTANKSIDES, RenderType.m_110466_());
        ItemBlockRenderTypes.setRenderLayer(BlockRegistry.WITHERTANKSIDESOUT, RenderType.m_110466_());
    }
}
