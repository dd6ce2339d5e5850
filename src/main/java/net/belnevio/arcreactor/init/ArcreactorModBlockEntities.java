/*
 * Creates the register that ArcreactorMod attaches to the mod bus, defines the bench's type in it,
 * and binds a renderer to that type when the client's renderer event fires.
 */
package net.belnevio.arcreactor.init;

import net.belnevio.arcreactor.block.entity.StarkBenchTileEntity;
import net.belnevio.arcreactor.block.renderer.StarkBenchTileRenderer;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The bench's block entity type shares the block's id; its GeckoLib renderer is bound on the client.
 */
public class ArcreactorModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "arcreactor");
    /**
     * The supplier runs during registration and reads the bench block, so the block must already
     * be registered; the type is valid only on that block.
     */
    public static final RegistryObject<BlockEntityType<StarkBenchTileEntity>> STARK_BENCH = REGISTRY.register("stark_bench",
            () -> BlockEntityType.Builder.m_155273_(StarkBenchTileEntity::new, ArcreactorModBlocks.STARK_BENCH.get()).m_58966_(null));

    /**
     * Limited to the client so renderer classes are not loaded on a dedicated server.
     */
    @Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientRenderers {
        @SubscribeEvent
        public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
            // The factory ignores its context and returns a new renderer.
            event.registerBlockEntityRenderer(STARK_BENCH.get(), context -> new StarkBenchTileRenderer());
        }
    }
}
