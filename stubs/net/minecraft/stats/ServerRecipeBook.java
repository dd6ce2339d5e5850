// Stand-in for Minecraft's ServerRecipeBook (stubs/): the server's copy of a player's recipe book.
package net.minecraft.stats;

import java.util.HashSet;

public class ServerRecipeBook extends RecipeBook {
    public ServerRecipeBook() { super(new HashSet<>()); }

    /** The same ids, as the client's copy sees them once synced. */
    public java.util.Set<net.minecraft.resources.ResourceLocation> known() { return known; }
}
