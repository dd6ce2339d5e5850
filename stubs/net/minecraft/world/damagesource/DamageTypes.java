// Stand-in for Minecraft's DamageTypes (stubs/): the damage types the stand-in world deals.
package net.minecraft.world.damagesource;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * Only two vanilla damage type keys exist here.
 */
public final class DamageTypes {
    private static final ResourceKey<Registry<DamageType>> REGISTRY = ResourceKey.m_135788_(new ResourceLocation("damage_type"));
    public static final ResourceKey<DamageType> f_268450_ = ResourceKey.m_135785_(REGISTRY, new ResourceLocation("lightning_bolt"));
    public static final ResourceKey<DamageType> f_268565_ = ResourceKey.m_135785_(REGISTRY, new ResourceLocation("explosion"));

    private DamageTypes() {
    }
}
