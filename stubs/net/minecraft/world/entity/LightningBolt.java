// Stand-in for Minecraft's LightningBolt (stubs/): strikes once, hurting living entities within 3 blocks with lightning.
package net.minecraft.world.entity;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class LightningBolt extends Entity {
    public LightningBolt(Level level, double x, double y, double z) {
        super(level);
        m_6034_(x, y, z);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Gone after one tick here; Minecraft's bolt lasts several ticks and also sets fire.
        m_146870_();
        if (level.m_5776_()) return;
        AABB area = new AABB(m_20185_() - 3, m_20186_() - 3, m_20189_() - 3, m_20185_() + 3, m_20186_() + 9, m_20189_() + 3);
        for (LivingEntity hit : level.m_6443_(LivingEntity.class, area, LivingEntity::m_6084_))
            hit.m_6469_(new DamageSource(DamageTypes.f_268450_), 5.0F);
    }
}
