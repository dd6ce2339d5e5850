// Stand-in for Minecraft's Commands (stubs/): the server's command dispatcher, the few vanilla commands a
// single-player world with cheats offers for these jobs, and Forge's RegisterCommandsEvent for mods.
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.arguments.ResourceLocationArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import top.theillusivec4.curios.api.CuriosApi;

public class Commands {
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

    public Commands() {
        // Here give takes only an item and a count and gives to the runner, while Minecraft's give
        // first names the target players.
        dispatcher.register(m_82127_("give").requires(s -> s.m_6761_(2)).then(m_82129_("item", ResourceLocationArgument.m_106984_())
                .executes(ctx -> give(ctx, 1)).then(m_82129_("count", IntegerArgumentType.integer(1, 6400)).executes(ctx -> give(ctx, IntegerArgumentType.getInteger(ctx, "count"))))));
        // Here xp add takes only a level count for the runner, while Minecraft's form names
        // targets and can add points instead of levels.
        dispatcher.register(m_82127_("xp").requires(s -> s.m_6761_(2)).then(m_82127_("add").then(m_82129_("levels", IntegerArgumentType.integer()).executes(ctx -> {
            ServerPlayer player = ctx.getSource().m_81375_();
            player.m_6749_(IntegerArgumentType.getInteger(ctx, "levels"));
            return reply(ctx, "Experience level is now " + player.f_36078_);
        }))));
        dispatcher.register(m_82127_("recipe").requires(s -> s.m_6761_(2)).then(m_82127_("give").then(m_82129_("recipe", ResourceLocationArgument.m_106984_()).executes(ctx -> {
            ctx.getSource().m_81375_().m_8952_().m_12702_(id(ctx, "recipe"));
            return reply(ctx, "Unlocked recipe " + id(ctx, "recipe"));
        }))));
        // Coordinates here are plain integers, while Minecraft's setblock also takes relative ~
        // and local ^ coordinates and an optional mode.
        dispatcher.register(m_82127_("setblock").requires(s -> s.m_6761_(2)).then(m_82129_("x", IntegerArgumentType.integer()).then(m_82129_("y", IntegerArgumentType.integer())
                .then(m_82129_("z", IntegerArgumentType.integer()).then(m_82129_("block", ResourceLocationArgument.m_106984_()).executes(ctx -> {
                    var block = BuiltInRegistries.BLOCK.m_6612_(id(ctx, "block")).orElseThrow(() -> new IllegalArgumentException("Unknown block " + id(ctx, "block")));
                    ctx.getSource().m_81375_().m_9236_().m_7731_(pos(ctx), block.m_49966_(), 3);
                    return reply(ctx, "Changed the block at " + pos(ctx));
                }))))));
        // Here summon needs all three coordinates, while in Minecraft they are optional and
        // default to the runner's position.
        dispatcher.register(m_82127_("summon").requires(s -> s.m_6761_(2)).then(m_82129_("entity", ResourceLocationArgument.m_106984_()).then(m_82129_("x", IntegerArgumentType.integer())
                .then(m_82129_("y", IntegerArgumentType.integer()).then(m_82129_("z", IntegerArgumentType.integer()).executes(this::summon))))));
        dispatcher.register(m_82127_("tp").requires(s -> s.m_6761_(2)).then(m_82129_("x", IntegerArgumentType.integer()).then(m_82129_("y", IntegerArgumentType.integer())
                .then(m_82129_("z", IntegerArgumentType.integer()).executes(ctx -> {
                    ctx.getSource().m_81375_().m_6034_(pos(ctx).m_123341_() + 0.5, pos(ctx).m_123342_(), pos(ctx).m_123343_() + 0.5);
                    return reply(ctx, "Teleported to " + pos(ctx));
                })))));
        dispatcher.register(m_82127_("curios").requires(s -> s.m_6761_(2)).then(m_82127_("set").then(m_82129_("slot", ResourceLocationArgument.m_106984_())
                .then(m_82129_("item", ResourceLocationArgument.m_106984_()).executes(ctx -> {
                    Item item = item(ctx);
                    var handler = CuriosApi.getCuriosInventory(ctx.getSource().m_81375_()).resolve().orElseThrow().getStacksHandler(id(ctx, "slot").m_135815_());
                    handler.orElseThrow(() -> new IllegalArgumentException("No such slot")).getStacks().setStackInSlot(0, new ItemStack(item));
                    return reply(ctx, "Set " + item + " in slot " + id(ctx, "slot").m_135815_());
                })))).then(m_82127_("clear").then(m_82129_("slot", ResourceLocationArgument.m_106984_()).executes(ctx -> {
                    CuriosApi.getCuriosInventory(ctx.getSource().m_81375_()).resolve().orElseThrow().getStacksHandler(id(ctx, "slot").m_135815_())
                            .ifPresent(h -> h.getStacks().setStackInSlot(0, ItemStack.f_41583_));
                    return reply(ctx, "Cleared slot " + id(ctx, "slot").m_135815_());
                }))));
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
    }

    public static LiteralArgumentBuilder<CommandSourceStack> m_82127_(String name) { return LiteralArgumentBuilder.literal(name); }

    public static <T> RequiredArgumentBuilder<CommandSourceStack, T> m_82129_(String name, ArgumentType<T> type) { return RequiredArgumentBuilder.argument(name, type); }

    /** Runs a typed command; a parse or run error is told to the source, as the game does. */
    public int m_230957_(CommandSourceStack source, String command) {
        String input = command.startsWith("/") ? command.substring(1) : command;
        try {
            return dispatcher.execute(input, source);
        } catch (CommandSyntaxException e) {
            source.m_81352_(Component.m_237113_(e.getRawMessage().getString()));
            if (e.getInput() != null && e.getCursor() >= 0) {
                int cursor = Math.min(e.getInput().length(), e.getCursor());
                source.m_81352_(Component.m_237113_((cursor > 10 ? "..." : "") + e.getInput().substring(Math.max(0, cursor - 10), cursor) + e.getInput().substring(cursor) + "<--[HERE]"));
            }
        } catch (RuntimeException e) {
            source.m_81352_(Component.m_237113_("An unexpected error occurred trying to execute that command: " + e.getMessage()));
        }
        return 0;
    }

    private static int give(CommandContext<CommandSourceStack> ctx, int count) throws CommandSyntaxException {
        Item item = item(ctx);
        ServerPlayer player = ctx.getSource().m_81375_();
        // One stack of the full count is made, while Minecraft splits the count into stacks of the
        // item's maximum size.
        ItemStack stack = new ItemStack(item, count);
        if (!player.m_150109_().m_36054_(stack)) player.m_36176_(stack, false);
        return reply(ctx, "Gave " + count + " [" + item + "] to " + player.m_7755_().getString());
    }

    private int summon(CommandContext<CommandSourceStack> ctx) throws CommandSyntaxException {
        var level = ctx.getSource().m_81375_().m_9236_();
        BlockPos p = pos(ctx);
        double x = p.m_123341_() + 0.5, y = p.m_123342_(), z = p.m_123343_() + 0.5;
        // Only three ids can be summoned here, while Minecraft summons any summonable entity type.
        Entity entity = switch (id(ctx, "entity").toString()) {
            case "minecraft:tnt" -> new PrimedTnt(level, x, y, z);
            case "minecraft:lightning_bolt" -> new LightningBolt(level, x, y, z);
            // A zombie here is a plain Monster, while Minecraft creates a Zombie.
            case "minecraft:zombie" -> new Monster(level);
            default -> throw new IllegalArgumentException("Cannot summon " + id(ctx, "entity"));
        };
        entity.m_6034_(x, y, z);
        level.m_7967_(entity);
        return reply(ctx, "Summoned new " + id(ctx, "entity"));
    }

    private static Item item(CommandContext<CommandSourceStack> ctx) {
        Item item = BuiltInRegistries.f_257033_.m_7745_(id(ctx, "item"));
        if (item == Items.f_41852_) throw new IllegalArgumentException("Unknown item '" + id(ctx, "item") + "'");
        return item;
    }

    private static ResourceLocation id(CommandContext<CommandSourceStack> ctx, String name) { return ResourceLocationArgument.m_107011_(ctx, name); }

    private static BlockPos pos(CommandContext<CommandSourceStack> ctx) {
        return new BlockPos(IntegerArgumentType.getInteger(ctx, "x"), IntegerArgumentType.getInteger(ctx, "y"), IntegerArgumentType.getInteger(ctx, "z"));
    }

    private static int reply(CommandContext<CommandSourceStack> ctx, String text) {
        ctx.getSource().m_288197_(() -> Component.m_237113_(text), false);
        return 1;
    }
}
