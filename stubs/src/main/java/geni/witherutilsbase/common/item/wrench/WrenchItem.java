// Replacement for the base library's WrenchItem.
package geni.witherutilsbase.common.item.wrench;

import net.minecraft.world.item.Item;

public class WrenchItem extends Item {
    public WrenchItem(Properties properties) {
        super(properties);
    }
}
