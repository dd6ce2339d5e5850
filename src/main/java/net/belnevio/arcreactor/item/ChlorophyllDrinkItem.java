/*
 * Implements a drinkable item whose m_7203_ only starts using the held stack, leaving the effect
 * logic to m_5922_. That logic counts drinks taken with gaps of at most 600 ticks, storing the
 * count and the last time in the player's persistent data so the streak outlives the stack. Drinks
 * one to four lower palladium poison through PalladiumSystem by five; the fifth applies two
 * effects instead and restarts the count.
 */
package net.belnevio.arcreactor.item;

import net.belnevio.arcreactor.custom.PalladiumSystem;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

public class ChlorophyllDrinkItem extends Item {
    /**
     * Duration in ticks given to both sickness effects.
     */
    private static final int SICK_DURATION = 300;
    /**
     * Largest gap between drinks that keeps the streak: a gap of exactly 600 keeps the count, 601
     * resets it.
     */
    private static final long RESET_TICKS = 600;

    public ChlorophyllDrinkItem() {
        super(new Item.Properties()
                .m_41487_(16)
                .m_41497_(Rarity.RARE));
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.DRINK;
    }

    @Override
    public int m_8105_(ItemStack stack) {
        return 25;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
        entity.m_6672_(hand);
        return InteractionResultHolder.m_19096_(entity.m_21120_(hand));
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level world, LivingEntity livingEntity) {
        if (!world.m_5776_() && livingEntity instanceof Player player) {
            CompoundTag data = player.getPersistentData();
            long currentTime = world.m_46467_();
            long lastDrinkTime = data.m_128454_("chlorophyll_last_drink_time");
            int drinkCount = data.m_128451_("chlorophyll_drink_count");

            // With a stored time of 0 and a world time of, say, 1000, the gap exceeds RESET_TICKS
            // and the count starts over at 1.
            if (currentTime - lastDrinkTime > RESET_TICKS) {
                drinkCount = 0;
            }

            drinkCount++;
            data.m_128405_("chlorophyll_drink_count", drinkCount);
            data.m_128356_("chlorophyll_last_drink_time", currentTime);

            // Drinking too many in quick succession makes the player sick instead of reducing poison
            if (drinkCount >= 5) {
                // Example: drinks at times 1000, 1200, 1400, 1600 and 1800 give counts 1 to 5, so
                // the fifth applies these effects and lowers no poison.
                player.m_7292_(new MobEffectInstance(MobEffects.f_19604_, SICK_DURATION, 1, false, true));
                player.m_7292_(new MobEffectInstance(MobEffects.f_19614_, SICK_DURATION, 0, false, true));
                // Zeroing the count means the next drink starts a new streak at 1 even if it comes
                // within 600 ticks.
                data.m_128405_("chlorophyll_drink_count", 0);
                data.m_128356_("chlorophyll_last_drink_time", currentTime);
            } else if (player instanceof ServerPlayer serverPlayer) {
                // Poison changes only for a ServerPlayer; any other Player still adds to the
                // streak and uses up the stack.
                PalladiumSystem.changePoison(serverPlayer, -5.0);
            }

            // One item is taken in both branches, and the same stack object is returned.
            stack.m_41774_(1);
        }

        return stack;
    }
}
