// Stand-in for Minecraft's MultiBufferSource (stubs/).
package net.minecraft.client.renderer;

public interface MultiBufferSource {
}
