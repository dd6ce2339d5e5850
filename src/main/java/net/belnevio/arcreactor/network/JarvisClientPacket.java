/*
 * Carries a server-to-client command for the Jarvis overlays as an action string, a text string
 * and a float. register() hooks the encoder, decoder and handler into the mod's channel, and the
 * send overloads target a single player, filling the unused field with "" or 0.0F. On arrival the
 * handler queues work that, only on the client dist, dispatches on the action to the speech,
 * music, volume or recipe overlays.
 */
package net.belnevio.arcreactor.network;

import java.util.function.Supplier;

import net.belnevio.arcreactor.ArcreactorMod;
import net.belnevio.arcreactor.client.screens.JarvisOverlayOverlay;
import net.belnevio.arcreactor.client.screens.JarvisRecipeOverlayOverlay;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public record JarvisClientPacket(String action, String text, float value) {
    public static void register() {
        ArcreactorMod.addNetworkMessage(JarvisClientPacket.class,
                (message, buffer) -> {
                    // The limits 32 and 2048 and the write order action, text, value must match
                    // the decoder lambda below, or fields would be read out of step.
                    buffer.m_130072_(message.action, 32);
                    buffer.m_130072_(message.text, 2048);
                    buffer.writeFloat(message.value);
                },
                buffer -> new JarvisClientPacket(buffer.m_130136_(32), buffer.m_130136_(2048), buffer.readFloat()),
                JarvisClientPacket::handle);
    }

    /**
     * A null text is sent as an empty string, so the encoder never receives null.
     */
    public static void send(ServerPlayer player, String action, String text) {
        ArcreactorMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> player),
                new JarvisClientPacket(action, text == null ? "" : text, 0.0F));
    }

    /**
     * For value-only actions such as "volume", text is left empty.
     */
    public static void send(ServerPlayer player, String action, float value) {
        ArcreactorMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> player),
                new JarvisClientPacket(action, "", value));
    }

    private static void handle(JarvisClientPacket message, Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        // DistExecutor runs the inner supplier only on the client, so a server never loads
        // ClientHandler or the overlay classes.
        context.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ClientHandler.handle(message)));
        // The packet is marked handled at once; the queued work runs later on the main thread.
        context.setPacketHandled(true);
    }

    /**
     * Keeping the overlay calls in this client-only nested class confines their class references
     * to the client path above.
     */
    @OnlyIn(Dist.CLIENT)
    private static final class ClientHandler {
        private static void handle(JarvisClientPacket message) {
            switch (message.action) {
                case "speak" -> JarvisOverlayOverlay.speak(message.text, false);
                case "shutdown" -> JarvisOverlayOverlay.shutdown();
                case "music_on" -> JarvisOverlayOverlay.musicOn();
                case "music_off" -> JarvisOverlayOverlay.musicOff();
                case "volume" -> JarvisOverlayOverlay.setMusicVolume(message.value);
                // The boolean from showRecipeFor picks the spoken reply, so an unknown recipe name
                // still gets a spoken answer.
                case "recipe" -> {
                    boolean found = JarvisRecipeOverlayOverlay.showRecipeFor(message.text);
                    JarvisOverlayOverlay.speak(found ? "Here is the recipe, sir." : "I could not find that recipe, sir.", false);
                }
                // Any other action, including an empty one, does nothing.
                default -> {
                }
            }
        }
    }
}
