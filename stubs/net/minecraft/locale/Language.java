// Stand-in for Minecraft's Language (stubs/): en_us names from each loaded mod's assets/<modid>/lang/en_us.json.
package net.minecraft.locale;

import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class Language {
    private static Map<String, String> table;

    private Language() {
    }

    public static synchronized String get(String key) {
        if (table == null) {
            // Only four vanilla names are known here, and en_us is always used, while Minecraft
            // loads its full table for the chosen language.
            table = new HashMap<>(Map.of("item.minecraft.air", "Air", "item.minecraft.barrier", "Barrier", "item.minecraft.iron_ingot", "Iron Ingot", "item.minecraft.gold_ingot", "Gold Ingot"));
            for (String ns : net.minecraftforge.fml.ModLoader.modIds()) {
                var in = Language.class.getClassLoader().getResourceAsStream("assets/" + ns + "/lang/en_us.json");
                if (in == null) continue;
                try (var reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                    JsonParser.parseReader(reader).getAsJsonObject().entrySet().forEach(e -> table.put(e.getKey(), e.getValue().getAsString()));
                } catch (java.io.IOException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return table.getOrDefault(key, key);
    }
}
