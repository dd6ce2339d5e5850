// Stand-in for Minecraft's Entity (stubs/): a thing in a level with a position, Forge's persistent data and its saved tag.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.BiConsumer;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public abstract class Entity {
    /** Forge capabilities that save themselves under ForgeCaps (Curios adds its inventory here). */
    public static final List<BiConsumer<Entity, CompoundTag>> CAPABILITY_WRITERS = new ArrayList<>();

    private final UUID uuid = UUID.randomUUID();
    protected Level level;
    private double x, y, z;
    private boolean removed;
    private final CompoundTag persistentData = new CompoundTag();

    protected Entity(Level level) { this.level = level; }

    public UUID m_20148_() { return uuid; }
    public Level m_9236_() { return level; }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public void m_6034_(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public BlockPos m_20183_() { return BlockPos.m_274561_(x, y, z); }
    public AABB m_20191_() { return new AABB(x - 0.3, y, z - 0.3, x + 0.3, y + 1.8, z + 0.3); }
    public double m_20275_(double px, double py, double pz) { return (x - px) * (x - px) + (y - py) * (y - py) + (z - pz) * (z - pz); }
    public boolean m_6084_() { return !removed; }
    public boolean m_213877_() { return removed; }
    public boolean m_5833_() { return false; }
    public void m_146870_() { removed = true; }
    public void m_213846_(Component message) { }
    public boolean m_6469_(DamageSource source, float amount) { return false; }

    public void m_8119_() { }

    /** Forge: data that mods keep with the entity. */
    public CompoundTag getPersistentData() { return persistentData; }

    /** Forge: the entity's whole saved tag, persistent data under ForgeData and capabilities under ForgeCaps. */
    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        tag.m_128359_("UUID", uuid.toString());
        tag.m_128359_("Pos", "[" + x + "d," + y + "d," + z + "d]");
        m_7380_(tag);
        tag.m_128365_("ForgeData", getPersistentData().m_6426_());
        CompoundTag caps = new CompoundTag();
        CAPABILITY_WRITERS.forEach(writer -> writer.accept(this, caps));
        tag.m_128365_("ForgeCaps", caps);
        return tag;
    }

    protected void m_7380_(CompoundTag tag) { }
}
