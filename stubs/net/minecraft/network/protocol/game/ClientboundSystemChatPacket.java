// Stand-in for Minecraft's ClientboundSystemChatPacket (stubs/): a chat line, or action-bar text when overlay is set.
package net.minecraft.network.protocol.game;

import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;

public record ClientboundSystemChatPacket(Component content, boolean overlay) implements Packet<Object> {
}
