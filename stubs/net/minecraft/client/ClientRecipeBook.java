// Stand-in for Minecraft's ClientRecipeBook (stubs/): the client's synced copy of the player's unlocked recipes.
package net.minecraft.client;

import java.util.Set;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.stats.RecipeBook;

public class ClientRecipeBook extends RecipeBook {
    public ClientRecipeBook(Set<ResourceLocation> synced) { super(synced); }
}
