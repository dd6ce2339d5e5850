// Stand-in for Minecraft's ContainerLevelAccess (stubs/): the level and position a menu belongs to, or none.
package net.minecraft.world.inventory;

import java.util.function.BiFunction;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public interface ContainerLevelAccess {
    ContainerLevelAccess f_39287_ = new ContainerLevelAccess() {
        @Override public <T> T m_39299_(BiFunction<Level, BlockPos, T> function, T fallback) { return fallback; }
    };

    static ContainerLevelAccess m_39289_(Level level, BlockPos pos) {
        return new ContainerLevelAccess() {
            @Override public <T> T m_39299_(BiFunction<Level, BlockPos, T> function, T fallback) { return function.apply(level, pos); }
        };
    }

    <T> T m_39299_(BiFunction<Level, BlockPos, T> function, T fallback);
}
