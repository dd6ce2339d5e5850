/*
 * Adds an operator-gated /palladiumpoisoning command that raises, lowers or reports a per-player
 * percentage stored in persistent data under "palladium_poisoning". Add and reduce both read the
 * current value and shift it by the argument. Add caps the result at 100 and reduce floors it at 0
 * before writing it back. Check only reads and writes nothing.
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
public class PalladiumpoisoningCommand {
    @SubscribeEvent
    public static void registerCommand(RegisterCommandsEvent event) {
        // The argument type limits the amount to 0 to 100, and 0 is accepted, so add with 0 just
        // rewrites the current value, capped at 100.
        event.getDispatcher().register(Commands.m_82127_("palladiumpoisoning").requires(source -> source.m_6761_(2)).then(Commands.m_82127_("add").then(Commands.m_82129_("amount", DoubleArgumentType.doubleArg(0.0, 100.0)).executes(ctx -> {
            double amount = DoubleArgumentType.getDouble(ctx, "amount");
            ServerPlayer player = ctx.getSource().m_81375_();
            CompoundTag data = player.getPersistentData();
            double cur = data.m_128459_("palladium_poisoning");
            // Example: current 90 plus 25 gives 115, which is capped to 100 and reported as
            // "100.0%".
            double newVal = Math.min(100.0, cur + amount);
            data.m_128347_("palladium_poisoning", newVal);
            // The result goes into its own local, newVal, so the message supplier can capture it,
            // since a lambda may only capture effectively final variables.
            ctx.getSource().m_288197_(() -> Component.m_237113_("\u00a78[\u00a74JARVIS\u00a78] \u00a7cPalladium poisoning set to \u00a7f" + String.format("%.1f", newVal) + "%\u00a7c."), true);
            return 1;
        }))).then(Commands.m_82127_("reduce").then(Commands.m_82129_("amount", DoubleArgumentType.doubleArg(0.0, 100.0)).executes(ctx -> {
            double amount = DoubleArgumentType.getDouble(ctx, "amount");
            ServerPlayer player = ctx.getSource().m_81375_();
            CompoundTag data = player.getPersistentData();
            double cur = data.m_128459_("palladium_poisoning");
            // Example: current 10 minus 25 gives -15, which is floored to 0 and reported as
            // "0.0%".
            double newVal = Math.max(0.0, cur - amount);
            data.m_128347_("palladium_poisoning", newVal);
            ctx.getSource().m_288197_(() -> Component.m_237113_("\u00a78[\u00a72JARVIS\u00a78] \u00a7aPalladium poisoning set to \u00a7f" + String.format("%.1f", newVal) + "%\u00a7a."), true);
            return 1;
        }))).then(Commands.m_82127_("check").executes(ctx -> {
            ServerPlayer player = ctx.getSource().m_81375_();
            CompoundTag data = player.getPersistentData();
            // Unlike the speed command's check, this read has no presence test and no explicit
            // fallback value.
            double cur = data.m_128459_("palladium_poisoning");
            ctx.getSource().m_288197_(() -> Component.m_237113_("\u00a78[\u00a7bJARVIS\u00a78] \u00a77Current palladium poisoning: \u00a7f" + String.format("%.1f", cur) + "%"), true);
            return 1;
        })));
    }
}
