// Stand-in for Minecraft's client (stubs/): the single-player client of the integrated server. It handles what the
// server sends (chat, action bar, sounds, effects, menus, mod messages), keeps the open screen and what it drew.
package net.minecraft.client;

import java.io.File;
import java.util.function.Consumer;
import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundSetActionBarTextPacket;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.network.protocol.game.ClientboundSystemChatPacket;
import net.minecraft.network.protocol.game.ClientboundUpdateMobEffectPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.simple.SimpleChannel;

public class Minecraft {
    private static Minecraft instance;
    public final File f_91069_;
    public final Font f_91062_ = new Font();
    public LocalPlayer f_91074_;
    public MultiPlayerGameMode f_91072_;
    public Screen f_91080_;
    private final SoundManager soundManager = new SoundManager();
    public final int width = 854, height = 480;
    /** Where the client shows a player what they are sent: chat, action bar, sounds, effects, screens. */
    public Consumer<String> hud = line -> { };

    public Minecraft(File gameDirectory) {
        this.f_91069_ = gameDirectory;
        instance = this;
    }

    public static Minecraft m_91087_() { return instance; }

    public SoundManager m_91106_() { return soundManager; }

    public void m_91152_(Screen screen) {
        if (f_91080_ != null && screen == null) hud.accept("[screen] closed");
        f_91080_ = screen;
        if (screen != null) screen.m_6575_(this, width, height);
    }

    /** Joins the integrated server as its player: the server's packets now come here. */
    public void join(ServerPlayer player) {
        f_91074_ = new LocalPlayer(this, new ClientLevel(player.m_284548_()), player);
        f_91072_ = new MultiPlayerGameMode(player);
        player.f_8906_.client = this::handle;
        player.closeListener = () -> m_91152_(null);
    }

    /** Draws the open screen with the mouse at (mouseX, mouseY) and returns what was drawn. */
    public GuiGraphics render(int mouseX, int mouseY) {
        GuiGraphics graphics = new GuiGraphics(f_91062_);
        if (f_91080_ != null) f_91080_.m_88315_(graphics, mouseX, mouseY, 0.0F);
        return graphics;
    }

    private void handle(Packet<?> packet) {
        if (packet instanceof ClientboundSystemChatPacket chat) {
            if (chat.overlay()) showActionBar(chat.content());
            else hud.accept("[chat] " + ChatFormatting.m_126649_(chat.content().getString()));
        } else if (packet instanceof ClientboundSetActionBarTextPacket bar) {
            showActionBar(bar.text());
        } else if (packet instanceof ClientboundSoundPacket sound) {
            hud.accept("[sound] " + sound.sound());
        } else if (packet instanceof ClientboundUpdateMobEffectPacket effect) {
            hud.accept("[effect] " + effect.effect());
        } else if (packet instanceof SimpleChannel.ChannelPacket message) {
            message.handle();
        } else if (packet instanceof NetworkHooks.OpenContainer open) {
            var menu = open.type().create(open.windowId(), f_91074_.m_150109_(), open.data());
            Screen screen = MenuScreens.create(open.type(), menu, f_91074_.m_150109_(), open.title());
            if (screen == null) return;
            f_91074_.f_36096_ = menu;
            m_91152_(screen);
            hud.accept("[screen] opened " + open.title().getString());
        }
    }

    private void showActionBar(Component text) {
        hud.accept("[action bar] " + ChatFormatting.m_126649_(text.getString()));
    }
}
