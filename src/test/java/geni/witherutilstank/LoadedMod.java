/*
 * Gives every test class one shared, loaded copy of the mod: the static initialiser writes the
 * config into a fresh temporary directory and loads against it before any subclass test runs. The
 * helpers look blocks and items up by path under the mod's namespace and place a tank by running
 * its BlockItem placement with a new player.
 */
package geni.witherutilstank;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Loads the mod once per JVM, with a config file that makes the Basic tank hold 4 buckets; each test class
 * extends it.
 */
abstract class LoadedMod {
    static final List<String> TANKS = List.of("withertank_basic", "withertank_normal", "withertank_advanced", "withertank_ultra");
    /**
     * Indexed like TANKS and given in mB, so the config's 4 buckets become 4000, and LoadingTest
     * expects the file's Ultra value of 100 to come out as 64000.
     */
    static final List<Integer> CAPACITIES = List.of(4000, 16000, 32000, 64000);
    static final Path CONFIG_DIR;

    static {
        try {
            CONFIG_DIR = Files.createTempDirectory("config");
            Files.writeString(CONFIG_DIR.resolve("witherutilstank-common.toml"), "[General]\ntankBasicCapacity = 4\ntankUltraCapacity = 100\n");
            ModLoader.load(Dist.CLIENT, CONFIG_DIR);
        } catch (Exception e) {
            // Wrapping the checked exception makes the class, and every test class extending it,
            // fail to initialise.
            throw new ExceptionInInitializerError(e);
        }
    }

    static Block block(String name) {
        return ForgeRegistries.BLOCKS.getValue("witherutilstank:" + name);
    }

    static Item item(String name) {
        return ForgeRegistries.ITEMS.getValue("witherutilstank:" + name);
    }

    static void place(Level level, BlockPos pos, String name) {
        place(level, pos, new ItemStack(item(name)));
    }

    static void place(Level level, BlockPos pos, ItemStack stack) {
        ((BlockItem) stack.m_41720_()).place(level, pos, new Player(level), stack);
    }
}
