// Stand-in for Minecraft's Component: text shown to the player.
package net.minecraft.network.chat;

public interface Component {
    String getString();
}
