// Stand-in for Minecraft's client: holds the item renderer.
package net.minecraft.client;

import net.minecraft.client.renderer.entity.ItemRenderer;

/**
 * An instance exists here from class load, unlike the game, where it appears only once the client
 * starts.
 */
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    private final ItemRenderer itemRenderer = new ItemRenderer();

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    public ItemRenderer m_91291_() {
        return itemRenderer;
    }
}
