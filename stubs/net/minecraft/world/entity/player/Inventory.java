// Stand-in for Minecraft's player Inventory (stubs/): the 36 main slots and the selected hotbar slot.
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final NonNullList<ItemStack> f_35974_;
    public final Player f_35978_;
    public int f_35977_;

    public Inventory(Player player) { this(player, NonNullList.m_122780_(36, ItemStack.f_41583_)); }

    /** The stand-in client's copy of a player shares the server's slots, as if synced. */
    public Inventory(Player player, NonNullList<ItemStack> items) { f_35978_ = player; f_35974_ = items; }

    public ItemStack m_36056_() { return f_35974_.get(f_35977_); }
    public ItemStack m_8020_(int slot) { return f_35974_.get(slot); }
    public void m_6836_(int slot, ItemStack stack) { f_35974_.set(slot, stack); }

    /** Merges into stacks of the same item, then fills empty slots; false when it did not all fit (the rest stays in the stack). */
    public boolean m_36054_(ItemStack stack) {
        if (stack.m_41619_()) return false;
        for (int pass = 0; pass < 2 && !stack.m_41619_(); pass++) {
            for (int i = 0; i < f_35974_.size() && !stack.m_41619_(); i++) {
                ItemStack slot = f_35974_.get(i);
                if (pass == 0 && !slot.m_41619_() && slot.m_41720_() == stack.m_41720_() && slot.m_41613_() < slot.m_41741_()) {
                    int moved = Math.min(stack.m_41613_(), slot.m_41741_() - slot.m_41613_());
                    slot.m_41769_(moved);
                    stack.m_41774_(moved);
                } else if (pass == 1 && slot.m_41619_()) {
                    int moved = Math.min(stack.m_41613_(), stack.m_41741_());
                    f_35974_.set(i, new ItemStack(stack.m_41720_(), moved));
                    stack.m_41774_(moved);
                }
            }
        }
        return stack.m_41619_();
    }

    public ListTag m_36026_(ListTag list) {
        for (int i = 0; i < f_35974_.size(); i++) {
            if (f_35974_.get(i).m_41619_()) continue;
            CompoundTag tag = new CompoundTag();
            tag.m_128405_("Slot", i);
            list.add(f_35974_.get(i).m_41739_(tag));
        }
        return list;
    }
}
