// Stand-in for Minecraft's LivingEntity (stubs/): health, effects, hands and using an item over several ticks.
package net.minecraft.world.entity;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public abstract class LivingEntity extends Entity {
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private float health = 20.0F;
    protected ItemStack f_20935_ = ItemStack.f_41583_;
    protected int f_20936_;
    private InteractionHand usingHand;
    private ItemStack offhand = ItemStack.f_41583_;

    protected LivingEntity(Level level) { super(level); }

    public float m_21223_() { return health; }
    /**
     * Fixed at 20 here; the real value comes from the max-health attribute.
     */
    public float m_21233_() { return 20.0F; }
    public void m_21153_(float value) { health = Math.max(0, Math.min(m_21233_(), value)); }
    @Override public boolean m_6084_() { return super.m_6084_() && health > 0; }

    public boolean m_7292_(MobEffectInstance instance) {
        MobEffectInstance old = effects.get(instance.m_19544_());
        if (old == null) {
            effects.put(instance.m_19544_(), instance);
            m_7285_(instance);
            return true;
        }
        boolean changed = old.m_19558_(instance);
        if (changed) m_7285_(old);
        return changed;
    }

    protected void m_7285_(MobEffectInstance instance) { }
    /**
     * Sends nothing to the client, unlike a real player's effect removal.
     */
    public boolean m_21195_(MobEffect effect) { return effects.remove(effect) != null; }
    public boolean m_21023_(MobEffect effect) { return effects.containsKey(effect); }
    public MobEffectInstance m_21124_(MobEffect effect) { return effects.get(effect); }

    public ItemStack m_21120_(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? m_21205_() : offhand; }
    public void m_21008_(InteractionHand hand, ItemStack stack) { if (hand == InteractionHand.MAIN_HAND) setMainHand(stack); else offhand = stack; }
    protected ItemStack m_21205_() { return ItemStack.f_41583_; }
    protected void setMainHand(ItemStack stack) { }

    public boolean m_6117_() { return !f_20935_.m_41619_(); }

    /**
     * Posts no Forge use-start event, so nothing can change or cancel the duration.
     */
    public void m_6672_(InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        if (!stack.m_41619_() && !m_6117_()) {
            f_20935_ = stack;
            f_20936_ = stack.m_41779_();
            usingHand = hand;
        }
    }

    public void m_5810_() { f_20935_ = ItemStack.f_41583_; f_20936_ = 0; }

    /** Forge posts LivingHurtEvent first; a cancelled event deals no damage. */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (!m_6084_()) return false;
        LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(event)) return false;
        // No armour, absorption, hurt-invulnerability ticks or LivingAttackEvent, unlike the real
        // entity.
        m_21153_(health - event.getAmount());
        return true;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        effects.values().removeIf(instance -> !instance.m_19552_(this));
        if (m_6117_()) {
            if (m_21120_(usingHand) != f_20935_) m_5810_();
            else if (--f_20936_ <= 0 && !level.m_5776_()) {
                // No Forge use-finish event is posted.
                ItemStack result = f_20935_.m_41671_(level, this);
                InteractionHand hand = usingHand;
                m_5810_();
                m_21008_(hand, result.m_41619_() ? ItemStack.f_41583_ : result);
            }
        }
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.m_128347_("Health", health);
    }
}
