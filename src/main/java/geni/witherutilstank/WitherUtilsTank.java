/*
 * Entry point for the witherutilstank mod. The constructor registers a COMMON config spec from
 * ConfigHandler, stores the mod event bus in a static field, attaches three lifecycle listeners to
 * that bus, and registers the instance on the Forge game bus. All three listener bodies are empty.
 */
package geni.witherutilstank;

import geni.witherutilstank.config.ConfigHandler;

import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLLoadCompleteEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod("witherutilstank")
public class WitherUtilsTank {

    public static final String MODID = "witherutilstank";

    public static final Logger LOGGER = LogManager.getLogger();

    /**
     * Null until the constructor assigns it, so other code reading it must run after mod
     * construction.
     */
    public static IEventBus MEVENT_BUS;

    public WitherUtilsTank() {
        // Register the config handler
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, ConfigHandler.spec);

        // Register the setup method for modloading
        MEVENT_BUS = FMLJavaModLoadingContext.get().getModEventBus();

        // Forge picks the event type for each listener from the parameter type of the method
        // reference.
        MEVENT_BUS.addListener(this::setupCommon);
        MEVENT_BUS.addListener(this::setupEntityModelLayers);
        MEVENT_BUS.addListener(this::loadComplete);


        // Register ourselves for server and other game events we are interested in
        MinecraftForge.EVENT_BUS.register(this);
    }

    private void setupCommon(final FMLCommonSetupEvent event) {

    }

    private void setupEntityModelLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {

    }

    private void loadComplete(FMLLoadCompleteEvent ev){

    }
}
