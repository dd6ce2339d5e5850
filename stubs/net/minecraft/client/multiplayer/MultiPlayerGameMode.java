// Stand-in for Minecraft's MultiPlayerGameMode (stubs/): the client's actions, handed to the integrated server as its packets would be.
package net.minecraft.client.multiplayer;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.phys.BlockHitResult;

public class MultiPlayerGameMode {
    private final ServerPlayer server;

    public MultiPlayerGameMode(ServerPlayer server) { this.server = server; }

    /** A screen button: the server's open menu with that id gets it, while it is still valid. */
    public void m_105208_(int containerId, int buttonId) {
        var menu = server.f_36096_;
        if (menu != null && menu.f_38840_ == containerId && !server.m_5833_() && menu.m_6875_(server)) menu.m_6366_(server, buttonId);
    }

    public InteractionResult m_233721_(InteractionHand hand) {
        return server.f_8941_.m_6261_(server, server.m_9236_(), server.m_21120_(hand), hand);
    }

    public InteractionResult m_233732_(InteractionHand hand, BlockHitResult hit) {
        return server.f_8941_.m_7179_(server, server.m_9236_(), server.m_21120_(hand), hand, hit.m_82425_());
    }
}
