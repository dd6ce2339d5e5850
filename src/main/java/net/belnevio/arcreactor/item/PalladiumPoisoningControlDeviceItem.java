/*
 * Follows the same use flow as the lithium dioxide item: when the world check is false, a cooldown
 * hit returns the failing result. Otherwise a built-in sound plays at the player's position with
 * its final float at 0.5F, PalladiumPoisoningControlDeviceRightclickedProcedure runs on the
 * player, and a 20-tick cooldown starts. The properties pass 1 where the other items pass 64.
 */
package net.belnevio.arcreactor.item;

import net.belnevio.arcreactor.procedures.PalladiumPoisoningControlDeviceRightclickedProcedure;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;

public class PalladiumPoisoningControlDeviceItem extends Item {

    private static final int COOLDOWN_TICKS = 20; // 1 second

    public PalladiumPoisoningControlDeviceItem() {
        super(new Item.Properties()
                .m_41487_(1) 
                .m_41497_(Rarity.UNCOMMON)
        );
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(
            Level world,
            Player player,
            InteractionHand hand) {

        // Run ONLY on server
        if (!world.m_5776_()) {

            // Without this check the procedure could run on every use, since nothing else limits
            // how often it runs.
            if (player.m_36335_().m_41519_(this)) {
                return InteractionResultHolder.m_19100_(player.m_21120_(hand));
            }

            // Play sound
            world.m_5594_(
                    null,
                    player.m_20183_(),
                    SoundEvents.f_11871_,
                    SoundSource.PLAYERS,
                    1.0F,
                    0.5F
            );

            // Execute procedure
            PalladiumPoisoningControlDeviceRightclickedProcedure.execute(player);

            // Add cooldown
            player.m_36335_().m_41524_(this, COOLDOWN_TICKS);
        }

        // Also returned when the branch is skipped, so only a cooldown hit yields failure.
        return InteractionResultHolder.m_19090_(player.m_21120_(hand));
    }
}
