// Stand-in for Minecraft's Button (stubs/): a widget that runs its OnPress when clicked, built with Button.builder.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

/**
 * Button adds no drawing of its own, so only the message is recorded at x + 4, while Minecraft's
 * Button draws a sprite and centres its label.
 */
public class Button extends AbstractWidget {
    public interface OnPress { void m_93750_(Button button); }

    private final OnPress onPress;

    protected Button(int x, int y, int w, int h, Component message, OnPress onPress) {
        super(x, y, w, h, message);
        this.onPress = onPress;
    }

    public static Builder m_253074_(Component message, OnPress onPress) { return new Builder(message, onPress); }

    @Override protected void onClick(double mx, double my) { onPress.m_93750_(this); }

    public static class Builder {
        private final Component message;
        private final OnPress onPress;
        private int x, y, w = 150, h = 20;

        Builder(Component message, OnPress onPress) { this.message = message; this.onPress = onPress; }

        public Builder m_252987_(int x, int y, int w, int h) { this.x = x; this.y = y; this.w = w; this.h = h; return this; }
        public Button m_253136_() { return new Button(x, y, w, h, message, onPress); }
    }
}
