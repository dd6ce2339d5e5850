// Stand-in for Minecraft's AbstractWidget (stubs/): a rectangle with a message that can be clicked and focused.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget implements Renderable, GuiEventListener {
    public int x, y, width, height;
    protected Component message;
    protected boolean focused;

    public AbstractWidget(int x, int y, int w, int h, Component message) {
        this.x = x; this.y = y; this.width = w; this.height = h; this.message = message;
    }

    public void m_93666_(Component message) { this.message = message; }
    @Override public void m_93692_(boolean focused) { this.focused = focused; }
    @Override public boolean m_93696_() { return focused; }

    public boolean isMouseOver(double mx, double my) {
        return mx >= x && mx < x + width && my >= y && my < y + height;
    }

    /**
     * The button argument is ignored and no click sound plays, while Minecraft's widget takes only
     * the left button by default and plays one.
     */
    @Override
    public boolean m_6375_(double mx, double my, int button) {
        if (!isMouseOver(mx, my)) return false;
        onClick(mx, my);
        return true;
    }

    protected void onClick(double mx, double my) {}

    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        if (message != null && !message.getString().isEmpty())
            g.m_280056_(g.font(), message.getString(), x + 4, y + (height - 8) / 2, 0xFFFFFF, true);
    }
}
