package net.belnevio.arcreactor.procedures;

import io.netty.buffer.Unpooled;

import net.belnevio.arcreactor.world.inventory.StarkBenchGuiMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;

/**
 * Handles right-click interaction for the Stark Bench block.
 * Opens the Stark Bench GUI for the player.
 */
public class StarkBenchOnBlockRightClickedProcedure {
    public static void execute(Level world, BlockPos pos, Player entity) {
        // Runs only for a server player, so nothing opens from a client-side call.
        if (!world.m_5776_() && entity instanceof ServerPlayer serverPlayer) {
            // Open the Stark Bench GUI with the block position as context
            NetworkHooks.openScreen(serverPlayer, new MenuProvider() {
                @Override
                public Component m_5446_() {
                    return Component.m_237113_("Stark Bench");
                }

                @Override
                public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
                    // Pass the block position to the menu
                    return new StarkBenchGuiMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(pos));
                }
            }, buf -> buf.m_130064_(pos));
        }
    }
}
