// Stand-in for Forge's SimpleChannel (stubs/): indexed messages encoded to bytes, sent over a player's connection, decoded and handled on the client.
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.Packet;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    private record Message<M>(Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) { }

    /** What crosses the connection: the channel, the message index and its bytes. */
    public record ChannelPacket(SimpleChannel channel, int index, byte[] bytes) implements Packet<Object> {
        public void handle() { channel.receive(index, bytes); }
    }

    private final ResourceLocation name;
    private final List<Message<?>> messages = new ArrayList<>();

    public SimpleChannel(ResourceLocation name) { this.name = name; }

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        while (messages.size() <= index) messages.add(null);
        messages.set(index, new Message<>(type, encoder, decoder, handler));
    }

    @SuppressWarnings("unchecked")
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        for (int index = 0; index < messages.size(); index++) {
            Message<M> entry = (Message<M>) messages.get(index);
            // Entries are matched by isInstance in index order, so a subclass takes the first
            // entry that fits; Forge looks up the message's exact class.
            if (entry == null || !entry.type.isInstance(message)) continue;
            FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
            entry.encoder.accept(message, buf);
            byte[] bytes = new byte[buf.unwrap().readableBytes()];
            buf.unwrap().readBytes(bytes);
            target.player().f_8906_.m_9829_(new ChannelPacket(this, index, bytes));
            return;
        }
        throw new IllegalArgumentException("Unregistered message " + message.getClass() + " on channel " + name);
    }

    @SuppressWarnings("unchecked")
    private <M> void receive(int index, byte[] bytes) {
        Message<M> entry = (Message<M>) messages.get(index);
        NetworkEvent.Context context = new NetworkEvent.Context();
        entry.handler.accept(entry.decoder.apply(new FriendlyByteBuf(Unpooled.wrappedBuffer(bytes))), () -> context);
    }
}
