// Stand-in for Forge's EntityRenderersEvent: keeps the block entity renderers that mods register.
package net.minecraftforge.client.event;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.Event;

/**
 * Providers go into one static map shared by every instance in this stub, unlike Forge, which
 * passes them on to the game's block entity renderer registry.
 */
public class EntityRenderersEvent extends Event {
    public static class RegisterLayerDefinitions extends EntityRenderersEvent {
    }

    public static class RegisterRenderers extends EntityRenderersEvent {
        public static final Map<BlockEntityType<?>, BlockEntityRendererProvider<?>> RENDERERS = new HashMap<>();

        public <T extends BlockEntity> void registerBlockEntityRenderer(BlockEntityType<? extends T> type, BlockEntityRendererProvider<T> provider) {
            RENDERERS.put(type, provider);
        }
    }
}
