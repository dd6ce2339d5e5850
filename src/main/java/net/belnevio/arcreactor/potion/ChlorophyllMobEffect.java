/*
 * Declares a beneficial effect with a fixed colour value; its first override answers true for any
 * duration and amplifier, and its second override is empty.
 */
package net.belnevio.arcreactor.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

// Chlorophyll. It does nothing by itself.
public class ChlorophyllMobEffect extends MobEffect {
	public ChlorophyllMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 3394611);
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		return true;
	}

	@Override
	public void m_6742_(LivingEntity entity, int amplifier) {
	}
}
