// Stand-in for Minecraft's MobEffect (stubs/): a status effect type with its per-tick hook.
package net.minecraft.world.effect;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.LivingEntity;

public class MobEffect {
    protected MobEffect(MobEffectCategory category, int color) { }

    public boolean m_6584_(int duration, int amplifier) { return false; }
    public void m_6742_(LivingEntity entity, int amplifier) { }

    @Override public String toString() { return String.valueOf(BuiltInRegistries.f_256974_.m_7981_(this)); }
}
