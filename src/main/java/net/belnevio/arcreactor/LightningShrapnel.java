/*
 * Cancels damage of one specific damage type to players who carry a given arc reactor item in
 * their Curios inventory, and gives them three timed mob effects and a formatted status message.
 * Forge registers the handlers by scanning the annotations: the outer class listens on the mod bus
 * and the nested class on the Forge bus, so no code calls a handler directly. The check reads the
 * player's serialized NBT instead of going through an inventory API.
 */
package net.belnevio.arcreactor;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class LightningShrapnel {
    @SubscribeEvent
    public static void init(FMLCommonSetupEvent event) {
        new LightningShrapnel();
    }

    @Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE)
    private static class LightningShrapnelForgeBusEvents {

        @SubscribeEvent
        public static void onLightningStrike(LivingHurtEvent event) {
            // Both conditions must hold: the entity is a player and the damage source matches that
            // one damage type. Any other hurt event passes through untouched.
            if (event.getEntity() instanceof Player player && event.getSource().m_276093_(DamageTypes.f_268450_)) {
                boolean hasArcReactor = false;
                // The whole player is serialized to NBT and the Curios tag is turned into text, so
                // the item id matches anywhere in that text, including nested tags or longer
                // strings that contain it.
                CompoundTag nbt = player.serializeNBT();
                if (nbt.m_128441_("ForgeCaps")) {
                    CompoundTag forgeCaps = nbt.m_128469_("ForgeCaps");
                    if (forgeCaps.m_128441_("curios:inventory")) {
                        String curiosNbtString = forgeCaps.m_128469_("curios:inventory").toString();
                        if (curiosNbtString.contains("satsu_iron_man_addon:arc_reactor")) {
                            hasArcReactor = true;
                        }
                    }

                }

                if (hasArcReactor) {
                    // Cancelling the hurt event means the player takes none of this damage.
                    event.setCanceled(true);
                    if (player instanceof ServerPlayer serverPlayer) {
                        // Four literal segments are appended, each with its own colour and style,
                        // so the prefix, the text, the figure and the symbol each render
                        // differently.
                        Component jarvisMessage = Component.m_237113_("[ JARVIS ] ").m_130944_(ChatFormatting.GOLD, ChatFormatting.BOLD)
                                .m_7220_(Component.m_237113_("Sir, Power Capacity at ").m_130944_(ChatFormatting.WHITE, ChatFormatting.RESET))
                                .m_7220_(Component.m_237113_("400%").m_130944_(ChatFormatting.AQUA, ChatFormatting.BOLD))
                                .m_7220_(Component.m_237113_("! ⚡").m_130944_(ChatFormatting.YELLOW, ChatFormatting.BOLD));
                        serverPlayer.m_5661_(jarvisMessage, true);
                    }
                    // The MobEffectInstance arguments are effect, duration in ticks, amplifier,
                    // ambient and visible. So 400 ticks is 20 seconds at the normal 20 ticks per
                    // second, and amplifier 4 shows as level V.
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 400, 4, false, true));
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 300, 2, false, true));
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 200, 3, false, true));
                }
            }
        }

        @SubscribeEvent
        public static void serverLoad(ServerStartingEvent event) {
        }

        @OnlyIn(Dist.CLIENT)
        @SubscribeEvent
        public static void clientLoad(FMLClientSetupEvent event) {
        }
    }
}
