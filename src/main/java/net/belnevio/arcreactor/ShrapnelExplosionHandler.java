/*
 * Applies a shrapnel effect to living entities near a primed TNT explosion on the server, then,
 * one queued step later, gives each affected player an arc reactor once. The detonate handler
 * picks the targets and queues a check for each player. The check equips the reactor through
 * SatsuCompat or falls back to giving the item, then sets a persistent flag that stops later
 * grants.
 */
package net.belnevio.arcreactor;

import java.util.List;
import java.util.UUID;

import net.belnevio.arcreactor.custom.SatsuCompat;
import net.belnevio.arcreactor.init.ArcreactorModMobEffects;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.level.ExplosionEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class ShrapnelExplosionHandler {
    /**
     * Persistent-data key set after a grant. While it is present, no further grant happens.
     */
    private static final String ORIGIN_GRANTED = "shrapnel_origin_reactor_granted";

    private ShrapnelExplosionHandler() {
    }

    @SubscribeEvent
    public static void onExplosionDetonate(ExplosionEvent.Detonate event) {
        if (!(event.getLevel() instanceof ServerLevel level) || !(event.getExplosion().getExploder() instanceof PrimedTnt)) return;

        double radius = 8.0D;
        double x = event.getExplosion().getPosition().f_82479_;
        double y = event.getExplosion().getPosition().f_82480_;
        double z = event.getExplosion().getPosition().f_82481_;
        AABB area = new AABB(x - radius, y - radius, z - radius, x + radius, y + radius, z + radius);

        // The box is a cube with sides of 16. The predicate trims it to a sphere by comparing
        // squared distance with radius squared, 64.
        List<LivingEntity> entities = level.m_6443_(LivingEntity.class, area, target -> target.m_20275_(x, y, z) <= radius * radius);
        for (LivingEntity entity : entities) {
            // A squared distance below 9 means within 3 blocks of the centre, which gives 400
            // ticks. From 3 to 8 blocks the effect lasts 200 ticks.
            int duration = entity.m_20275_(x, y, z) < 9.0D ? 400 : 200;
            entity.m_7292_(new MobEffectInstance(ArcreactorModMobEffects.SHRAPNEL_SHOCK.get(), duration, 0, false, true));
            if (entity instanceof ServerPlayer player) {
                scheduleOriginCheck(level, player.m_20148_());
            }
        }
    }

    private static void scheduleOriginCheck(ServerLevel level, UUID playerId) {
        // Only the UUID is captured, and the player is looked up again when the work runs, so a
        // player who is no longer online is skipped.
        ArcreactorMod.queueServerWork(1, () -> {
            ServerPlayer player = level.m_7654_().m_6846_().m_11259_(playerId);
            if (player == null || !player.m_6084_() || player.m_5833_()) return;
            // Skips players who were already granted once or who already carry a reactor.
            if (player.getPersistentData().m_128471_(ORIGIN_GRANTED) || SatsuCompat.hasArcReactor(player)) return;

            boolean equipped = SatsuCompat.equipArcReactor(player);
            if (!equipped) {
                Item reactor = SatsuCompat.item(SatsuCompat.ARC_REACTOR_ID);
                // If the id resolves to this fallback item, nothing is given and the flag stays
                // unset, so a later explosion tries again.
                if (reactor == Items.f_41852_) return;
                ItemStack stack = new ItemStack(reactor);
                // When the inventory call returns false, the stack is passed to the second call
                // instead.
                if (!player.m_150109_().m_36054_(stack)) {
                    player.m_36176_(stack, false);
                }
            }
            // The flag is set on both the equip path and the give path.
            player.getPersistentData().m_128379_(ORIGIN_GRANTED, true);
            player.m_213846_(Component.m_237113_("§8[§bJARVIS§8] §7Shrapnel detected. Emergency Arc Reactor deployed, sir."));
        });
    }
}
