// Stand-in for Minecraft's Explosion (stubs/): a blast at a position, with what set it off.
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class Explosion {
    private final Level level;
    private final Entity source;
    private final Vec3 position;
    private final float radius;

    public Explosion(Level level, Entity source, double x, double y, double z, float radius) {
        this.level = level;
        this.source = source;
        this.position = new Vec3(x, y, z);
        this.radius = radius;
    }

    /** Forge: the entity that caused the explosion. */
    public Entity getExploder() { return source; }

    /** Forge: the explosion's centre. */
    public Vec3 getPosition() { return position; }

    public float radius() { return radius; }
}
