// Stand-in for Minecraft's ItemRenderer: records the stacks it was asked to draw.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.world.item.ItemStack;

public class ItemRenderer {
    public final List<ItemStack> rendered = new ArrayList<>();

    /**
     * Only records the stack; nothing is drawn and every other argument is ignored.
     */
    public void m_174269_(ItemStack stack, ItemTransforms.TransformType type, int light, int overlay, PoseStack pose, MultiBufferSource buffers, int seed) {
        rendered.add(stack);
    }
}
