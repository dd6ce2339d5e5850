// Stand-in for Forge's mod loading (stubs/): finds each mod by META-INF/mods.toml, constructs its @Mod class, registers
// its @Mod.EventBusSubscriber classes on their buses for this side, then posts registration, common and client setup,
// and builds the creative tabs.
package net.minecraftforge.fml;

import java.io.IOException;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.RegisterEvent;

public final class ModLoader {
    /**
     * Mod ids are read with this pattern rather than a TOML parser, so only a double-quoted id of
     * lowercase letters, digits and underscores matches; Forge parses the file.
     */
    private static final Pattern MOD_ID = Pattern.compile("modId\\s*=\\s*\"([a-z0-9_]+)\"");
    private static final Map<String, IEventBus> MOD_BUSES = new LinkedHashMap<>();
    private static final Map<String, Object> MODS = new LinkedHashMap<>();
    private static boolean loaded;

    private ModLoader() {
    }

    public static Set<String> modIds() {
        Set<String> ids = new LinkedHashSet<>(List.of("minecraft"));
        ids.addAll(MOD_BUSES.keySet());
        return ids;
    }

    public static Object mod(String modId) { return MODS.get(modId); }

    public static void postEvent(Event event) { MOD_BUSES.values().forEach(bus -> bus.post(event)); }

    public static synchronized void load(Dist dist) {
        if (loaded) return;
        loaded = true;
        FMLEnvironment.dist = dist;
        try {
            for (String vanilla : List.of("net.minecraft.world.item.Items", "net.minecraft.world.level.block.Blocks", "net.minecraft.world.effect.MobEffects", "top.theillusivec4.curios.api.CuriosApi"))
                Class.forName(vanilla);
            ClassLoader loader = ModLoader.class.getClassLoader();
            for (URL toml : java.util.Collections.list(loader.getResources("META-INF/mods.toml"))) {
                String text;
                try (InputStream in = toml.openStream()) {
                    text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
                List<Class<?>> classes = scan(toml, loader);
                Matcher ids = MOD_ID.matcher(text.split("\\[\\[dependencies")[0]);
                while (ids.find()) construct(ids.group(1), classes, dist);
            }
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException("Mod loading failed", e);
        }
        // One RegisterEvent, naming no registry, goes to every mod bus, while Forge posts one per
        // registry.
        postEvent(new RegisterEvent());
        // Setup listeners run one after another on this thread, while Forge dispatches them across
        // mods in parallel before running the queued work.
        runSetup(new FMLCommonSetupEvent());
        if (dist.isClient()) {
            runSetup(new FMLClientSetupEvent());
            postEvent(new EntityRenderersEvent.RegisterRenderers());
        }
        // Every creative tab's contents are built here at load time, while the game builds them
        // only when the creative screen needs them.
        for (CreativeModeTab tab : BuiltInRegistries.CREATIVE_MODE_TAB.values()) tab.m_269498_(new CreativeModeTab.ItemDisplayParameters(true));
    }

    private static void runSetup(ParallelDispatchEvent event) {
        postEvent(event);
        event.runWork();
    }

    private static void construct(String modId, List<Class<?>> classes, Dist dist) throws ReflectiveOperationException {
        IEventBus bus = new EventBus();
        MOD_BUSES.put(modId, bus);
        FMLJavaModLoadingContext.set(new FMLJavaModLoadingContext(bus));
        for (Class<?> type : classes) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(modId)) MODS.put(modId, type.getDeclaredConstructor().newInstance());
        }
        if (!MODS.containsKey(modId)) throw new IllegalStateException("No @Mod(\"" + modId + "\") class found");
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber == null || !(subscriber.modid().isEmpty() || subscriber.modid().equals(modId)) || !List.of(subscriber.value()).contains(dist)) continue;
            (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? bus : MinecraftForge.EVENT_BUS).register(type);
        }
        FMLJavaModLoadingContext.set(null);
    }

    /** Every class in the same class-path root (folder or jar) as the mods.toml, loaded without running its initialisers. */
    private static List<Class<?>> scan(URL toml, ClassLoader loader) throws IOException, ClassNotFoundException {
        List<String> names = new ArrayList<>();
        if (toml.getProtocol().equals("jar")) {
            try (var jar = ((JarURLConnection) toml.openConnection()).getJarFile()) {
                jar.stream().map(e -> e.getName()).filter(n -> n.endsWith(".class")).forEach(names::add);
            }
        } else {
            Path root = Paths.get(java.net.URI.create(toml.toString())).getParent().getParent();
            try (Stream<Path> files = Files.walk(root)) {
                files.filter(p -> p.toString().endsWith(".class")).forEach(p -> names.add(root.relativize(p).toString().replace('\\', '/')));
            }
        }
        List<Class<?>> classes = new ArrayList<>();
        for (String name : names) if (!name.endsWith("module-info.class")) classes.add(Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, loader));
        return classes;
    }
}
