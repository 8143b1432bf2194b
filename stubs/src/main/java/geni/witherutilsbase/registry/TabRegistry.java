// Replacement for the base library's TabRegistry: its creative tab.
package geni.witherutilsbase.registry;

import net.minecraft.world.item.CreativeModeTab;

public class TabRegistry {
    public static final CreativeModeTab TABWU_MAIN = new CreativeModeTab();
}
