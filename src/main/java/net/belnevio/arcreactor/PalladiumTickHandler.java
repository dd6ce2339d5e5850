/*
 * Runs a per-player core timer, periodic poison updates, symptom pulses and status messages from
 * the server tick, and leaves the actual rules to PalladiumSystem and SatsuCompat. Three static
 * maps keyed by player UUID hold the last game time each step ran. All players share them, and
 * they are cleared when a server starts so values from an earlier world are not reused. Each
 * end-of-tick pass checks reactor and suit state, advances the core by the elapsed time, runs the
 * interval step, and resends the status when the shown whole-number poison level changes.
 */
package net.belnevio.arcreactor;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.belnevio.arcreactor.custom.PalladiumSystem;
import net.belnevio.arcreactor.custom.SatsuCompat;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class PalladiumTickHandler {

    /**
     * Last game time tickCore ran for a player with a reactor. The entry is removed once the
     * reactor is gone.
     */
    private static final Map<UUID, Long> LAST_CORE_TICK = new HashMap<>();
    private static final Map<UUID, Long> LAST_POISON_TICK = new HashMap<>();
    /**
     * Last floored poison value sent, used to hold back repeated status messages.
     */
    private static final Map<UUID, Integer> LAST_SHOWN_POISON = new HashMap<>();

    @SubscribeEvent
    public static void init(FMLCommonSetupEvent event) {
    }

    @Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE)
    private static class ForgeEvents {

        @SubscribeEvent
        public static void serverLoad(ServerStartingEvent event) {
            LAST_CORE_TICK.clear();
            LAST_POISON_TICK.clear();
            LAST_SHOWN_POISON.clear();
        }

        @SubscribeEvent
        public static void onServerTick(TickEvent.ServerTickEvent event) {
            // Server tick events fire at both the start and the end of a tick. Only the end phase
            // runs, so each step happens once per tick.
            if (event.phase != TickEvent.Phase.END) return;

            // Game time from the level this server call returns is the shared clock for every
            // player.
            long now = event.getServer().m_129783_().m_46467_();

            for (ServerPlayer player : event.getServer().m_6846_().m_11314_()) {
                UUID id = player.m_20148_();
                CompoundTag data = player.getPersistentData();

                boolean hasReactor = SatsuCompat.hasArcReactor(player);
                boolean hasSuit = SatsuCompat.hasTechnologyArmor(player);

                if (hasReactor) {
                    long lastCore = LAST_CORE_TICK.getOrDefault(id, now);
                    // Elapsed ticks are clamped to 0..200. A first tick gives 0 because the
                    // default is now, a gap of 500 ticks counts as 200, and a clock that moved
                    // backwards gives 0.
                    long delta = Math.max(0L, Math.min(200L, now - lastCore));
                    PalladiumSystem.tickCore(player, delta);
                    LAST_CORE_TICK.put(id, now);

                    // The persistent flag is set before the warning, so the expiry message goes
                    // out once. Nothing here clears the flag.
                    if (PalladiumSystem.isExpired(player) && !data.m_128471_("shrapnel_core_expired_warned")) {
                        data.m_128379_("shrapnel_core_expired_warned", true);
                        PalladiumSystem.warnExpired(player);
                    }

                    // computeIfAbsent stores now on the first reactor tick, so the first interval
                    // step runs only after UPDATE_INTERVAL_TICKS have passed.
                    long lastPoison = LAST_POISON_TICK.computeIfAbsent(id, key -> now);

                    if (now - lastPoison >= PalladiumSystem.UPDATE_INTERVAL_TICKS) {
                        LAST_POISON_TICK.put(id, now);
                        PalladiumSystem.applyInterval(player, hasSuit);
                    }
                } else {
                    // Dropping both entries means a re-equipped reactor starts with a zero delta
                    // and a fresh interval.
                    LAST_CORE_TICK.remove(id);
                    LAST_POISON_TICK.remove(id);
                }

                // Runs every 100 game ticks for every online player, whether or not they have a
                // reactor.
                if (now % 100L == 0L) {
                    PalladiumSystem.applySymptoms(player);
                }

                int lastDisplay = LAST_SHOWN_POISON.getOrDefault(id, -1);
                // Flooring means a change from 3.2 to 3.9 sends nothing, while 3.9 to 4.0 does.
                // The default of -1 makes a first nonnegative reading count as a change.
                int currentDisplay = (int) Math.floor(PalladiumSystem.poison(player));

                // A resend also happens whenever the game time is a multiple of the interval, even
                // if the value has not changed.
                if (lastDisplay != currentDisplay || now % PalladiumSystem.UPDATE_INTERVAL_TICKS == 0L) {
                    LAST_SHOWN_POISON.put(id, currentDisplay);

                    // The stored value updates even when no message goes out, so a player with no
                    // reactor at 0 gets no messages.
                    if (hasReactor || currentDisplay > 0) {
                        PalladiumSystem.sendStatus(player);
                    }
                }
            }
        }

        @OnlyIn(Dist.CLIENT)
        @SubscribeEvent
        public static void clientLoad(FMLClientSetupEvent event) {
        }
    }
}
