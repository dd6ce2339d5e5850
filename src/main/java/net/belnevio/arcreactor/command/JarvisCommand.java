/*
 * Registers a /jarvis chat command (only while FeatureFlags.JARVIS_ENABLED is true) that answers a
 * player in chat and sends matching packets to that player's client through JarvisClientPacket.
 * Fixed subcommands handle welcome, mode, status and help. Any other text goes to run, which tries
 * keyword groups in a fixed order: shutdown, music, volume, building a numbered mark, recipes and
 * status. If none match, it gives advice that depends on the mode. The mode is stored per player
 * in persistent data, and status text is built from SatsuCompat and PalladiumSystem values.
 */
package net.belnevio.arcreactor.command;

import static net.minecraft.commands.Commands.m_82127_;
import static net.minecraft.commands.Commands.m_82129_;

import com.mojang.brigadier.arguments.StringArgumentType;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.belnevio.arcreactor.custom.FeatureFlags;
import net.belnevio.arcreactor.custom.PalladiumSystem;
import net.belnevio.arcreactor.custom.SatsuCompat;
import net.belnevio.arcreactor.network.JarvisClientPacket;
import net.belnevio.arcreactor.world.inventory.StarkBenchGuiMenu;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public final class JarvisCommand {
	/**
	 * Persistent-data key for the player's mode; setMode writes it and mode reads it.
	 */
	private static final String MODE_KEY = "shrapnel_jarvis_mode";
	/**
	 * Matches "mark" or "mk", then optional spaces, and captures the digits; on the lowercased
	 * message "build mk42" yields group 1 = "42".
	 */
	private static final Pattern MARK_NUMBER = Pattern.compile("(?:mark|mk)\\s*([0-9]+)");

	private JarvisCommand() {
	}

	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		// The flag is a compile-time constant, so while it is false no jarvis node is ever added
		// to the dispatcher.
		if (!FeatureFlags.JARVIS_ENABLED) {
			return;
		}
		// Brigadier prefers an exactly matching literal over the greedy "message" argument, so
		// "jarvis status" reaches status while "jarvis build mark 3" falls through to run; the two
		// "mode" literals merge into one node holding both options.
		event.getDispatcher().register(m_82127_("jarvis")
				.then(m_82127_("welcome").executes(ctx -> welcome(ctx.getSource())))
				.then(m_82127_("mode").then(m_82127_("story").executes(ctx -> setMode(ctx.getSource(), "story"))))
				.then(m_82127_("mode").then(m_82127_("survival").executes(ctx -> setMode(ctx.getSource(), "survival"))))
				.then(m_82127_("status").executes(ctx -> status(ctx.getSource())))
				.then(m_82127_("help").executes(ctx -> help(ctx.getSource())))
				.then(m_82129_("message", StringArgumentType.greedyString())
						.executes(ctx -> run(ctx.getSource(), StringArgumentType.getString(ctx, "message")))));
	}

	private static int welcome(CommandSourceStack source) {
		ServerPlayer player = player(source);
		if (player == null)
			return 0;
		reply(player, "Welcome home, sir. JARVIS is online in " + mode(player) + " mode.");
		return 1;
	}

	private static int setMode(CommandSourceStack source, String mode) {
		ServerPlayer player = player(source);
		if (player == null)
			return 0;
		// Only "story" or "survival" is ever written here, and mode treats anything except "story"
		// as survival.
		player.getPersistentData().m_128359_(MODE_KEY, mode);
		reply(player, mode.equals("story")
				? "Story protocol active. I will guide suit development in cinematic order, sir."
				: "Survival protocol active. Tactical and medical monitoring enabled, sir.");
		return 1;
	}

	private static int help(CommandSourceStack source) {
		ServerPlayer player = player(source);
		if (player == null)
			return 0;
		reply(player, "Commands: mode story/survival, status, build Mark <number>, recipe <item>, music on/off, volume <0-100>.");
		return 1;
	}

	private static int status(CommandSourceStack source) {
		ServerPlayer player = player(source);
		if (player == null)
			return 0;
		reply(player, statusText(player));
		return 1;
	}

	private static int run(CommandSourceStack source, String message) {
		ServerPlayer player = player(source);
		if (player == null)
			return 0;
		// Lowercasing with Locale.ROOT keeps keyword matching independent of the server locale;
		// the checks below compare this form only.
		String lower = message.toLowerCase(Locale.ROOT).trim();
		// Checks run top to bottom and the first match returns, so order decides overlaps; this
		// shutdown reply bypasses reply, so it is shown in chat but no "speak" packet is sent.
		if (lower.equals("off") || lower.contains("shutdown") || lower.contains("kendini kapat")) {
			player.m_213846_(Component.m_237113_("§8[§bJARVIS§8] §7Shutting down, sir."));
			JarvisClientPacket.send(player, "shutdown", "");
			return 1;
		}
		if (lower.equals("music on") || lower.contains("muzigi ac") || lower.contains("müziği aç")) {
			reply(player, "Playing music, sir.");
			JarvisClientPacket.send(player, "music_on", "");
			return 1;
		}
		if (lower.equals("music off") || lower.contains("muzigi kapat") || lower.contains("müziği kapat")) {
			reply(player, "Music stopped, sir.");
			JarvisClientPacket.send(player, "music_off", "");
			return 1;
		}
		// "volume 150%" strips to "150", is clamped to 100 and sends 1.0F; "volume -5" sends 0.0F;
		// non-numeric or out-of-int text throws NumberFormatException and gets the hint instead.
		if (lower.startsWith("volume ")) {
			try {
				int percent = Math.max(0, Math.min(100, Integer.parseInt(lower.substring(7).replace("%", "").trim())));
				JarvisClientPacket.send(player, "volume", percent / 100.0F);
				reply(player, "Music volume set to " + percent + " percent, sir.");
			} catch (NumberFormatException ignored) {
				reply(player, "Please provide a volume between zero and one hundred, sir.");
			}
			return 1;
		}
		Matcher matcher = MARK_NUMBER.matcher(lower);
		// Both a verb substring and a mark number are required, e.g. "build mark 7" looks up entry
		// 7; since this runs before the recipe and status checks, "make a recipe for mk 3" is
		// treated as a build.
		if ((lower.contains("build") || lower.contains("make") || lower.contains("üret") || lower.contains("yap")) && matcher.find()) {
			int number = Integer.parseInt(matcher.group(1));
			StarkBenchGuiMenu.MarkEntry entry = StarkBenchGuiMenu.findEntry(number);
			if (entry == null) {
				reply(player, "I could not locate that armor project, sir.");
			} else if (!SatsuCompat.isNearStarkBench(player, 8)) {
				reply(player, "Please approach a Stark Bench first, sir.");
			} else {
				StarkBenchGuiMenu.handleEntryAction(player, entry);
			}
			return 1;
		}
		if (lower.contains("recipe") || lower.contains("tarif") || lower.startsWith("craft ")) {
			// Every occurrence of the three keywords is removed, so "recipe iron ingot" sends the
			// query "iron ingot", and a bare "recipe" sends an empty query.
			String query = lower.replace("recipe", "").replace("tarif", "").replace("craft", "").trim();
			JarvisClientPacket.send(player, "recipe", query);
			player.m_213846_(Component.m_237113_("§8[§bJARVIS§8] §7Searching recipes, sir."));
			return 1;
		}
		// Reached only when no earlier branch matched, so "recipe core" is handled as a recipe
		// search rather than a status report.
		if (lower.contains("status") || lower.contains("analy") || lower.contains("durum") || lower.contains("poison") || lower.contains("zehir") || lower.contains("core")) {
			reply(player, statusText(player));
			return 1;
		}
		// Fallback for unrecognized text: story mode points to the next unresearched project,
		// survival mode returns a tactical scan.
		if (mode(player).equals("story")) {
			StarkBenchGuiMenu.MarkEntry next = StarkBenchGuiMenu.nextProject(player);
			if (next == null) {
				reply(player, "All available suit projects are researched, sir.");
			} else {
				reply(player, "Our next project is " + next.name + ". Continue its research at the Stark Bench, sir.");
			}
		} else {
			reply(player, survivalText(player));
		}
		return 1;
	}

	private static String statusText(ServerPlayer player) {
		// Locale.ROOT fixes the decimal point; poisoning comes from PalladiumSystem.poison,
		// already clamped to 0–100.
		return String.format(Locale.ROOT, "Systems: reactor tier %d, core %s, palladium poisoning %.1f percent, health %.1f of %.1f.", SatsuCompat.getReactorTier(player), PalladiumSystem.remainingText(player), PalladiumSystem.poison(player), player.m_21223_(), player.m_21233_());
	}

	private static String survivalText(ServerPlayer player) {
		// The count covers Monster entities passing the per-entity predicate inside the player's
		// block box grown by 24 blocks on each side, a cube 49 blocks wide.
		int hostiles = player.m_9236_().m_6443_(Monster.class, new AABB(player.m_20183_()).m_82400_(24.0), entity -> entity.m_6084_()).size();
		return String.format(Locale.ROOT, "Tactical scan: %d hostiles nearby, health %.1f, hunger %d, core %s, poisoning %.1f percent.", hostiles, player.m_21223_(), player.m_36324_().m_38702_(), PalladiumSystem.remainingText(player), PalladiumSystem.poison(player));
	}

	private static String mode(ServerPlayer player) {
		String value = player.getPersistentData().m_128461_(MODE_KEY);
		return value.equals("story") ? "story" : "survival";
	}

	private static ServerPlayer player(CommandSourceStack source) {
		// Non-player sources such as the console get a failure message and null, and every caller
		// then returns 0.
		if (source.m_81373_() instanceof ServerPlayer player) {
			return player;
		}
		source.m_81352_(Component.m_237113_("JARVIS requires a player."));
		return null;
	}

	private static void reply(ServerPlayer player, String response) {
		// Every reply both prints a prefixed chat line and sends the same text to the client as a
		// "speak" packet.
		player.m_213846_(Component.m_237113_("§8[§bJARVIS§8] §7" + response));
		JarvisClientPacket.send(player, "speak", response);
	}
}
