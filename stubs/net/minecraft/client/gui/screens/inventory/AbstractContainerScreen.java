// Stand-in for Minecraft's AbstractContainerScreen (stubs/): a screen for an open menu, centred as an imageWidth x imageHeight panel.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    protected int f_97726_ = 176, f_97727_ = 166;
    protected int f_97735_, f_97736_;
    protected final T f_97732_;
    protected final Inventory playerInventory;

    public AbstractContainerScreen(T menu, Inventory inv, Component title) {
        super(title);
        this.f_97732_ = menu;
        this.playerInventory = inv;
    }

    @Override
    protected void m_7856_() {
        f_97735_ = (f_96543_ - f_97726_) / 2;
        f_97736_ = (f_96544_ - f_97727_) / 2;
    }

    @Override
    public void m_88315_(GuiGraphics g, int mx, int my, float partialTick) {
        m_7286_(g, partialTick, mx, my);
        super.m_88315_(g, mx, my, partialTick);
        // Only the labels are drawn in the panel's coordinates, with no slots or their items,
        // while Minecraft's container screen also draws each slot, the carried stack and tooltips.
        g.m_280168_().m_85836_();
        g.m_280168_().m_252880_(f_97735_, f_97736_, 0);
        m_280003_(g, mx, my);
        g.m_280168_().m_85849_();
    }

    protected abstract void m_7286_(GuiGraphics g, float partialTick, int mx, int my);

    protected void m_280003_(GuiGraphics g, int mx, int my) {
        g.m_280056_(f_96547_, f_96539_.getString(), 8, 6, 0x404040, false);
    }

    protected void m_280072_(GuiGraphics g, int mx, int my) {}


    @Override
    public boolean m_7933_(int key, int scanCode, int modifiers) {
        if (super.m_7933_(key, scanCode, modifiers)) return true;
        // 69 is E, the default inventory key: a key nothing focused took closes the screen, as Escape does.
        if (key == 69) { m_7379_(); return true; }
        return false;
    }

    @Override
    public void m_7379_() {
        f_96541_.f_91074_.m_6915_();
        super.m_7379_();
    }
}
