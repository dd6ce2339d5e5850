package net.belnevio.arcreactor.client.screens;

import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

// ════════════════════════════════════════════════════════════════════
// JARVIS MUSIC SOUND INSTANCE
// ════════════════════════════════════════════════════════════════════
public class JarvisMusicSound extends AbstractTickableSoundInstance {

	/**
	 * Volatile so a stop set on one thread is seen by whichever thread asks if it stopped. Nothing
	 * clears it, so a stopped instance is never restarted.
	 */
	private volatile boolean stopRequested = false;
	
	public JarvisMusicSound(SoundEvent sound, float initialVolume) {
		super(sound, SoundSource.AMBIENT, RandomSource.m_216327_());
		this.f_119578_      = true;
		this.f_119579_      = 0;
		// setVolumeLive writes the same field, so the starting volume and later changes share one
		// slot.
		this.f_119573_      = initialVolume;
		this.f_119574_      = 1.0f;
		this.f_119582_      = true; // plays same at any world distance
		this.f_119580_      = SoundInstance.Attenuation.NONE;
		this.f_119575_ = this.f_119576_ = this.f_119577_ = 0;
	}

	public void setVolumeLive(float v) {
		this.f_119573_ = v;
	}

	public void requestStop() {
		this.stopRequested = true;
	}

	@Override
	public boolean m_7801_() { return stopRequested; }

	@Override
	public void m_7788_() {}
}
