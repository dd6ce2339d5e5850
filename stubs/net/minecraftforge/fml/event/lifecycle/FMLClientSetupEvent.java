// Stand-in for Forge's FMLClientSetupEvent (stubs/).
package net.minecraftforge.fml.event.lifecycle;

public class FMLClientSetupEvent extends ParallelDispatchEvent {
}
