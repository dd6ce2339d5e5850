/*
 * Adds an operator-gated /palladiumpoisoningspeed command that sets, resets or reports a
 * per-player multiplier. The multiplier is kept in the player's persistent data under the key
 * "palladium_poisoning_speed". The class is picked up by the Forge event bus and builds the whole
 * command tree when commands are registered. Each branch acts on the player who ran it.
 */
package net.belnevio.arcreactor.command;

import com.mojang.brigadier.arguments.DoubleArgumentType;

import net.minecraft.commands.Commands;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class PalladiumPoisoningSpeedCommand {
    @SubscribeEvent
    public static void registerCommand(RegisterCommandsEvent event) {
        // Brigadier rejects an amount outside 0.1 to 10.0 before this lambda runs, so set only
        // ever stores values in that range. The requires predicate gates the whole tree, including
        // reset and check, not just set.
        event.getDispatcher().register(Commands.m_82127_("palladiumpoisoningspeed").requires(source -> source.m_6761_(2)).then(Commands.m_82127_("set").then(Commands.m_82129_("amount", DoubleArgumentType.doubleArg(0.1, 10.0)).executes(ctx -> {
            double amount = DoubleArgumentType.getDouble(ctx, "amount");
            ServerPlayer player = ctx.getSource().m_81375_();
            CompoundTag data = player.getPersistentData();
            data.m_128347_("palladium_poisoning_speed", amount);
            ctx.getSource().m_288197_(() -> Component.m_237113_("\u00a78[\u00a7bJARVIS\u00a78] \u00a77Palladium poisoning speed set to \u00a7f" + String.format("%.1f", amount) + "x\u00a77."), true);
            // Returning 1 reports one successful execution to Brigadier.
            return 1;
        }))).then(Commands.m_82127_("reset").executes(ctx -> {
            ServerPlayer player = ctx.getSource().m_81375_();
            CompoundTag data = player.getPersistentData();
            // Reset writes 1.0 rather than removing the key, so a later check reads the stored
            // value instead of falling back; either way it shows 1.0x.
            data.m_128347_("palladium_poisoning_speed", 1.0);
            ctx.getSource().m_288197_(() -> Component.m_237113_("\u00a78[\u00a7bJARVIS\u00a78] \u00a77Palladium poisoning speed reset to \u00a7fdefault\u00a77."), true);
            return 1;
        })).then(Commands.m_82127_("check").executes(ctx -> {
            ServerPlayer player = ctx.getSource().m_81375_();
            CompoundTag data = player.getPersistentData();
            // A player who never used set or reset has no key, and the fallback 1.0 matches what
            // reset writes, so both cases report "1.0x".
            double speed = data.m_128441_("palladium_poisoning_speed") ? data.m_128459_("palladium_poisoning_speed") : 1.0;
            ctx.getSource().m_288197_(() -> Component.m_237113_("\u00a78[\u00a7bJARVIS\u00a78] \u00a77Current poisoning speed: \u00a7f" + String.format("%.1f", speed) + "x\u00a77."), true);
            return 1;
        })));
    }
}
