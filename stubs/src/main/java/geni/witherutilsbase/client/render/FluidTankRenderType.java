// Replacement for the base library's FluidTankRenderType: the render type for resized fluid boxes.
package geni.witherutilsbase.client.render;

import net.minecraft.client.renderer.RenderType;

public class FluidTankRenderType {
    public static final RenderType RESIZABLE = new RenderType();
}
