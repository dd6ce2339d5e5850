/*
 * Drives a spoken-assistant HUD. speak records the subtitle state and, unless an error display is
 * forced, starts a daemon thread that posts the text to the Gemini text-to-speech endpoint,
 * base64-decodes the returned audio and plays it as raw PCM through a Java Sound line. Failures
 * from that thread land in ttsFailed and ttsErrorDetail through markTtsFailed, which ignores every
 * thread but the newest. The API key is resolved once when the class loads, environment variable
 * first and saved file second, and setApiKey can later replace and persist it. Background music is
 * a single JarvisMusicSound held in currentMusic and controlled by musicOn, musicOff and
 * setMusicVolume.
 */
package net.belnevio.arcreactor.client.screens;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Random;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.SourceDataLine;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class JarvisOverlayOverlay {

	// ════════════════════════════════════════════════════════════════════
	// CONFIG
	// ════════════════════════════════════════════════════════════════════
	public static String GEMINI_API_KEY = "YOUR_GEMINI_API_KEY_HERE";
	/**
	 * Both values go into every request: MODEL in the endpoint path and VOICE as
	 * prebuiltVoiceConfig.voiceName.
	 */
	private static final String MODEL = "gemini-2.5-flash-preview-tts";
	private static final String VOICE = "Charon";

	static {
		// Runs when the class first initialises, so GEMINI_API_KEY is resolved before any speak
		// call reads it. Any exception there, including one from the key-file lookup, is swallowed
		// and leaves the default value in place.
		loadApiKey();
	}

	// ════════════════════════════════════════════════════════════════════
	// STATE (volatile = read by render thread, written by TTS threads)
	// ════════════════════════════════════════════════════════════════════
	private static volatile boolean jarvisOnline   = false;
	private static volatile String  subtitleText   = "";
	private static volatile boolean subtitleActive = false;
	private static volatile boolean ttsFailed      = false;
	private static volatile String  ttsErrorDetail = "";
	/**
	 * A deadline in System.currentTimeMillis terms, computed by speak from the length of the text.
	 */
	private static volatile long    subtitleUntil  = 0;
	/**
	 * Identifies the thread started by the latest speak call. markTtsFailed compares against it so
	 * that results from superseded requests are dropped.
	 */
	private static volatile Thread  ttsThread      = null;

	// ════════════════════════════════════════════════════════════════════
	// LAYOUT
	// ════════════════════════════════════════════════════════════════════
	private static final int PANEL_BG    = 0x99101820;
	private static final int BORDER      = 0xFF35D4F5;
	private static final int TEXT        = 0xFFB8F2FF;
	private static final int ERROR_TEXT  = 0xFFFF6B6B;

	// ════════════════════════════════════════════════════════════════════
	// GENERIC RESPONSES
	// ════════════════════════════════════════════════════════════════════
	private static final Random RNG = new Random();
	
	private static final String[] GENERIC_RESPONSES = {
		"Hello, sir.",
		"Yes, sir? I'm listening.",
		"Understood, sir.",
		"Right away, sir.",
		"Noted, sir.",
		"At your service, sir.",
		"Processing your request, sir.",
		"I'm here, sir."
	};
	
	/**
	 * RNG.nextInt(8) yields 0 to 7, so every line has an equal chance and the index is always
	 * valid.
	 */
	public static String pickGenericResponse() {
		return GENERIC_RESPONSES[RNG.nextInt(GENERIC_RESPONSES.length)];
	}

	// ════════════════════════════════════════════════════════════════════
	// MUSIC
	// ════════════════════════════════════════════════════════════════════
	private static final SoundEvent MUSIC_SOUND =
		SoundEvent.m_262824_(new ResourceLocation("arcreactor", "jarvis_music"));

	/**
	 * The one live music instance, or null after musicOff. The null-or-stopped check in musicOn is
	 * what keeps a second call from stacking another track.
	 */
	private static JarvisMusicSound currentMusic = null;
	/**
	 * This value is kept even while no music plays, so the next musicOn starts at the last level
	 * chosen. It starts at 0.25.
	 */
	private static volatile float   musicVolume  = 0.25f;

	public static void musicOn() {
		Minecraft mc = Minecraft.m_91087_();
		// Already playing and not stopping — do nothing
		if (currentMusic != null && !currentMusic.m_7801_()) return;
		// The instance is built with the current musicVolume, so a volume set while the music was
		// off takes effect here. Because stopRequested is never cleared, a stopped instance is
		// replaced rather than resumed.
		currentMusic = new JarvisMusicSound(MUSIC_SOUND, musicVolume);
		mc.m_91106_().m_120367_(currentMusic);
	}

	public static void musicOff() {
		if (currentMusic != null) {
			currentMusic.requestStop();
			// requestStop comes first so this instance already reports itself stopped. Clearing
			// currentMusic lets the next musicOn build a fresh one.
			Minecraft.m_91087_().m_91106_().m_120399_(currentMusic);
			currentMusic = null;
		}
	}

	public static void setMusicVolume(float v) {
		// Clamps the value to the range 0 to 1 before storing it and pushing it to any playing
		// instance. For example, 1.4 becomes 1.0 and -0.2 becomes 0.0.
		musicVolume = Math.max(0f, Math.min(1f, v));
		if (currentMusic != null) {
			currentMusic.setVolumeLive(musicVolume);
		}
	}

	public static float getMusicVolume() { return musicVolume; }

	/**
	 * Stops the music and hides the subtitle overlay.
	 */
	public static void shutdown() {
		// musicOff runs first so the music stops. ttsThread is not touched, so a TTS request
		// already running may still play its audio.
		musicOff();
		jarvisOnline   = false;
		subtitleActive = false;
	}

	// ── Key storage ──────────────────────────────────────────────────────
	private static File keyFile() {
		// The path config/arcreactor_jarvis_key.txt is resolved relative to the directory held in
		// f_91069_ of the client instance.
		return new File(Minecraft.m_91087_().f_91069_, "config/arcreactor_jarvis_key.txt");
	}

	/**
	 * A non-blank environment key wins and the file is never read. A blank variable falls through
	 * to the file. A missing or empty file leaves GEMINI_API_KEY unchanged.
	 */
	private static void loadApiKey() {
		try {
			// First priority: GEMINI_API_KEY environment variable
			String envKey = System.getenv("GEMINI_API_KEY");
			if (envKey != null && !envKey.isBlank()) {
				GEMINI_API_KEY = envKey.trim();
				return;
			}

			// Fallback: saved key file
			File f = keyFile();
			if (f.exists()) {
				// The text is read with the platform default charset and trimmed, so a trailing
				// newline in the file does not become part of the key.
				String saved = new String(Files.readAllBytes(f.toPath())).trim();
				if (!saved.isEmpty()) GEMINI_API_KEY = saved;
			}
		} catch (Exception ignored) {}
	}

	public static void setApiKey(String key) {
		// The in-memory key changes first, so it is used even if the file write fails, and that
		// failure is silently ignored. A null key throws here, before any state changes.
		GEMINI_API_KEY = key.trim();
		try {
			File f = keyFile();
			// Creates the config directory if it is absent. Files.write then overwrites any
			// previously saved key.
			f.getParentFile().mkdirs();
			Files.write(f.toPath(), GEMINI_API_KEY.getBytes());
		} catch (Exception ignored) {}
	}

	// ════════════════════════════════════════════════════════════════════
	// SPEAK — show subtitle + play TTS audio via Gemini
	// ════════════════════════════════════════════════════════════════════
	public static void speak(String text, boolean forceErrorDisplay) {
		jarvisOnline     = true;
		subtitleText     = text;
		// With forceErrorDisplay set, the subtitle is marked failed at once and no network request
		// is made.
		ttsFailed        = forceErrorDisplay;
		ttsErrorDetail   = "";
		subtitleActive   = true;
		// Display time is 60 ms per character with a 2.5 s floor. A 20-character line gives 1200
		// ms, so 2500 ms is used; a 100-character line gives 6000 ms.
		subtitleUntil    = System.currentTimeMillis() + Math.max(2500, text.length() * 60L);
		// Cleared before any new thread is created, so an earlier request's markTtsFailed calls
		// stop matching, even when this call forces an error and starts no thread.
		ttsThread        = null;

		if (!forceErrorDisplay) {
			Thread t = new Thread(() -> requestAndPlay(text));
			// A daemon thread, so a pending request or playback does not keep the JVM alive at
			// exit.
			t.setDaemon(true);
			// Assigned before start, so the thread already matches ttsThread when it first calls
			// markTtsFailed.
			ttsThread = t;
			t.start();
		}
	}

	// ════════════════════════════════════════════════════════════════════
	// TTS REQUEST
	// ════════════════════════════════════════════════════════════════════
	private static void requestAndPlay(String text) {
		try {
			// A null, empty or default-value key fails early, without any network call.
			if (GEMINI_API_KEY == null || GEMINI_API_KEY.isEmpty()
				|| GEMINI_API_KEY.equals("YOUR_GEMINI_API_KEY_HERE")) {
				markTtsFailed("TTS key not configured. Set the GEMINI_API_KEY environment variable.");
				return;
			}

			// ── Build JSON body ──────────────────────────────────────────────
			JsonObject part = new JsonObject();
			part.addProperty("text", text);
			JsonArray parts = new JsonArray();
			parts.add(part);

			JsonObject content = new JsonObject();
			content.addProperty("role", "user");
			content.add("parts", parts);

			JsonArray contents = new JsonArray();
			contents.add(content);

			JsonObject prebuilt = new JsonObject();
			prebuilt.addProperty("voiceName", VOICE);
			JsonObject voiceConfig = new JsonObject();
			voiceConfig.add("prebuiltVoiceConfig", prebuilt);
			JsonObject speechConfig = new JsonObject();
			speechConfig.add("voiceConfig", voiceConfig);

			JsonArray responseModalities = new JsonArray();
			responseModalities.add("AUDIO");

			JsonObject generationConfig = new JsonObject();
			generationConfig.add("responseModalities", responseModalities);
			generationConfig.add("speechConfig", speechConfig);

			// The finished body is {contents:[{role:user, parts:[{text}]}],
			// generationConfig:{responseModalities:[AUDIO],
			// speechConfig:{voiceConfig:{prebuiltVoiceConfig:{voiceName}}}}}.
			JsonObject body = new JsonObject();
			body.add("contents", contents);
			body.add("generationConfig", generationConfig);

			// ── HTTP POST ────────────────────────────────────────────────────
			String url = "https://generativelanguage.googleapis.com/v1beta/models/"
				+ MODEL + ":generateContent";

			// A new client is built for every call. It allows 10 s to connect, and the request
			// below sets a 20 s timeout.
			HttpClient client = HttpClient.newBuilder()
				.connectTimeout(Duration.ofSeconds(10))
				.build();

			// The key is sent in the x-goog-api-key header rather than in the URL.
			HttpRequest request = HttpRequest.newBuilder()
				.uri(URI.create(url))
				.header("Content-Type", "application/json")
				.header("x-goog-api-key", GEMINI_API_KEY)
				.timeout(Duration.ofSeconds(20))
				.POST(HttpRequest.BodyPublishers.ofString(body.toString()))
				.build();

			// Blocks this background thread until the whole body has been read as a String.
			// Timeouts and I/O errors go to the outer catch.
			HttpResponse<String> response = client.send(
				request, HttpResponse.BodyHandlers.ofString());

			// Any status other than 200 becomes "<status>: <message>". For example, a 400 whose
			// body has error.message gives "400: " followed by that message, cut to 120
			// characters.
			if (response.statusCode() != 200) {
				markTtsFailed(response.statusCode() + ": " + extractErrorMessage(response.body()));
				return;
			}

			// ── Parse response ───────────────────────────────────────────────
			JsonObject json = JsonParser.parseString(response.body()).getAsJsonObject();
			JsonArray candidates = json.getAsJsonArray("candidates");
			// A missing or empty candidates array is reported without throwing.
			if (candidates == null || candidates.size() == 0) {
				markTtsFailed("No audio returned");
				return;
			}

			// Only the first candidate and its first part are used. A missing field or an empty
			// array along this path throws, and the outer catch reports it.
			JsonObject candidate = candidates.get(0).getAsJsonObject();
			JsonObject contentObj = candidate.getAsJsonObject("content");
			JsonArray partsArr = contentObj.getAsJsonArray("parts");
			JsonObject partObj = partsArr.get(0).getAsJsonObject();
			JsonObject inlineData = partObj.getAsJsonObject("inlineData");
			String base64Audio = inlineData.get("data").getAsString();

			// ── Decode and play PCM ──────────────────────────────────────────
			byte[] pcm = Base64.getDecoder().decode(base64Audio);
			// Playback runs on this same thread, so the thread stays busy until the clip finishes.
			// Its errors pass through the same ttsThread check.
			playPcm(pcm);

		} catch (Exception e) {
			// Reported as "SimpleName - message", so an exception with no message shows as "null"
			// after the dash.
			markTtsFailed(e.getClass().getSimpleName() + " - " + e.getMessage());
		}
	}

	/**
	 * Prefers error.message from a JSON error body. If the body is null, is not JSON, or has no
	 * error field, the raw body or "unknown error" is used instead. Both paths cut the text to 120
	 * characters plus "..", so a 300-character message becomes 122 characters.
	 */
	private static String extractErrorMessage(String rawBody) {
		try {
			JsonObject json = JsonParser.parseString(rawBody).getAsJsonObject();
			if (json.has("error")) {
				JsonObject err = json.getAsJsonObject("error");
				String msg = err.has("message") ? err.get("message").getAsString() : rawBody;
				// Trim overly long messages
				if (msg.length() > 120) msg = msg.substring(0, 120) + "..";
				return msg;
			}
		} catch (Exception ignored) {}
		String fallback = rawBody == null ? "unknown error" : rawBody;
		if (fallback.length() > 120) fallback = fallback.substring(0, 120) + "..";
		return fallback;
	}

	private static void playPcm(byte[] pcm) {
		try {
			// Signed 16-bit little-endian mono at 24000 Hz. The decoded bytes are written
			// unchanged, with no header parsing, so they must already be in this layout.
			AudioFormat format = new AudioFormat(24000, 16, 1, true, false);
			SourceDataLine line = AudioSystem.getSourceDataLine(format);
			line.open(format);
			line.start();
			line.write(pcm, 0, pcm.length);
			// drain blocks until the queued audio has played, so close does not cut the clip
			// short.
			line.drain();
			line.close();
		} catch (Exception e) {
			// Goes through markTtsFailed, so a playback failure is also dropped once a newer speak
			// call has started.
			markTtsFailed("Audio playback failed - " + e.getMessage());
		}
	}

	private static void markTtsFailed(String detail) {
		// Only the newest speak call's request marks the subtitle; an earlier one's failure is stale.
		if (Thread.currentThread() != ttsThread) return;
		ttsFailed      = true;
		ttsErrorDetail = detail;
	}

	@SubscribeEvent(priority = EventPriority.NORMAL)
	public static void eventHandler(RenderGuiEvent.Pre event) {
	}

	/**
	 * Greedy word wrap. Each word joins the current line while the value m_92895_ returns for the
	 * joined text stays within maxWidth; otherwise the line is flushed and the word starts a new
	 * one. A single word wider than maxWidth still becomes its own line, unsplit. Empty text
	 * yields no lines.
	 */
	private static List<String> wrapText(Minecraft mc, String text, int maxWidth) {
		List<String> lines = new ArrayList<>();
		String[] words = text.split(" ");
		StringBuilder current = new StringBuilder();
		for (String word : words) {
			String test = current.length() == 0 ? word : current + " " + word;
			if (mc.f_91062_.m_92895_(test) > maxWidth) {
				if (current.length() > 0) lines.add(current.toString());
				current = new StringBuilder(word);
			} else {
				current = new StringBuilder(test);
			}
		}
		if (current.length() > 0) lines.add(current.toString());
		return lines;
	}

	/**
	 * Draws an L-shaped bracket at each corner of the w by h box at (x, y). Each bracket is two
	 * BORDER rectangles, one 4 by 1 and one 1 by 4. With w = 20, the top-right pair spans x+16 to
	 * x+20 and x+19 to x+20.
	 */
	private static void drawCorners(GuiGraphics g, int x, int y, int w, int h) {
		int c = 4;
		g.m_280509_(x,         y,         x + c,   y + 1,       BORDER);
		g.m_280509_(x,         y,         x + 1,   y + c,       BORDER);
		g.m_280509_(x+w-c,     y,         x + w,   y + 1,       BORDER);
		g.m_280509_(x+w-1,     y,         x + w,   y + c,       BORDER);
		g.m_280509_(x,         y+h-1,     x + c,   y + h,       BORDER);
		g.m_280509_(x,         y+h-c,     x + 1,   y + h,       BORDER);
		g.m_280509_(x+w-c,     y+h-1,     x + w,   y + h,       BORDER);
		g.m_280509_(x+w-1,     y+h-c,     x + w,   y + h,       BORDER);
	}
}
