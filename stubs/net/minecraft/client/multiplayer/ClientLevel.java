// Stand-in for Minecraft's ClientLevel (stubs/): the client's view of the server's level (single player, so read through).
package net.minecraft.client.multiplayer;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class ClientLevel extends Level {
    private final ServerLevel server;

    public ClientLevel(ServerLevel server) {
        super(true);
        this.server = server;
    }

    @Override public long m_46467_() { return server.m_46467_(); }
    @Override public BlockState m_8055_(BlockPos pos) { return server.m_8055_(pos); }
    /**
     * Silent here, while Minecraft's ClientLevel plays it locally when the player given is the
     * client's own.
     */
    @Override public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { }
}
