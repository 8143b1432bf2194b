/*
 * Checks what loading the mod leaves behind. The first test walks the two side-model blocks and
 * the four tank tiers, comparing each block's item, creative tab and render layer, and builds each
 * tier's renderer from the factory registered for its block entity type; it then requires every
 * public field of the two registry classes to be filled. The second test compares the tier
 * capacities with LoadedMod.CAPACITIES and reads back the config file that loading rewrote.
 */
package geni.witherutilstank;

import static org.junit.jupiter.api.Assertions.*;

import geni.witherutilsbase.registry.TabRegistry;
import geni.witherutilstank.block.WitherTankBlockEntity;
import geni.witherutilstank.block.WitherTankRenderer;
import geni.witherutilstank.registry.BlockEntityRegistry;
import geni.witherutilstank.registry.BlockRegistry;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;

import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class LoadingTest extends LoadedMod {
    /**
     * Ordered by tier like LoadedMod.TANKS, so RENDERERS.get(tier) is the class that tier's
     * renderer must have.
     */
    private static final List<Class<?>> RENDERERS = List.of(WitherTankRenderer.Basic.class, WitherTankRenderer.Normal.class, WitherTankRenderer.Advanced.class, WitherTankRenderer.Ultra.class);

    @Test
    void loadingRegistersEveryPartAndFillsTheHolders() throws Exception {
        for (String side : List.of("withertank_sides", "withertank_sides_out")) {
            Block block = block(side);
            assertSame(item(side), block.m_5456_());
            // The side blocks are kept out of every creative tab; RenderTest shows the renderer
            // drawing them as items.
            assertNull(item(side).getTab());
            assertSame(RenderType.m_110466_(), ItemBlockRenderTypes.LAYERS.get(block));
        }
        for (int tier = 0; tier < 4; tier++) {
            Block block = block(TANKS.get(tier));
            assertSame(item(TANKS.get(tier)), block.m_5456_());
            assertSame(TabRegistry.TABWU_MAIN, item(TANKS.get(tier)).getTab());
            // The tank blocks have no entry in the layer map, so the lookup gives null.
            assertNull(ItemBlockRenderTypes.LAYERS.get(block));
            var type = ForgeRegistries.BLOCK_ENTITIES.getValue("witherutilstank:" + TANKS.get(tier));
            // The factory is called with a null context, so building a renderer must not need one.
            assertInstanceOf(RENDERERS.get(tier), EntityRenderersEvent.RegisterRenderers.RENDERERS.get(type).create(null));
        }
        for (Class<?> registry : List.of(BlockRegistry.class, BlockEntityRegistry.class)) {
            for (Field holder : registry.getFields()) {
                // get(null) reads each field as a static one, and the field's name is the failure
                // message, so a failure names the empty holder.
                assertNotNull(holder.get(null), holder.getName());
            }
        }
        assertSame(ForgeRegistries.BLOCK_ENTITIES.getValue("witherutilstank:withertank_ultra"), BlockEntityRegistry.WITHERTANKULTRABLOCKENTITY);
    }

    @Test
    void capacitiesComeFromTheConfigFileClampedAndWrittenBack() throws Exception {
        // Basic comes from the file's 4 buckets, Normal and Advanced from defaults the file
        // lacked, and Ultra's 100 is held to 64 buckets, 64000 mB.
        assertEquals(CAPACITIES, List.of(WitherTankBlockEntity.Basic.CAPACITY, WitherTankBlockEntity.Normal.CAPACITY,
                WitherTankBlockEntity.Advanced.CAPACITY, WitherTankBlockEntity.Ultra.CAPACITY));
        String written = Files.readString(CONFIG_DIR.resolve("witherutilstank-common.toml"));
        // The rewritten file must hold all four keys, with the missing ones added at 16 and 32 and
        // Ultra written back as 64, plus a comment line.
        for (String line : List.of("tankBasicCapacity = 4", "tankNormalCapacity = 16", "tankAdvancedCapacity = 32", "tankUltraCapacity = 64", "#The amount of Fluid the Basic Tank")) {
            assertTrue(written.contains(line), written);
        }
    }
}
