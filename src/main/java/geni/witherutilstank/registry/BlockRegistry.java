/*
 * Registers the six blocks of the tank module, two plain WitherBlock side blocks and four
 * WitherTankBlock tiers, and exposes each through an ObjectHolder field that Forge fills once
 * registration is done. ItemRegistry, BlockEntityRegistry and ClientRegistry all read these
 * fields, so they rely on Forge registering blocks before items and block entity types.
 */
package geni.witherutilstank.registry;

import geni.witherutilsbase.common.base.WitherBlock;
import geni.witherutilstank.block.WitherTankBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.ObjectHolder;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class BlockRegistry {

    @SubscribeEvent
    public static void onBlocksRegistry(final RegistryEvent.Register<Block> event) {
        IForgeRegistry<Block> r = event.getRegistry();
        // Both side blocks use the same bare property setup with no further settings;
        // ClientRegistry later gives exactly these two blocks their own render layer.
        r.register(new WitherBlock(BlockBehaviour.Properties.m_60939_(Material.f_76275_)).setRegistryName("withertank_sides"));
        r.register(new WitherBlock(BlockBehaviour.Properties.m_60939_(Material.f_76275_)).setRegistryName("withertank_sides_out"));
        // The four tiers differ only in the value passed to m_60978_, rising 0.7, 0.8, 0.9, 1.0
        // from basic to ultra, and all set the same SoundType.
        r.register(new WitherTankBlock.Basic(BlockBehaviour.Properties.m_60939_(Material.f_76275_).m_60978_(0.7f).m_60918_(SoundType.f_56744_)).setRegistryName("withertank_basic"));
        r.register(new WitherTankBlock.Normal(BlockBehaviour.Properties.m_60939_(Material.f_76275_).m_60978_(0.8f).m_60918_(SoundType.f_56744_)).setRegistryName("withertank_normal"));
        r.register(new WitherTankBlock.Advanced(BlockBehaviour.Properties.m_60939_(Material.f_76275_).m_60978_(0.9f).m_60918_(SoundType.f_56744_)).setRegistryName("withertank_advanced"));
        r.register(new WitherTankBlock.Ultra(BlockBehaviour.Properties.m_60939_(Material.f_76275_).m_60978_(1.0f).m_60918_(SoundType.f_56744_)).setRegistryName("withertank_ultra"));
    }

    /**
     * Null until Forge injects the block registered as withertank_sides, so code that reads these
     * fields before block registration sees null.
     */
    @ObjectHolder("witherutilstank:withertank_sides")
    public static Block WITHERTANKSIDES;

    @ObjectHolder("witherutilstank:withertank_sides_out")
    public static Block WITHERTANKSIDESOUT;

    /**
     * Typed as the tier subclass so BlockEntityRegistry and ItemRegistry can pass it where that
     * tier's block is expected without a cast.
     */
    @ObjectHolder("witherutilstank:withertank_basic")
    public static WitherTankBlock.Basic WITHERTANKBASIC;

    @ObjectHolder("witherutilstank:withertank_normal")
    public static WitherTankBlock.Normal WITHERTANKNORMAL;

    @ObjectHolder("witherutilstank:withertank_advanced")
    public static WitherTankBlock.Advanced WITHERTANKADVANCED;

    @ObjectHolder("witherutilstank:withertank_ultra")
    public static WitherTankBlock.Ultra WITHERTANKULTRA;
}
