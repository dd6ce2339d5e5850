// Stand-in for Minecraft's SoundInstance (stubs/): a sound the client plays.
package net.minecraft.client.resources.sounds;

public interface SoundInstance {
    enum Attenuation { NONE, LINEAR }
}
