// Stand-in for Minecraft's LocalPlayer (stubs/): the client's player; its inventory, data and recipe book are the
// server player's, as if synced (single player).
package net.minecraft.client.player;

import net.minecraft.client.ClientRecipeBook;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
    private final Minecraft minecraft;
    private final ServerPlayer server;
    private final ClientRecipeBook recipeBook;

    public LocalPlayer(Minecraft minecraft, ClientLevel level, ServerPlayer server) {
        super(level, server.m_7755_().getString(), server.m_150109_());
        this.minecraft = minecraft;
        this.server = server;
        this.recipeBook = new ClientRecipeBook(server.m_8952_().known());
    }

    public ClientRecipeBook m_108631_() { return recipeBook; }

    @Override public CompoundTag getPersistentData() { return server.getPersistentData(); }

    /** Closes the screen and tells the server to close its menu. */
    @Override
    public void m_6915_() {
        super.m_6915_();
        server.m_6915_();
        minecraft.m_91152_(null);
    }
}
