/*
 * Declares the mod's three mob effects in a deferred register under the "arcreactor" namespace.
 * Each effect is created by its supplier when registration runs.
 */
package net.belnevio.arcreactor.init;

import net.belnevio.arcreactor.potion.ChlorophyllMobEffect;
import net.belnevio.arcreactor.potion.LithiumDioxideEffectMobEffect;
import net.belnevio.arcreactor.potion.ShrapnelShockMobEffect;
import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ArcreactorModMobEffects {
    /**
     * Entries resolve only after this register has been added to the mod event bus and
     * registration has fired; calling get on them earlier throws.
     */
    public static final DeferredRegister<MobEffect> REGISTRY = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "arcreactor");
    /**
     * Each name becomes the effect's id under the namespace, for example
     * arcreactor:shrapnel_shock.
     */
    public static final RegistryObject<MobEffect> SHRAPNEL_SHOCK = REGISTRY.register("shrapnel_shock", () -> new ShrapnelShockMobEffect());
    public static final RegistryObject<MobEffect> CHLOROPHYLL = REGISTRY.register("chlorophyll", () -> new ChlorophyllMobEffect());
    public static final RegistryObject<MobEffect> LITHIUM_DIOXIDE_EFFECT = REGISTRY.register("lithium_dioxide_effect", () -> new LithiumDioxideEffectMobEffect());
}
