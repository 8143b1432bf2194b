// Stand-in for Forge's mod loader: finds, constructs and joins the mods on the class path in Forge's order.
package net.minecraftforge.fml;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLLoadCompleteEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.ObjectHolder;

public class ModLoader {
    private record LoadedMod(String id, IEventBus bus, List<Class<?>> classes) {
    }

    /**
     * Mods load one at a time on this thread in class path order, unlike Forge, which sorts them
     * by dependency.
     */
    public static void load(Dist dist, Path configDir) throws Exception {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        List<LoadedMod> mods = new ArrayList<>();
        for (URL url : Collections.list(loader.getResources("META-INF/mods.toml"))) {
            Path root = Path.of(url.toURI()).getParent().getParent();
            List<Config> declared = new TomlParser().parse(url).get("mods");
            List<Class<?>> classes = new ArrayList<>();
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                    String name = root.relativize(file).toString().replace(File.separatorChar, '.');
                    classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, loader));
                }
            }
            for (Class<?> modClass : classes) {
                Mod mod = modClass.getAnnotation(Mod.class);
                if (mod == null) {
                    continue;
                }
                if (declared.stream().noneMatch(entry -> mod.value().equals(entry.get("modId")))) {
                    throw new IllegalStateException("Mod " + mod.value() + " is not declared in " + url);
                }
                IEventBus bus = new EventBus();
                FMLJavaModLoadingContext.get().setModEventBus(bus);
                ModLoadingContext.get().activeNamespace = mod.value();
                modClass.getConstructor().newInstance();
                for (Class<?> subscriber : classes) {
                    Mod.EventBusSubscriber subscription = subscriber.getAnnotation(Mod.EventBusSubscriber.class);
                    // The subscriber's modid is ignored, so every subscriber in the jar is
                    // registered once for each mod class there; Forge matches the modid.
                    if (subscription != null && Arrays.asList(subscription.value()).contains(dist)) {
                        (subscription.bus() == Mod.EventBusSubscriber.Bus.MOD ? bus : MinecraftForge.EVENT_BUS).register(subscriber);
                    }
                }
                mods.add(new LoadedMod(mod.value(), bus, classes));
            }
        }
        for (ModConfig config : ModLoadingContext.get().configs) {
            config.spec().load(configDir.resolve(config.modId() + "-" + config.type().name().toLowerCase() + ".toml"));
        }
        // Only these three registries get a Register event, so fluids never do, unlike Forge,
        // which fires one for every registry.
        for (IForgeRegistry<?> registry : List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.BLOCK_ENTITIES)) {
            for (LoadedMod mod : mods) {
                ModLoadingContext.get().activeNamespace = mod.id;
                mod.bus.post(new RegistryEvent.Register<>(registry));
            }
            for (LoadedMod mod : mods) {
                fillHolders(mod, registry);
            }
        }
        // Forge also fires the inter-mod enqueue and process events, and a server setup event on
        // dedicated servers; this stub does not.
        List<Event> events = dist == Dist.CLIENT
                ? List.of(new FMLCommonSetupEvent(), new FMLClientSetupEvent(), new EntityRenderersEvent.RegisterLayerDefinitions(), new EntityRenderersEvent.RegisterRenderers(), new FMLLoadCompleteEvent())
                : List.of(new FMLCommonSetupEvent(), new FMLLoadCompleteEvent());
        for (Event event : events) {
            for (LoadedMod mod : mods) {
                mod.bus.post(event);
            }
        }
    }

    private static void fillHolders(LoadedMod mod, IForgeRegistry<?> registry) throws IllegalAccessException {
        for (Class<?> owner : mod.classes) {
            for (Field field : owner.getFields()) {
                ObjectHolder holder = field.getAnnotation(ObjectHolder.class);
                if (holder != null && Modifier.isStatic(field.getModifiers()) && registry.getRegistrySuperType().isAssignableFrom(field.getType())) {
                    String name = holder.value().contains(":") ? holder.value() : mod.id + ":" + holder.value();
                    Object value = registry.getValue(name);
                    if (value == null) {
                        throw new IllegalStateException("Nothing registered as " + name + " for " + field);
                    }
                    field.set(null, value);
                }
            }
        }
    }
}
