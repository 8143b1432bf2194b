// Stand-in for Minecraft's Player: items in hands, a crouching flag and the sounds it played.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    public final List<SoundEvent> sounds = new ArrayList<>();
    private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
    private boolean crouching;

    public Player(Level level) {
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return hands.getOrDefault(hand, ItemStack.EMPTY);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        hands.put(hand, stack);
    }

    public boolean m_6047_() {
        return crouching;
    }

    public void setCrouching(boolean crouching) {
        this.crouching = crouching;
    }

    /**
     * Only records the sound; volume and pitch are ignored and nothing is played.
     */
    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        sounds.add(sound);
    }
}
