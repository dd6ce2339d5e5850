/*
 * Holds the block register for the "arcreactor" namespace; its one entry, stark_bench, builds a
 * StarkBenchBlock only when the register is fired, and the item register reuses its id.
 */
package net.belnevio.arcreactor.init;

import net.belnevio.arcreactor.block.StarkBenchBlock;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ArcreactorModBlocks {
    public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, "arcreactor");
    public static final RegistryObject<Block> STARK_BENCH = REGISTRY.register("stark_bench", () -> new StarkBenchBlock());
}
