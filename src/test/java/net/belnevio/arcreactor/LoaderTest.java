/*
 * Starts a test world and checks what mod loading leaves behind: registry entries for items, the
 * bench block and its block entity type, effects, sounds and the menu, the client renderer
 * bindings, and the contents and order of both creative tabs. A second test only checks that files
 * named by the code are on the classpath.
 */
package net.belnevio.arcreactor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import net.belnevio.arcreactor.block.StarkBenchBlock;
import net.belnevio.arcreactor.block.entity.StarkBenchTileEntity;
import net.belnevio.arcreactor.block.model.StarkBenchBlockModel;
import net.belnevio.arcreactor.block.renderer.StarkBenchDisplayItemRenderer;
import net.belnevio.arcreactor.block.renderer.StarkBenchTileRenderer;
import net.belnevio.arcreactor.init.ArcreactorModBlockEntities;
import net.belnevio.arcreactor.init.ArcreactorModMenus;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class LoaderTest {
    @Test
    void theLoaderFillsEveryRegistryAndBothTabsInOrder() {
        TestWorld.start();
        assertTrue(ModLoader.mod("arcreactor") instanceof ArcreactorMod);
        for (String item : List.of("shrapnel", "sharapnel_bottle", "chlorophyll_drink", "palladium_poisoning_control_device", "lithium_dioxide", "stark_bench", "palladium_core", "stark_bench_schematics"))
            assertTrue(BuiltInRegistries.f_257033_.m_7804_(new ResourceLocation("arcreactor", item)), item);
        ResourceLocation bench = new ResourceLocation("arcreactor", "stark_bench");
        assertTrue(BuiltInRegistries.BLOCK.m_7745_(bench) instanceof StarkBenchBlock);
        // Building a block entity through the registered type for the block's default state proves
        // the type is wired to StarkBenchTileEntity::new.
        assertTrue(ForgeRegistries.BLOCK_ENTITY_TYPES.getValue(bench).m_155264_(BlockPos.m_274561_(0, 0, 0), BuiltInRegistries.BLOCK.m_7745_(bench).m_49966_()) instanceof StarkBenchTileEntity);
        for (String effect : List.of("shrapnel_shock", "chlorophyll", "lithium_dioxide_effect"))
            assertTrue(BuiltInRegistries.f_256974_.m_7804_(new ResourceLocation("arcreactor", effect)), effect);
        for (String sound : List.of("lithiumsound", "jarvis_music"))
            assertTrue(ForgeRegistries.SOUND_EVENTS.containsKey(new ResourceLocation("arcreactor", sound)), sound);
        assertNotNull(ArcreactorModMenus.STARK_BENCH_GUI.get());
        // The provider is called with a null context, which works because the registered factory
        // ignores it.
        assertTrue(EntityRenderersEvent.BLOCK_ENTITY_RENDERERS.get(ArcreactorModBlockEntities.STARK_BENCH.get()).m_173570_(null) instanceof StarkBenchTileRenderer);
        // Asks Forge for the bench item's client extension, which StarkBenchDisplayItem supplies.
        assertTrue(IClientItemExtensions.of(BuiltInRegistries.f_257033_.m_7745_(bench)).getCustomRenderer() instanceof StarkBenchDisplayItemRenderer);

        // The bench is listed only in the blocks tab, so it is missing from this otherwise full
        // list in display order.
        assertEquals(List.of("shrapnel", "sharapnel_bottle", "chlorophyll_drink", "palladium_poisoning_control_device", "lithium_dioxide", "palladium_core", "stark_bench_schematics"),
                tab("shrapnel_tab"));
        assertEquals(List.of("stark_bench"), tab("shrapnel_blocks"));
        assertEquals("Shrapnel", TestWorld.plain(BuiltInRegistries.CREATIVE_MODE_TAB.m_7745_(new ResourceLocation("arcreactor", "shrapnel_tab")).m_40786_()));
    }

    @Test
    void theResourcesTheCodeNamesShipWithTheMod() {
        // The model getters are called with null, so they must not need the animatable for this
        // test to run.
        StarkBenchBlockModel model = new StarkBenchBlockModel();
        for (ResourceLocation id : List.of(model.getModelResource(null), model.getAnimationResource(null), model.getTextureResource(null),
                new ResourceLocation("arcreactor", "sounds/lithiumsound.ogg"), new ResourceLocation("arcreactor", "sounds/jarvis_music.ogg"), new ResourceLocation("arcreactor", "sounds.json")))
            assertNotNull(getClass().getClassLoader().getResource("assets/" + id.m_135827_() + "/" + id.m_135815_()), id.toString());
        // The bench's recipe file is looked up under data.
        assertNotNull(getClass().getClassLoader().getResource("data/arcreactor/recipes/stark_bench.json"));
    }

    private static List<String> tab(String name) {
        CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.m_7745_(new ResourceLocation("arcreactor", name));
        // Maps the tab's displayed stacks to item registry paths, dropping the namespace and
        // keeping display order.
        return tab.m_261235_().stream().map(ItemStack::m_41720_).map(i -> BuiltInRegistries.f_257033_.m_7981_(i).m_135815_()).collect(Collectors.toList());
    }
}
