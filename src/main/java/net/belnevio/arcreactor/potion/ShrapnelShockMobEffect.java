package net.belnevio.arcreactor.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

// Shrapnel shock, given by a nearby TNT blast. It does nothing by itself.
public class ShrapnelShockMobEffect extends MobEffect {
	public ShrapnelShockMobEffect() {
		super(MobEffectCategory.HARMFUL, 10066329);
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		return true;
	}

	@Override
	public void m_6742_(LivingEntity entity, int amplifier) {
	}
}
