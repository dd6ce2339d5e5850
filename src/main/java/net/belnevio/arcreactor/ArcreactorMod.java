/*
 * Sets up the mod when the loader constructs it: the constructor subscribes the instance to the
 * Forge bus, attaches the deferred registers to the mod bus and then registers the network
 * messages. addNetworkMessage adds message types to one shared channel with consecutive ids.
 * queueServerWork feeds a delay queue that the tick handler counts down and drains at the start of
 * every server tick.
 */
package net.belnevio.arcreactor;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.belnevio.arcreactor.custom.CustomItems;
import net.belnevio.arcreactor.init.ArcreactorModBlockEntities;
import net.belnevio.arcreactor.init.ArcreactorModBlocks;
import net.belnevio.arcreactor.init.ArcreactorModItems;
import net.belnevio.arcreactor.init.ArcreactorModMenus;
import net.belnevio.arcreactor.init.ArcreactorModMobEffects;
import net.belnevio.arcreactor.init.ArcreactorModSounds;
import net.belnevio.arcreactor.init.ArcreactorModTabs;
import net.belnevio.arcreactor.network.JarvisClientPacket;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * The mod's entry point: registers every deferred register on the mod bus (blocks before the items
 * and block entity types that look them up), the network messages, and runs queued server work.
 */
@Mod("arcreactor")
public class ArcreactorMod {
    public static final String MODID = "arcreactor";
    private static final String PROTOCOL_VERSION = "1";
    /**
     * Both sides accept a peer only when it reports the same version string "1", so changing
     * PROTOCOL_VERSION makes copies with the old value refuse to connect.
     */
    public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation(MODID, MODID), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
    /**
     * Discriminator for the next message; it starts at 0 and grows by one per call, so ids follow
     * registration order and both sides must register messages in the same order to agree.
     */
    private static int messageID = 0;
    /**
     * Each entry pairs an action with its remaining ticks; the concurrent queue tolerates
     * additions while the tick handler walks it.
     */
    private static final Collection<AbstractMap.SimpleEntry<Runnable, Integer>> workQueue = new ConcurrentLinkedQueue<>();

    public ArcreactorMod() {
        // Needed so the instance method tick receives server tick events.
        MinecraftForge.EVENT_BUS.register(this);
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        ArcreactorModSounds.REGISTRY.register(bus);
        ArcreactorModBlocks.REGISTRY.register(bus);
        ArcreactorModBlockEntities.REGISTRY.register(bus);
        ArcreactorModItems.REGISTRY.register(bus);
        CustomItems.REGISTRY.register(bus);
        ArcreactorModTabs.REGISTRY.register(bus);
        ArcreactorModMobEffects.REGISTRY.register(bus);
        ArcreactorModMenus.REGISTRY.register(bus);
        JarvisClientPacket.register();
    }

    public static <T> void addNetworkMessage(Class<T> messageType, BiConsumer<T, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, T> decoder, BiConsumer<T, Supplier<NetworkEvent.Context>> messageConsumer) {
        PACKET_HANDLER.registerMessage(messageID, messageType, encoder, decoder, messageConsumer);
        messageID++;
    }

    /**
     * Runs the action at the start of the server tick that comes that many ticks from now, so work
     * queued during a tick never runs in that same tick.
     */
    public static void queueServerWork(int tick, Runnable action) {
        workQueue.add(new AbstractMap.SimpleEntry<>(action, tick));
    }

    @SubscribeEvent
    public void tick(TickEvent.ServerTickEvent event) {
        if (event.phase == TickEvent.Phase.START) {
            List<AbstractMap.SimpleEntry<Runnable, Integer>> actions = new ArrayList<>();
            // Countdown comes first: work queued with 1 reaches 0 and runs on the next START
            // phase, and work queued with 3 runs on the third.
            workQueue.forEach(work -> {
                work.setValue(work.getValue() - 1);
                if (work.getValue() == 0)
                    actions.add(work);
            });
            // Actions run only after the walk ends and are removed afterwards, so work they queue
            // is counted from the next tick on.
            actions.forEach(e -> e.getKey().run());
            workQueue.removeAll(actions);
        }
    }
}
