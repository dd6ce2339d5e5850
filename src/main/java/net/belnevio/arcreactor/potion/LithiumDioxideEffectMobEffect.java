package net.belnevio.arcreactor.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

// Lithium Dioxide Relief Effect
// Duration is handled entirely by vanilla potion logic.
// This potion does nothing by itself; all reduction occurs in the procedure.
public class LithiumDioxideEffectMobEffect extends MobEffect {
	public LithiumDioxideEffectMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 49151);
	}

	/**
	 * The per-tick hook runs every tick but does nothing, so only the effect's presence matters.
	 */
	@Override
	public boolean m_6584_(int duration, int amplifier) {
		// Always applies while active
		return true;
	}

	@Override
	public void m_6742_(LivingEntity entity, int amplifier) {
		// Intentionally empty — no per-tick behavior needed
	}
}
