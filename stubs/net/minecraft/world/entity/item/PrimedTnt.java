// Stand-in for Minecraft's PrimedTnt (stubs/): lit TNT that explodes when its fuse runs out.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class PrimedTnt extends Entity {
    private int fuse = 80;

    public PrimedTnt(Level level, double x, double y, double z) {
        super(level);
        m_6034_(x, y, z);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (--fuse <= 0) {
            m_146870_();
            if (!level.m_5776_()) level.explode(this, m_20185_(), m_20186_() + 0.0625, m_20189_(), 4.0F);
        }
    }
}
