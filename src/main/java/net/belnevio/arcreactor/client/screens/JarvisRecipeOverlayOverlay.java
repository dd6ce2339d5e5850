/*
 * Holds the state and helpers for a recipe panel in the HUD. showRecipeFor currently returns false
 * without touching that state. findItem turns a free-text query into a registry item, and
 * drawCorners draws the same corner brackets as the speech overlay.
 */
package net.belnevio.arcreactor.client.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Registered for client-side Forge events only.
 */
@Mod.EventBusSubscriber(Dist.CLIENT)
public class JarvisRecipeOverlayOverlay {

	// ════════════════════════════════════════════════════════════════════
	// STATE
	// ════════════════════════════════════════════════════════════════════
	private static volatile boolean     active          = false;
	private static volatile long        activeUntil     = 0;
	private static volatile ItemStack   resultStack     = ItemStack.f_41583_;
	/**
	 * volatile covers only the list reference, not its contents, so a whole new list has to be
	 * swapped in for other threads to see a consistent view.
	 */
	private static volatile List<ItemStack> ingredientStacks = new ArrayList<>();
	private static volatile String      recipeName      = "";

	private static final int PANEL_BG    = 0x99101820;
	private static final int BORDER      = 0xFF35D4F5;
	private static final int TEXT        = 0xFFB8F2FF;

// ════════════════════════════════════════════════════════════════════
// PUBLIC API
// ════════════════════════════════════════════════════════════════════

	/**
	 * Recipe display is currently disabled; always returns false.
	 */
	public static boolean showRecipeFor(String query) {
		return false;
	}

	/**
	 * Three passes, cheapest first: a registry id built from the query, then an exact display-name
	 * match, then a substring match in either direction. Returns null when all three fail.
	 */
	private static Item findItem(String query) {
		// Try exact registry name (e.g. "iron_ingot")
		String q = query.trim().toLowerCase().replace(" ", "_");

		// Try minecraft first, then arcreactor, then satsu_iron_man_addon
		String[] namespaces = {"minecraft", "arcreactor", "satsu_iron_man_addon"};
		// A query such as "Iron Ingot" becomes iron_ingot and is tried as minecraft:iron_ingot
		// first, so the namespace order decides which one wins when ids collide. A query with
		// characters not allowed in an id makes the ResourceLocation constructor throw, and this
		// method does not catch it.
		for (String ns : namespaces) {
			ResourceLocation loc = new ResourceLocation(ns, q);
			if (BuiltInRegistries.f_257033_.m_7804_(loc)) {
				return BuiltInRegistries.f_257033_.m_7745_(loc);
			}
		}

		// Exact match on display name of any item
		String search = query.trim().toLowerCase();
		for (ResourceLocation key : BuiltInRegistries.f_257033_.m_6566_()) {
			Item item = BuiltInRegistries.f_257033_.m_7745_(key);
			// Builds a throwaway stack for each item to read its display name, so each pass can
			// walk the whole registry. The comparison is lower-cased, but spaces are kept.
			String display = new ItemStack(item).m_41786_().getString().toLowerCase();
			if (display.equals(search)) return item;
		}

		// Partial match on display name
		for (ResourceLocation key : BuiltInRegistries.f_257033_.m_6566_()) {
			Item item = BuiltInRegistries.f_257033_.m_7745_(key);
			String display = new ItemStack(item).m_41786_().getString().toLowerCase();
			// Matches in either direction, and the first entry in registry order wins. "iron" hits
			// any name containing it, and a long query that contains a short name such as "stick"
			// also matches.
			if (display.contains(search) || search.contains(display)) return item;
		}

		return null;
	}

// ════════════════════════════════════════════════════════════════════
// RENDER
// ════════════════════════════════════════════════════════════════════
	@SubscribeEvent(priority = EventPriority.NORMAL)
	public static void eventHandler(RenderGuiEvent.Pre event) {
	}

	private static boolean isCraftingRecipe(Recipe<?> r) {
		// Only CraftingRecipe instances pass, so other recipe types, such as smelting, are
		// excluded.
		return r instanceof CraftingRecipe;
	}


// ════════════════════════════════════════════════════════════════════
// HELPERS
// ════════════════════════════════════════════════════════════════════


	private static void drawCorners(GuiGraphics g, int x, int y, int w, int h) {
		// c = 4 sets the length of each arm, drawn one pixel thick in BORDER. This is the same
		// geometry as the speech overlay's brackets.
		int c = 4;
		g.m_280509_(x,     y,     x+c, y+1,   BORDER);
		g.m_280509_(x,     y,     x+1, y+c,   BORDER);
		g.m_280509_(x+w-c, y,     x+w, y+1,   BORDER);
		g.m_280509_(x+w-1, y,     x+w, y+c,   BORDER);
		g.m_280509_(x,     y+h-1, x+c, y+h,   BORDER);
		g.m_280509_(x,     y+h-c, x+1, y+h,   BORDER);
		g.m_280509_(x+w-c, y+h-1, x+w, y+h,   BORDER);
		g.m_280509_(x+w-1, y+h-c, x+w, y+h,   BORDER);
	}
}
