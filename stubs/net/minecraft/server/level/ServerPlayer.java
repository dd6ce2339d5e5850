// Stand-in for Minecraft's ServerPlayer (stubs/): the server's player, with its connection, recipe book, menus and permission level.
package net.minecraft.server.level;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSystemChatPacket;
import net.minecraft.network.protocol.game.ClientboundUpdateMobEffectPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.stats.ServerRecipeBook;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final ServerGamePacketListenerImpl f_8906_ = new ServerGamePacketListenerImpl();
    public final ServerPlayerGameMode f_8941_ = new ServerPlayerGameMode(this);
    private final ServerRecipeBook recipeBook = new ServerRecipeBook();
    private int containerCounter;
    /** 4 for an operator (single player with cheats), 0 for anyone else. */
    public int permissionLevel;

    /**
     * Ignores the server argument; the real player keeps it and takes its name from a game
     * profile.
     */
    public ServerPlayer(MinecraftServer server, ServerLevel level, String name, int permissionLevel) {
        super(level, name);
        this.permissionLevel = permissionLevel;
    }

    public ServerLevel m_284548_() { return (ServerLevel) level; }
    public ServerRecipeBook m_8952_() { return recipeBook; }
    public int m_9217_() { return containerCounter = containerCounter % 100 + 1; }

    public CommandSourceStack m_20203_() { return new CommandSourceStack(this, permissionLevel); }

    @Override public void m_213846_(Component message) { f_8906_.m_9829_(new ClientboundSystemChatPacket(message, false)); }
    @Override public void m_5661_(Component message, boolean actionBar) { f_8906_.m_9829_(new ClientboundSystemChatPacket(message, actionBar)); }
    @Override protected void m_7285_(MobEffectInstance instance) { f_8906_.m_9829_(new ClientboundUpdateMobEffectPacket(instance)); }

    /**
     * Sends no container-close packet as the real player does; closeListener runs instead.
     */
    @Override
    public void m_6915_() {
        if (f_36096_ != null && closeListener != null) closeListener.run();
        super.m_6915_();
    }

    /** The client closes its screen when the server closes the menu. */
    public Runnable closeListener;

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (f_36096_ != null && !f_36096_.m_6875_(this)) m_6915_();
    }
}
