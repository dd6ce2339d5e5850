// Stand-in for Forge's NetworkEvent (stubs/): the context a message handler runs in.
package net.minecraftforge.network;

public class NetworkEvent {
    public static class Context {
        /** Work runs on the receiving side's main thread; this stand-in has one thread, so it runs now. */
        public void enqueueWork(Runnable work) { work.run(); }

        /** Nothing further to acknowledge in this stand-in. */
        public void setPacketHandled(boolean value) { }
    }
}
