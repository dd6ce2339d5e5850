// Stand-in for Curios' SlotResult (stubs/): a found curio and where it sits.
package top.theillusivec4.curios.api;

import net.minecraft.world.item.ItemStack;

public record SlotResult(String identifier, int index, ItemStack stack) {
}
