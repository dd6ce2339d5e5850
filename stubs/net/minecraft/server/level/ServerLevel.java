// Stand-in for Minecraft's ServerLevel (stubs/): the server's world; its sounds reach the players in it.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    public MinecraftServer m_7654_() { return server; }

    /**
     * Posts no Forge sound event, so nothing can cancel or change the sound, unlike Forge's level.
     */
    @Override
    public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        double x = pos.m_123341_() + 0.5, y = pos.m_123342_() + 0.5, z = pos.m_123343_() + 0.5;
        double reach = 16.0 * Math.max(1.0F, volume);
        for (ServerPlayer player : server.m_6846_().m_11314_())
            if (player != except && player.m_9236_() == this && player.m_20275_(x, y, z) <= reach * reach)
                player.f_8906_.m_9829_(new ClientboundSoundPacket(sound, source, x, y, z, volume, pitch));
    }
}
