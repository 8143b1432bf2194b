/*
 * Registers one item per block from BlockRegistry, reusing each block's registry name so block and
 * item share an id. Side blocks get plain BlockItems and tiers get the matching
 * WitherTankBlockItem subclass; every item wraps a block field that must already hold its
 * registered block.
 */
package geni.witherutilstank.registry;

import geni.witherutilsbase.registry.TabRegistry;
import geni.witherutilstank.block.WitherTankBlockItem;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.IForgeRegistry;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ItemRegistry {

    @SubscribeEvent
    public static void onItemsRegistry(final RegistryEvent.Register<Item> event) {
        IForgeRegistry<Item> r = event.getRegistry();

        // The side items pass null to m_41491_ where the tier items pass TabRegistry.TABWU_MAIN,
        // so only the four tanks are given that tab.
        r.register(new BlockItem(BlockRegistry.WITHERTANKSIDES, new Item.Properties().m_41491_(null)).setRegistryName("withertank_sides"));
        r.register(new BlockItem(BlockRegistry.WITHERTANKSIDESOUT, new Item.Properties().m_41491_(null)).setRegistryName("withertank_sides_out"));
        r.register(new WitherTankBlockItem.Basic(BlockRegistry.WITHERTANKBASIC, new Item.Properties().m_41491_(TabRegistry.TABWU_MAIN)).setRegistryName("withertank_basic"));
        r.register(new WitherTankBlockItem.Normal(BlockRegistry.WITHERTANKNORMAL, new Item.Properties().m_41491_(TabRegistry.TABWU_MAIN)).setRegistryName("withertank_normal"));
        r.register(new WitherTankBlockItem.Advanced(BlockRegistry.WITHERTANKADVANCED, new Item.Properties().m_41491_(TabRegistry.TABWU_MAIN)).setRegistryName("withertank_advanced"));
        r.register(new WitherTankBlockItem.Ultra(BlockRegistry.WITHERTANKULTRA, new Item.Properties().m_41491_(TabRegistry.TABWU_MAIN)).setRegistryName("withertank_ultra"));
    }
}
