// Stand-in for Forge's IEventBus (stubs/).
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** A Class registers its static @SubscribeEvent methods, an object its instance ones. */
    void register(Object target);

    <T extends Event> void addListener(Class<T> type, Consumer<T> listener);

    /** Runs the listeners of the event's type; true when the event ended cancelled. */
    boolean post(Event event);
}
