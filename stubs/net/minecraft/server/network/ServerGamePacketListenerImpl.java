// Stand-in for Minecraft's ServerGamePacketListenerImpl (stubs/): a player's connection; keeps what was sent and hands it to the client.
package net.minecraft.server.network;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import net.minecraft.network.protocol.Packet;

public class ServerGamePacketListenerImpl {
    public final List<Packet<?>> sent = new ArrayList<>();
    public Consumer<Packet<?>> client = packet -> { };

    public void m_9829_(Packet<?> packet) {
        sent.add(packet);
        client.accept(packet);
    }
}
