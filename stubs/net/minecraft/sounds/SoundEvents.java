// Stand-in for Minecraft's SoundEvents (stubs/): the two vanilla sounds that the mod plays.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
    public static final SoundEvent f_11738_ = SoundEvent.m_262824_(new ResourceLocation("block.beacon.deactivate"));
    public static final SoundEvent f_11871_ = SoundEvent.m_262824_(new ResourceLocation("block.note_block.pling"));

    private SoundEvents() {
    }
}
