// Stand-in for Curios' CuriosApi (stubs/): every player gets one "arc_reactor" and one "technology" slot (the slot
// types the other mod adds); the stacks save with the player under ForgeCaps/curios:inventory.
package top.theillusivec4.curios.api;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.WeakHashMap;
import java.util.function.Predicate;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.ItemStackHandler;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;
import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;
import top.theillusivec4.curios.api.type.inventory.IDynamicStackHandler;

public final class CuriosApi {
    /**
     * Unlike Curios, which attaches the inventory to the entity as a capability, this stub keeps
     * it in a weak map keyed by entity.
     */
    private static final Map<LivingEntity, Handler> INVENTORIES = new WeakHashMap<>();

    static {
        net.minecraft.world.entity.Entity.CAPABILITY_WRITERS.add((entity, caps) -> {
            if (entity instanceof LivingEntity living) getCuriosInventory(living).resolve().ifPresent(h -> caps.m_128365_("curios:inventory", ((Handler) h).save()));
        });
    }

    private CuriosApi() {
    }

    public static LazyOptional<ICuriosItemHandler> getCuriosInventory(LivingEntity entity) {
        if (!(entity instanceof Player)) return LazyOptional.empty();
        return LazyOptional.of(INVENTORIES.computeIfAbsent(entity, e -> new Handler()));
    }

    private static final class Stacks extends ItemStackHandler implements IDynamicStackHandler, ICurioStacksHandler {
        Stacks() { super(1); }

        @Override public IDynamicStackHandler getStacks() { return this; }
        @Override public void update() { }
    }

    private static final class Handler implements ICuriosItemHandler {
        /**
         * The two slot types and their size of one slot each are fixed here, whereas Curios builds
         * slots from registered slot data.
         */
        private final Map<String, ICurioStacksHandler> curios = new LinkedHashMap<>(Map.of("arc_reactor", new Stacks()));

        Handler() { curios.put("technology", new Stacks()); }

        @Override public Map<String, ICurioStacksHandler> getCurios() { return curios; }
        @Override public Optional<ICurioStacksHandler> getStacksHandler(String identifier) { return Optional.ofNullable(curios.get(identifier)); }

        @Override
        public Optional<SlotResult> findFirstCurio(Predicate<ItemStack> filter) {
            for (var entry : curios.entrySet()) {
                var stacks = entry.getValue().getStacks();
                for (int i = 0; i < stacks.getSlots(); i++)
                    if (!stacks.getStackInSlot(i).m_41619_() && filter.test(stacks.getStackInSlot(i))) return Optional.of(new SlotResult(entry.getKey(), i, stacks.getStackInSlot(i)));
            }
            return Optional.empty();
        }

        CompoundTag save() {
            ListTag list = new ListTag();
            curios.forEach((id, handler) -> {
                CompoundTag slot = new CompoundTag();
                slot.m_128359_("Identifier", id);
                ListTag items = new ListTag();
                var stacks = handler.getStacks();
                for (int i = 0; i < stacks.getSlots(); i++) if (!stacks.getStackInSlot(i).m_41619_()) items.add(stacks.getStackInSlot(i).m_41739_(new CompoundTag()));
                slot.m_128365_("Items", items);
                list.add(slot);
            });
            CompoundTag tag = new CompoundTag();
            tag.m_128365_("Curios", list);
            return tag;
        }
    }
}
