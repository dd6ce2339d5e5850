// Stand-in for the game's launcher (stubs/): single player on the stand-in host. Arguments name the other mod's
// entries to register (--item ID, --effect ID); each line on standard input is the player's input, handled between
// server ticks (20 a second); what the player is sent is printed. End of input stops it.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.item.Item;

public final class Main {
    private static final String END = "\u0000end";

    private Main() {
    }

    public static void main(String[] args) throws InterruptedException {
        for (int i = 0; i + 1 < args.length; i += 2) {
            ResourceLocation id = new ResourceLocation(args[i + 1]);
            switch (args[i]) {
                case "--item" -> BuiltInRegistries.f_257033_.register(id, new Item(new Item.Properties()));
                case "--effect" -> BuiltInRegistries.f_256974_.register(id, new MobEffect(MobEffectCategory.HARMFUL, 0) { });
                default -> throw new IllegalArgumentException("Unknown argument " + args[i]);
            }
        }
        SinglePlayer game = SinglePlayer.start();
        game.client.hud = System.out::println;
        System.out.println("[host] loaded " + net.minecraftforge.fml.ModLoader.modIds() + "; single player world ready");
        LinkedBlockingQueue<String> input = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
                for (String line; (line = in.readLine()) != null; ) input.add(line);
            } catch (java.io.IOException ignored) {
            }
            input.add(END);
        });
        reader.setDaemon(true);
        reader.start();
        while (true) {
            long next = System.nanoTime() + 50_000_000L;
            game.server.tick();
            for (String line; (line = input.poll(Math.max(0, next - System.nanoTime()), TimeUnit.NANOSECONDS)) != null; ) {
                if (line.equals(END)) {
                    System.out.println("[host] end of input, stopping");
                    return;
                }
                System.out.println("> " + line);
                game.input(line);
            }
        }
    }
}
