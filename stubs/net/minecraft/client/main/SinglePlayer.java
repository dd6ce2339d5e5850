// Stand-in for the game's single-player session (stubs/): loads the mods, starts the integrated server (posting
// ServerStartingEvent), joins one player and hands that player's input to the server and the client.
package net.minecraft.client.main;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.fml.ModLoader;

public class SinglePlayer {
    public final MinecraftServer server;
    public final ServerPlayer player;
    public final Minecraft client;

    private SinglePlayer(int permissionLevel) {
        ModLoader.load(Dist.CLIENT);
        server = new MinecraftServer();
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent(server));
        player = new ServerPlayer(server, server.m_129783_(), "Player", permissionLevel);
        player.m_6034_(0.5, 64, 0.5);
        server.m_6846_().m_11261_(null, player);
        client = new Minecraft(new File("run"));
        client.join(player);
    }

    /** A world with cheats: the player is an operator. */
    public static SinglePlayer start() { return new SinglePlayer(4); }

    public static SinglePlayer start(int permissionLevel) { return new SinglePlayer(permissionLevel); }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) server.tick();
    }

    /** One line of input: a chat command, or one of the stand-in client's actions (see README). */
    public void input(String line) {
        String[] w = line.trim().split("\\s+", 2);
        String rest = w.length > 1 ? w[1] : "";
        String[] a = rest.split("\\s+");
        var screen = client.f_91080_;
        switch (w[0]) {
            case "" -> { }
            case "wait" -> tick(Integer.parseInt(rest));
            // The slot is set without a range check, while the game's server ignores a hotbar slot
            // outside 0 to 8.
            case "select" -> player.m_150109_().f_35977_ = Integer.parseInt(rest);
            case "use" -> client.f_91072_.m_233721_(InteractionHand.MAIN_HAND);
            case "rightclick" -> {
                BlockPos pos = new BlockPos(Integer.parseInt(a[0]), Integer.parseInt(a[1]), Integer.parseInt(a[2]));
                client.f_91072_.m_233732_(InteractionHand.MAIN_HAND, new BlockHitResult(new Vec3(pos.m_123341_() + 0.5, pos.m_123342_() + 1, pos.m_123343_() + 0.5), pos));
            }
            case "craft" -> craft(new ResourceLocation(rest));
            case "inventory" -> player.m_150109_().f_35974_.stream().filter(s -> !s.m_41619_()).forEach(s -> client.hud.accept("[inventory] " + s));
            case "click" -> { if (screen != null) screen.m_6375_(Double.parseDouble(a[0]), Double.parseDouble(a[1]), 0); }
            case "scroll" -> { if (screen != null) screen.m_6050_(Double.parseDouble(a[0]), Double.parseDouble(a[1]), Double.parseDouble(a[2])); }
            case "type" -> { if (screen != null) rest.chars().forEach(c -> screen.m_5534_((char) c, 0)); }
            case "key" -> { if (screen != null) screen.m_7933_(Integer.parseInt(rest), 0, 0); }
            case "screen" -> screenText(0, 0).texts().stream().sorted(Comparator.comparingInt(GuiGraphics.Text::y).thenComparingInt(GuiGraphics.Text::x))
                    .forEach(t -> client.hud.accept("[screen] " + t.x() + "," + t.y() + " " + t.text()));
            // Any other line runs as a command with no leading slash, while in the game a line
            // without one is sent as chat.
            default -> server.m_129892_().m_230957_(player.m_20203_(), line.trim());
        }
    }

    public GuiGraphics screenText(int mouseX, int mouseY) { return client.render(mouseX, mouseY); }

    /** Crafts a recipe from data/<ns>/recipes/<path>.json (shaped) out of the inventory, and posts ItemCraftedEvent. */
    private void craft(ResourceLocation id) {
        var in = getClass().getClassLoader().getResourceAsStream("data/" + id.m_135827_() + "/recipes/" + id.m_135815_() + ".json");
        if (in == null) { client.hud.accept("[craft] no recipe " + id); return; }
        JsonObject recipe = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        Map<Item, Integer> needed = new HashMap<>();
        // Only the count of each key item in the pattern is gathered, not where it sits, and only
        // "item" keys are read, while the game's shaped crafting needs the items in the pattern's
        // layout and also accepts tags.
        recipe.getAsJsonArray("pattern").forEach(row -> row.getAsString().chars().filter(c -> c != ' ').forEach(c -> needed.merge(
                BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation(recipe.getAsJsonObject("key").getAsJsonObject(String.valueOf((char) c)).get("item").getAsString())), 1, Integer::sum)));
        var items = player.m_150109_().f_35974_;
        for (var need : needed.entrySet())
            if (items.stream().filter(s -> s.m_41720_() == need.getKey()).mapToInt(ItemStack::m_41613_).sum() < need.getValue()) { client.hud.accept("[craft] missing " + need.getKey()); return; }
        needed.forEach((item, count) -> {
            for (ItemStack stack : items) {
                int take = stack.m_41720_() == item ? Math.min(count, stack.m_41613_()) : 0;
                stack.m_41774_(take);
                count -= take;
            }
        });
        JsonObject result = recipe.getAsJsonObject("result");
        ItemStack made = new ItemStack(BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation(result.get("item").getAsString())), result.has("count") ? result.get("count").getAsInt() : 1);
        client.hud.accept("[craft] " + made);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.ItemCraftedEvent(player, made));
        if (!player.m_150109_().m_36054_(made)) player.m_36176_(made, false);
    }
}
