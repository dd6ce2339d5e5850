// Stand-in for Minecraft's RandomSource (stubs/): only made, never drawn from, here.
package net.minecraft.util;

public class RandomSource {
    public static RandomSource m_216327_() { return new RandomSource(); }
}
