// Stand-in for Minecraft's NBT Tag (stubs/): a value in a saved-data tree.
package net.minecraft.nbt;

public interface Tag {
    Tag m_6426_();
}
