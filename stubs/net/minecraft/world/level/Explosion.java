// Stand-in for Minecraft's Explosion (stubs/): a blast at a position, with what set it off.
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class Explosion {
    private final Entity source;
    private final Vec3 position;

    public Explosion(Entity source, double x, double y, double z) {
        this.source = source;
        this.position = new Vec3(x, y, z);
    }

    /** Forge: the entity that caused the explosion. */
    public Entity getExploder() { return source; }

    /** Forge: the explosion's centre. */
    public Vec3 getPosition() { return position; }
}
