/*
 * Registers one block entity type per tank tier (basic, normal, advanced, ultra) on the mod event
 * bus and exposes each through a static field that Forge fills by id after registration. Each type
 * pairs a WitherTankBlockEntity subclass constructor with the matching tier block read from
 * BlockRegistry, so those block fields must already hold their blocks when this handler runs.
 */
package geni.witherutilstank.registry;

import geni.witherutilstank.block.WitherTankBlockEntity;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.ObjectHolder;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class BlockEntityRegistry {

    /**
     * Stays null until Forge injects the object registered under this id; the id must equal the
     * witherutilstank namespace plus the bare name set in onTileEntityRegistry, or the field is
     * never filled.
     */
    @ObjectHolder("witherutilstank:withertank_basic")
    public static BlockEntityType<WitherTankBlockEntity.Basic> WITHERTANKBASICBLOCKENTITY;

    @ObjectHolder("witherutilstank:withertank_normal")
    public static BlockEntityType<WitherTankBlockEntity.Normal> WITHERTANKNORMALBLOCKENTITY;

    @ObjectHolder("witherutilstank:withertank_advanced")
    public static BlockEntityType<WitherTankBlockEntity.Advanced> WITHERTANKADVANCEDBLOCKENTITY;

    @ObjectHolder("witherutilstank:withertank_ultra")
    public static BlockEntityType<WitherTankBlockEntity.Ultra> WITHERTANKULTRABLOCKENTITY;

    /**
     * Each builder line takes one tier's constructor and that tier's single block, then is named
     * with the bare id that the holder fields above resolve.
     */
    @SubscribeEvent
    public static void onTileEntityRegistry(final RegistryEvent.Register<BlockEntityType<?>> event) {
        IForgeRegistry<BlockEntityType<?>> r = event.getRegistry();
        r.register(BlockEntityType.Builder.m_155273_(WitherTankBlockEntity.Basic::new, BlockRegistry.WITHERTANKBASIC).m_58966_(null).setRegistryName("withertank_basic"));
        r.register(BlockEntityType.Builder.m_155273_(WitherTankBlockEntity.Normal::new, BlockRegistry.WITHERTANKNORMAL).m_58966_(null).setRegistryName("withertank_normal"));
        r.register(BlockEntityType.Builder.m_155273_(WitherTankBlockEntity.Advanced::new, BlockRegistry.WITHERTANKADVANCED).m_58966_(null).setRegistryName("withertank_advanced"));
        r.register(BlockEntityType.Builder.m_155273_(WitherTankBlockEntity.Ultra::new, BlockRegistry.WITHERTANKULTRA).m_58966_(null).setRegistryName("withertank_ultra"));
    }
}
