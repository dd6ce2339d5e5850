// Stand-in for Forge's IModBusEvent (stubs/): marks events posted on mod buses.
package net.minecraftforge.fml.event;

public interface IModBusEvent {
}
