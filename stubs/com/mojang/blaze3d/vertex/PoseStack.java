// Stand-in for Minecraft's PoseStack (stubs/): a stack of 2D translate/scale entries that GuiGraphics maps drawn coordinates through.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
    /** Each entry is {tx, ty, sx, sy}: a point (x, y) lands at (tx + x*sx, ty + y*sy). */
    private final Deque<float[]> stack = new ArrayDeque<>();

    public PoseStack() { stack.push(new float[] {0, 0, 1, 1}); }

    public void m_85836_() { stack.push(stack.peek().clone()); }

    public void m_85849_() {
        if (stack.size() <= 1) throw new IllegalStateException("PoseStack pop without a matching push");
        stack.pop();
    }

    /** Translation is in the current (already scaled) units, as in the game. */
    public void m_252880_(float x, float y, float z) {
        float[] p = stack.peek();
        p[0] += x * p[2];
        p[1] += y * p[3];
    }

    public void m_85841_(float sx, float sy, float sz) {
        float[] p = stack.peek();
        p[2] *= sx;
        p[3] *= sy;
    }

    public float mapX(float x) { float[] p = stack.peek(); return p[0] + x * p[2]; }
    public float mapY(float y) { float[] p = stack.peek(); return p[1] + y * p[3]; }
}
