// Stand-in for Minecraft's EditBox (stubs/): a one-line text field that takes typed characters and backspace while focused.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    private final Font font;
    private String value = "";
    private Component hint;
    private Consumer<String> responder;

    public EditBox(Font font, int x, int y, int w, int h, Component message) {
        super(x, y, w, h, message);
        this.font = font;
    }

    public void m_257771_(Component hint) { this.hint = hint; }
    public void m_94151_(Consumer<String> responder) { this.responder = responder; }
    public String m_94155_() { return value; }

    private void respond() { if (responder != null) responder.accept(value); }

    @Override
    public boolean m_5534_(char c, int modifiers) {
        if (!focused || Character.isISOControl(c) || c == '\u00a7') return false;
        // Each typed character goes on the end, with no length limit, while Minecraft's EditBox
        // inserts at the cursor and stops at 32 characters by default.
        value += c;
        respond();
        return true;
    }

    @Override
    public boolean m_7933_(int key, int scanCode, int modifiers) {
        if (!focused || key != 259) return false;
        if (!value.isEmpty()) {
            value = value.substring(0, value.length() - 1);
            respond();
        }
        return true;
    }

    @Override
    public boolean m_6375_(double mx, double my, int button) {
        focused = isMouseOver(mx, my);
        return focused;
    }

    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        g.m_280509_(x, y, x + width, y + height, 0xFF000000);
        int ty = y + (height - 8) / 2;
        if (!value.isEmpty()) g.m_280056_(font, value, x + 4, ty, 0xE0E0E0, true);
        else if (!focused && hint != null) g.m_280056_(font, hint.getString(), x + 4, ty, 0x707070, false);
    }
}
