// Stand-in for Minecraft's SoundEvents: the sound the wrench plays.
package net.minecraft.sounds;

public class SoundEvents {
    public static final SoundEvent f_12316_ = new SoundEvent();
}
