// Stand-in for Minecraft's PlayerList (stubs/): the players on the server.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
    private final List<ServerPlayer> players = new ArrayList<>();

    public List<ServerPlayer> m_11314_() { return players; }

    public ServerPlayer m_11259_(UUID id) {
        for (ServerPlayer player : players) if (player.m_20148_().equals(id)) return player;
        return null;
    }

    /**
     * Ignores the connection and sends the joining player nothing, unlike the real list.
     */
    public void m_11261_(Object connection, ServerPlayer player) {
        players.add(player);
        player.m_9236_().m_7967_(player);
    }

    public void m_11286_(ServerPlayer player) {
        players.remove(player);
        player.m_146870_();
        player.m_9236_().entities().remove(player);
    }
}
