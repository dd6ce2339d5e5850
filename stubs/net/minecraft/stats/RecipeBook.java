// Stand-in for Minecraft's RecipeBook (stubs/): the recipe ids a player has unlocked.
package net.minecraft.stats;

import java.util.Set;
import net.minecraft.resources.ResourceLocation;

public class RecipeBook {
    protected final Set<ResourceLocation> known;

    protected RecipeBook(Set<ResourceLocation> known) { this.known = known; }

    public boolean m_12711_(ResourceLocation id) { return known.contains(id); }
    public void m_12702_(ResourceLocation id) { known.add(id); }
}
