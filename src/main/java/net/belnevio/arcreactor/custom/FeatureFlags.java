/*
 * Holds compile-time switches for optional features.
 */
package net.belnevio.arcreactor.custom;

public final class FeatureFlags {
	/**
	 * While false, JarvisCommand registers no command.
	 */
	public static final boolean JARVIS_ENABLED = false;

	private FeatureFlags() {
	}
}
