/*
 * When a player uses the item and the world check is false, a cooldown hit returns the failing
 * result early. Otherwise it plays the arcreactor "lithiumsound" at the player's block position,
 * hands the player to LithiumDioxideRightclickedProcedure, and starts a 6000-tick cooldown on this
 * item. The procedure and the cooldown therefore run together, at most once per cooldown window.
 */
package net.belnevio.arcreactor.item;

import net.belnevio.arcreactor.procedures.LithiumDioxideRightclickedProcedure;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;

public class LithiumDioxideItem extends Item {

    // 5 minutes = 6000 ticks
    private static final int COOLDOWN_TICKS = 6000;

    public LithiumDioxideItem() {
        super(new Item.Properties()
                .m_41487_(64)
                .m_41497_(Rarity.COMMON)
        );
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(
            Level world,
            Player player,
            InteractionHand hand) {

        // Server-side logic only
        if (!world.m_5776_()) {

            // Check cooldown
            if (player.m_36335_().m_41519_(this)) {
                // Returning here also skips the cooldown call below, so a second use inside the
                // window cannot restart the 6000-tick wait.
                return InteractionResultHolder.m_19100_(player.m_21120_(hand));
            }

            // Play sound
            world.m_5594_(
                    null,
                    player.m_20183_(),
                    SoundEvent.m_262824_(
                            new ResourceLocation("arcreactor", "lithiumsound")
                    ),
                    SoundSource.PLAYERS,
                    1.0F,
                    1.0F
            );

            // Execute procedure
            LithiumDioxideRightclickedProcedure.execute(player);

            // Start cooldown (5 minutes)
            player.m_36335_().m_41524_(this, COOLDOWN_TICKS);
        }

        // Reached after a completed use and whenever the branch is skipped, so only a cooldown hit
        // gets the other result.
        return InteractionResultHolder.m_19090_(player.m_21120_(hand));
    }
}
