// Stand-in for Minecraft's Font (stubs/): a fixed-width font, 6 px per visible character and 9 px per line.
package net.minecraft.client.gui;

import net.minecraft.ChatFormatting;

public class Font {

    /** Width in pixels, ignoring section-sign formatting codes. */
    public int m_92895_(String text) {
        return text == null ? 0 : ChatFormatting.m_126649_(text).length() * 6;
    }

    /** The longest prefix of text no wider than maxWidth. */
    public String m_92834_(String text, int maxWidth) {
        for (int end = text.length(); end > 0; end--) {
            if (m_92895_(text.substring(0, end)) <= maxWidth) return text.substring(0, end);
        }
        return "";
    }
}
