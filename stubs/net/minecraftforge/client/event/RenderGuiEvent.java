// Stand-in for Forge's RenderGuiEvent (stubs/): the in-game HUD is drawn (not posted by this stand-in, which draws no HUD).
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class RenderGuiEvent extends Event {
    public static class Pre extends RenderGuiEvent {
    }
}
