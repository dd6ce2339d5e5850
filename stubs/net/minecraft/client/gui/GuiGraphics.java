// Stand-in for Minecraft's GuiGraphics (stubs/): records drawn text and items at their on-screen positions instead of rendering.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.ChatFormatting;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    public record Text(String text, int x, int y, int color) {}
    public record Item(ItemStack stack, int x, int y) {}

    private final Font font;
    private final PoseStack pose = new PoseStack();
    private final List<Text> texts = new ArrayList<>();
    private final List<Item> items = new ArrayList<>();
    private int fills;

    public GuiGraphics(Font font) { this.font = font; }

    public PoseStack m_280168_() { return pose; }

    /**
     * A fill only adds to a counter here, while Minecraft's GuiGraphics paints the rectangle in
     * the given colour.
     */
    public void m_280509_(int x1, int y1, int x2, int y2, int color) { fills++; }

    public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
        texts.add(new Text(ChatFormatting.m_126649_(text), mapX(x), mapY(y), color));
        return x + font.m_92895_(text);
    }

    public void m_280480_(ItemStack stack, int x, int y) { items.add(new Item(stack, mapX(x), mapY(y))); }

    private int mapX(int x) { return Math.round(pose.mapX(x)); }
    private int mapY(int y) { return Math.round(pose.mapY(y)); }

    public List<Text> texts() { return texts; }
    public List<Item> items() { return items; }
    public int fills() { return fills; }
    public Font font() { return font; }
}
