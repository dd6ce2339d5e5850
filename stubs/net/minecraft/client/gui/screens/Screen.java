// Stand-in for Minecraft's Screen (stubs/): a titled GUI that holds widgets, passes input to them and draws them.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

public class Screen implements Renderable, GuiEventListener {
    protected final Component f_96539_;
    public Minecraft f_96541_;
    protected Font f_96547_;
    public int f_96543_, f_96544_;
    private final List<GuiEventListener> children = new ArrayList<>();
    private final List<Renderable> renderables = new ArrayList<>();

    protected Screen(Component title) { this.f_96539_ = title; }

    public final void m_6575_(Minecraft mc, int width, int height) {
        f_96541_ = mc;
        f_96547_ = mc.f_91062_;
        f_96543_ = width;
        f_96544_ = height;
        children.clear();
        renderables.clear();
        m_7856_();
    }

    protected void m_7856_() {}

    protected <T extends GuiEventListener & Renderable> T m_142416_(T widget) {
        children.add(widget);
        renderables.add(widget);
        return widget;
    }


    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        for (Renderable r : renderables) r.m_88315_(g, mouseX, mouseY, partialTick);
    }

    public void m_280273_(GuiGraphics g) { g.m_280509_(0, 0, f_96543_, f_96544_, 0xC0101010); }

    @Override
    public boolean m_6375_(double mx, double my, int button) {
        for (GuiEventListener child : children) {
            if (child.m_6375_(mx, my, button)) {
                for (GuiEventListener other : children) other.m_93692_(other == child);
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean m_6050_(double mx, double my, double delta) {
        // Each child is offered the scroll in turn, not only the one under the mouse as in
        // Minecraft.
        for (GuiEventListener child : children) if (child.m_6050_(mx, my, delta)) return true;
        return false;
    }

    @Override
    public boolean m_7933_(int key, int scanCode, int modifiers) {
        // Escape always closes here, while Minecraft's Screen first asks shouldCloseOnEsc and also
        // moves focus with Tab.
        if (key == 256) { m_7379_(); return true; }
        GuiEventListener f = focusedChild();
        return f != null && f.m_7933_(key, scanCode, modifiers);
    }

    @Override
    public boolean m_5534_(char c, int modifiers) {
        GuiEventListener f = focusedChild();
        return f != null && f.m_5534_(c, modifiers);
    }

    private GuiEventListener focusedChild() {
        for (GuiEventListener child : children) if (child.m_93696_()) return child;
        return null;
    }

    public void m_7379_() { f_96541_.m_91152_(null); }

}
