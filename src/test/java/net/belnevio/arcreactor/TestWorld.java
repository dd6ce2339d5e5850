/*
 * Shared test helpers. They register the other mod's items and effects on demand, fill Curios
 * slots, and read back what the server sent a player. The readers filter the packets recorded in
 * the sent list on the player's f_8906_, in send order. They strip formatting so tests compare
 * plain strings.
 */
package net.belnevio.arcreactor;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.ChatFormatting;
import net.minecraft.client.main.SinglePlayer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSetActionBarTextPacket;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.network.protocol.game.ClientboundSystemChatPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import top.theillusivec4.curios.api.CuriosApi;

/** Test helpers: the other mod's entries, a started single-player game, and what a player was sent. */
final class TestWorld {
    private TestWorld() {
    }

    /** Registers the other mod's items under satsu_iron_man_addon, once per JVM. */
    static Item satsu(String path) {
        ResourceLocation id = new ResourceLocation("satsu_iron_man_addon", path);
        // Looks up first and registers only when absent, so repeated calls from many tests and
        // from both test classes return the same item.
        return BuiltInRegistries.f_257033_.m_6612_(id).orElseGet(() -> BuiltInRegistries.f_257033_.register(id, new Item(new Item.Properties())));
    }

    static MobEffect satsuEffect(String path) {
        ResourceLocation id = new ResourceLocation("satsu_iron_man_addon", path);
        // Same pattern as satsu, with a bare harmful effect so the poison code has a registered
        // effect to apply and remove.
        return BuiltInRegistries.f_256974_.m_6612_(id).orElseGet(() -> BuiltInRegistries.f_256974_.register(id, new MobEffect(MobEffectCategory.HARMFUL, 0) { }));
    }

    static Item item(String id) {
        // Takes a full namespace:path id; unlike satsu, it never registers anything.
        return BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation(id));
    }

    static void wear(ServerPlayer player, String slot, Item item) {
        // Overwrites slot 0 of the named Curios slot type, and null puts the empty stack there.
        // Throws if the player has no Curios inventory or no such slot type.
        CuriosApi.getCuriosInventory(player).resolve().orElseThrow().getStacksHandler(slot).orElseThrow().getStacks().setStackInSlot(0, item == null ? ItemStack.f_41583_ : new ItemStack(item));
    }

    /** Chat lines the player was sent, without formatting codes. */
    static List<String> chat(ServerPlayer player) {
        // Overlay system chat is left out here, because actionBar collects it.
        return player.f_8906_.sent.stream().filter(p -> p instanceof ClientboundSystemChatPacket c && !c.overlay())
                .map(p -> plain(((ClientboundSystemChatPacket) p).content())).collect(Collectors.toList());
    }

    /** Action-bar texts the player was sent, without formatting codes. */
    static List<String> actionBar(ServerPlayer player) {
        // Both packet kinds reach the action bar, so status lines are collected whichever packet
        // carries them.
        return player.f_8906_.sent.stream().map(p -> p instanceof ClientboundSetActionBarTextPacket a ? a.text()
                : p instanceof ClientboundSystemChatPacket c && c.overlay() ? c.content() : null)
                .filter(c -> c != null).map(TestWorld::plain).collect(Collectors.toList());
    }

    /** How many times the player was sent the sound with this id. */
    static long sounds(ServerPlayer player, String id) {
        // Compares the sound's id string, such as minecraft:block.beacon.deactivate, and counts
        // every matching packet.
        return player.f_8906_.sent.stream().filter(p -> p instanceof ClientboundSoundPacket c && c.sound().toString().equals(id)).count();
    }

    static String lastChat(ServerPlayer player) {
        List<String> lines = chat(player);
        // Returns null when nothing was sent, so an assertEquals against a message fails instead
        // of throwing.
        return lines.isEmpty() ? null : lines.get(lines.size() - 1);
    }

    static String plain(Component component) {
        return ChatFormatting.m_126649_(component.getString());
    }

    static SinglePlayer start() {
        return SinglePlayer.start();
    }
}
