// Replacement for the base library's ItemRegistry: its wrench.
package geni.witherutilsbase.registry;

import geni.witherutilsbase.common.item.wrench.WrenchItem;
import java.util.function.Supplier;
import net.minecraft.world.item.Item;

public class ItemRegistry {
    private static final WrenchItem WRENCH_ITEM = new WrenchItem(new Item.Properties());
    public static final Supplier<WrenchItem> WRENCH = () -> WRENCH_ITEM;
}
