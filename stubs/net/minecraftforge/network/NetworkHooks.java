// Stand-in for Forge's NetworkHooks (stubs/): opens a menu on the server and sends the client its id, title and extra data.
package net.minecraftforge.network;

import io.netty.buffer.Unpooled;
import java.util.function.Consumer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public final class NetworkHooks {
    /** The client's half: makes its menu through the menu type's factory and opens the registered screen. */
    public record OpenContainer(MenuType<?> type, int windowId, Component title, byte[] extraData) implements Packet<Object> {
        public FriendlyByteBuf data() { return new FriendlyByteBuf(Unpooled.wrappedBuffer(extraData)); }
    }

    private NetworkHooks() {
    }

    public static void openScreen(ServerPlayer player, MenuProvider provider, Consumer<FriendlyByteBuf> extraDataWriter) {
        if (player.m_9236_().m_5776_()) return;
        player.m_6915_();
        int id = player.m_9217_();
        FriendlyByteBuf extra = new FriendlyByteBuf(Unpooled.buffer());
        extraDataWriter.accept(extra);
        byte[] bytes = new byte[extra.unwrap().readableBytes()];
        extra.unwrap().readBytes(bytes);
        AbstractContainerMenu menu = provider.m_7208_(id, player.m_150109_(), player);
        player.f_36096_ = menu;
        player.f_8906_.m_9829_(new OpenContainer(menu.m_6772_(), id, provider.m_5446_(), bytes));
    }
}
