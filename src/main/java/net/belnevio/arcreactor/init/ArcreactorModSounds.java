/*
 * Registers two sound events, lithiumsound and jarvis_music, in a deferred register under
 * "arcreactor".
 */
package net.belnevio.arcreactor.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ArcreactorModSounds {
    public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "arcreactor");
    /**
     * Each ResourceLocation repeats the namespace and key used for its register entry; editing one
     * string without the other makes the sound's location and its registry name diverge.
     */
    public static final RegistryObject<SoundEvent> LITHIUMSOUND = REGISTRY.register("lithiumsound", () -> SoundEvent.m_262824_(new ResourceLocation("arcreactor", "lithiumsound")));
    public static final RegistryObject<SoundEvent> JARVIS_MUSIC = REGISTRY.register("jarvis_music", () -> SoundEvent.m_262824_(new ResourceLocation("arcreactor", "jarvis_music")));
}
