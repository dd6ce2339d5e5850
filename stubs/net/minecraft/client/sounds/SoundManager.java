// Stand-in for Minecraft's SoundManager (stubs/): plays and stops the client's sounds (there is no audio here).
package net.minecraft.client.sounds;

import net.minecraft.client.resources.sounds.SoundInstance;

public class SoundManager {
    public void m_120367_(SoundInstance sound) { }

    public void m_120399_(SoundInstance sound) { }
}
