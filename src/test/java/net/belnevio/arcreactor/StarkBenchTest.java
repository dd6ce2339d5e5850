/*
 * Exercises the Stark Bench from placing and right-clicking it, through the screen's list, search,
 * sort and scroll, to the research, build and core-replacement actions on the server. Most tests
 * drive the game with text input (commands, clicks at screen positions, key codes, scrolls). They
 * read back the drawn text by column x and the player's chat. Others call StarkBenchGuiMenu's
 * static helpers directly to pin down costs, prerequisites, recipe ids and material checks. The
 * other mod's items are registered once before any test, because the bench's entries and the item
 * lookups name them by id.
 */
package net.belnevio.arcreactor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import net.belnevio.arcreactor.client.gui.StarkBenchGuiScreen;
import net.belnevio.arcreactor.custom.PalladiumSystem;
import net.belnevio.arcreactor.world.inventory.StarkBenchGuiMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.main.SinglePlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class StarkBenchTest {
    // The bench's 440x250 screen sits at (207, 115) on the 854x480 client; these are on-screen positions.
    private static final int LIST_X = 300, NAME_X = 317, DETAIL_X = 419, CRAFT_X = 517, CORE_X = 420, BUTTON_Y = 342;

    @BeforeAll
    static void installTheOtherMod() {
        // satsu registers an id only when it is missing, so later TestWorld.item lookups of these
        // ids find real items. Mark 4's items are not in this list.
        for (String id : List.of("arc_reactor", "recipe_table", "basic_circuit", "wires/copper", "black_suit", "prototype_suit/prototype_suit_chest",
                "prototype_suit/prototype_suit_feet", "marks/mark_02/mark_02_black_suit", "marks/mark_01/mark_01_head", "marks/mark_01/mark_01_chest",
                "marks/mark_01/mark_01_legs", "marks/mark_01/mark_01_feet", "steel_gold_refined_alloy", "marks/mark_03/mark_03_black_suit"))
            TestWorld.satsu(id);
    }

    /**
     * Every screen-driven test starts here, so the bench always sits at 2 64 0 and its screen is
     * open before the first click.
     */
    private static SinglePlayer atBench() {
        SinglePlayer game = TestWorld.start();
        game.input("/setblock 2 64 0 arcreactor:stark_bench");
        game.input("rightclick 2 64 0");
        return game;
    }

    private static List<String> column(SinglePlayer game, int x) {
        // Matches x exactly, so only text drawn at that left edge counts. Rows come back top to
        // bottom, the order in which the list and detail panels are read.
        return game.screenText(0, 0).texts().stream().filter(t -> t.x() == x).sorted((a, b) -> a.y() - b.y()).map(GuiGraphics.Text::text).collect(Collectors.toList());
    }

    private static void give(ServerPlayer player, String id, int count) {
        player.m_150109_().m_36054_(new ItemStack(TestWorld.item(id), count));
    }

    private static int count(ServerPlayer player, String id) {
        return StarkBenchGuiMenu.countItem(player, TestWorld.item(id));
    }

    @Test
    void rightClickOpensTheBenchMenuOnBothSidesAtTheLastSelectionUntilLeftOrClosed() {
        SinglePlayer game = TestWorld.start();
        // Stored before the bench is opened, so the detail panel's first row reads Mark 3 on
        // opening.
        StarkBenchGuiMenu.setLastSelected(game.player, 3);
        game.input("/setblock 2 64 0 arcreactor:stark_bench");
        game.input("rightclick 2 64 0");
        StarkBenchGuiMenu server = (StarkBenchGuiMenu) game.player.f_36096_;
        StarkBenchGuiMenu client = (StarkBenchGuiMenu) game.client.f_91074_.f_36096_;
        assertEquals(List.of(2, 64, 0, 2, 64, 0), List.of(server.x, server.y, server.z, client.x, client.y, client.z));
        // Opening builds one menu on each side. These checks tie both menus to the same block and
        // the same f_38840_ value, with only the client's world answering true to m_5776_.
        assertTrue(client.world.m_5776_() && !server.world.m_5776_() && client.f_38840_ == server.f_38840_);
        assertTrue(game.client.f_91080_ instanceof StarkBenchGuiScreen);
        assertEquals("Mark 3", column(game, DETAIL_X).get(0));

        // At x 11 the player is 9 blocks from the bench; after one tick both the server menu and
        // the client screen are gone.
        game.input("/tp 11 64 0");
        game.tick(1);
        assertNull(game.player.f_36096_);
        assertNull(game.client.f_91080_);
        // At x 9, 7 blocks away, the bench opens again.
        game.input("/tp 9 64 0");
        game.input("rightclick 2 64 0");
        game.tick(1);
        assertTrue(game.client.f_91080_ instanceof StarkBenchGuiScreen);
        // Key 256 closes the screen and, with it, the server-side menu.
        game.input("key 256");
        assertNull(game.client.f_91080_);
        assertNull(game.player.f_36096_);
    }

    @Test
    void theScreenFiltersSearchesSortsScrollsAndShowsTheSelection() {
        SinglePlayer game = atBench();
        // Names longer than the column are cut to 12 characters plus two dots.
        assertEquals(List.of("Prototype Su..", "Prototype Su..", "Mark 1", "Mark 2"), column(game, NAME_X).subList(0, 4));
        // This click switches the list so it starts at Mark 50; the click at 225 167 brings back
        // the first list.
        game.input("click 225 275");
        assertEquals(List.of("Mark 50", "Mark 80", "Mark 81", "Mark 82"), column(game, NAME_X).subList(0, 4));
        game.input("click 225 167");
        // Focuses the search field; the typed text filters the names case-insensitively, and key
        // 69 pressed there leaves the screen open.
        game.input("click 300 140");
        game.input("type mark 5");
        game.input("key 69");
        assertTrue(game.client.f_91080_ instanceof StarkBenchGuiScreen);
        assertEquals(List.of("Mark 5", "Mark 50"), column(game, NAME_X));
        // The click at 420 140 reverses the order, so Mark 50 comes before Mark 5.
        game.input("click 420 140");
        assertEquals(List.of("Mark 50", "Mark 5"), column(game, NAME_X));
        assertTrue(column(game, 415).contains("85 -> 1"));
        game.input("click 300 140");
        // After six presses of key 259 with the field focused, the list has at least two rows; one
        // scroll step of -1 then moves the second row to the top.
        for (int i = 0; i < 6; i++) game.input("key 259");
        String second = column(game, NAME_X).get(1);
        game.input("scroll 300 200 -1");
        assertEquals(second, column(game, NAME_X).get(0));

        // 40 iron against a need of 32 later shows as 40/32 in the materials column.
        give(game.player, "minecraft:iron_ingot", 40);
        // Back to the first order and the top of the list, so the row at y 226 is Mark 2.
        game.input("click 420 140");
        game.input("scroll 300 200 1");
        game.input("click " + LIST_X + " 226");
        List<String> detail = column(game, DETAIL_X);
        // With no recipe table in the inventory, the detail panel ends with the Blueprint Holder
        // line.
        assertEquals(List.of("Mark 2", "Suit", "Need Blueprint Holder"), List.of(detail.get(0), detail.get(1), detail.get(detail.size() - 1)));
        List<String> materials = column(game, 441);
        assertEquals(4, materials.size());
        assertEquals("Iron Ingot 40/32", materials.get(2));
        // Scrolling over the detail panel moves the materials up by one row.
        game.input("scroll 500 260 -1");
        assertEquals("Iron Ingot 40/32", column(game, 441).get(1));
    }

    @Test
    void researchThenBuildThroughTheScreen() {
        SinglePlayer game = atBench();
        ServerPlayer player = game.player;
        // The recipe table serves as the Blueprint Holder, and the recipe grant unlocks Mark 2
        // inside it.
        give(player, "satsu_iron_man_addon:recipe_table", 1);
        game.input("/recipe give satsu_iron_man_addon:marks/mark_02/mark_02_black_suit");
        game.input("/xp add 10");
        game.input("click " + LIST_X + " 226");
        // The first press researches: Mark 2 costs 6 levels, so 10 become 4. The same button
        // builds once research is done.
        game.input("click " + CRAFT_X + " " + BUTTON_Y);
        assertEquals("[JARVIS] Mark 2 research complete. Press the button again to build it.", TestWorld.lastChat(player));
        assertEquals(4, player.f_36078_);
        game.input("click " + CRAFT_X + " " + BUTTON_Y);
        assertEquals("[JARVIS] Insufficient materials for Mark 2.", TestWorld.lastChat(player));
        for (String id : List.of("prototype_suit/prototype_suit_chest", "prototype_suit/prototype_suit_feet", "black_suit", "arc_reactor"))
            give(player, "satsu_iron_man_addon:" + id, 1);
        give(player, "minecraft:iron_ingot", 40);
        give(player, "satsu_iron_man_addon:basic_circuit", 10);
        give(player, "satsu_iron_man_addon:wires/copper", 4);
        // The build takes 32 of the 40 iron, all 10 circuits and the reactor, keeps the recipe
        // table and gives the Mark 2 suit.
        game.input("click " + CRAFT_X + " " + BUTTON_Y);
        assertEquals("[JARVIS] Mark 2 construction complete.", TestWorld.lastChat(player));
        assertEquals(List.of(1, 8, 0, 0, 1), List.of(count(player, "satsu_iron_man_addon:marks/mark_02/mark_02_black_suit"), count(player, "minecraft:iron_ingot"),
                count(player, "satsu_iron_man_addon:basic_circuit"), count(player, "satsu_iron_man_addon:arc_reactor"), count(player, "satsu_iron_man_addon:recipe_table")));
    }

    @Test
    void replaceCoreNeedsTheReactorAndACoreThenRestoresTheCore() {
        SinglePlayer game = atBench();
        ServerPlayer player = game.player;
        String press = "click " + CORE_X + " " + BUTTON_Y;
        TestWorld.wear(player, "arc_reactor", TestWorld.item("satsu_iron_man_addon:arc_reactor"));
        // With the reactor on but no core, the bench asks for a core. Without the reactor it
        // refuses before looking at cores, and both cores stay.
        game.input(press);
        assertEquals("[JARVIS] A replacement Palladium Core is required.", TestWorld.lastChat(player));
        TestWorld.wear(player, "arc_reactor", null);
        give(player, "arcreactor:palladium_core", 2);
        game.input(press);
        assertEquals("[JARVIS] Equip an Arc Reactor first.", TestWorld.lastChat(player));
        assertEquals(2, count(player, "arcreactor:palladium_core"));

        TestWorld.wear(player, "arc_reactor", TestWorld.item("satsu_iron_man_addon:arc_reactor"));
        // Running the core for its full lifetime spends it; the warned flag and 40 poison are set
        // so that their reset can be seen.
        PalladiumSystem.tickCore(player, PalladiumSystem.CORE_LIFETIME_TICKS);
        player.getPersistentData().m_128379_("shrapnel_core_expired_warned", true);
        PalladiumSystem.setPoison(player, 40.0);
        game.input(press);
        assertEquals("[JARVIS] Palladium Core replaced. Runtime restored to three Minecraft days.", TestWorld.lastChat(player));
        // Replacing the core takes one core, restores 72000 ticks, lowers poison from 40 to 25 and
        // clears the warned flag so a later expiry can warn again.
        assertEquals(List.of(1, 72000L, 25.0, false), List.of(count(player, "arcreactor:palladium_core"), PalladiumSystem.coreRemaining(player),
                PalladiumSystem.poison(player), player.getPersistentData().m_128471_("shrapnel_core_expired_warned")));
    }

    @Test
    void craftingTheBenchHandsTheRecipeTableBackOrDropsItWhenFull() {
        SinglePlayer game = TestWorld.start();
        ServerPlayer player = game.player;
        give(player, "minecraft:iron_ingot", 8);
        give(player, "satsu_iron_man_addon:recipe_table", 1);
        // Crafting the bench uses the 8 iron and the table, then hands the table back.
        game.input("craft arcreactor:stark_bench");
        assertEquals(List.of(1, 1, 0), List.of(count(player, "arcreactor:stark_bench"), count(player, "satsu_iron_man_addon:recipe_table"), count(player, "minecraft:iron_ingot")));

        // Fills all 36 slots from 0 to 35 so the returned table has nowhere to go.
        for (int slot = 0; slot < 36; slot++) player.m_150109_().m_6836_(slot, new ItemStack(TestWorld.item("minecraft:barrier"), 64));
        // Posting the crafted event directly runs only the hand-back. With the inventory full,
        // that drops the table as the world's only item entity.
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.ItemCraftedEvent(player, new ItemStack(TestWorld.item("arcreactor:stark_bench"))));
        assertEquals(List.of("satsu_iron_man_addon:recipe_table"), player.m_9236_().entities().stream()
                .filter(e -> e instanceof ItemEntity).map(e -> ((ItemEntity) e).m_32055_().m_41720_().toString()).collect(Collectors.toList()));
    }

    @Test
    void researchChecksRunInOrderAndCostNothingUntilAllPass() {
        SinglePlayer game = atBench();
        ServerPlayer player = game.player;
        // Each m_105208_ call below passes this menu's f_38840_ value and an entry number. The
        // chat replies show the checks for that entry in the order they run.
        int id = player.f_36096_.f_38840_;
        // Mark 4 stops at the first check.
        game.client.f_91072_.m_105208_(id, 4);
        assertEquals("[JARVIS] This armor is not compatible with the installed Satsu version.", TestWorld.lastChat(player));
        game.client.f_91072_.m_105208_(id, 3);
        assertEquals("[JARVIS] Blueprint Holder required (Satsu Recipe Table).", TestWorld.lastChat(player));
        give(player, "satsu_iron_man_addon:recipe_table", 1);
        game.client.f_91072_.m_105208_(id, 3);
        assertEquals("[JARVIS] Unlock Mark 3 inside Satsu's Blueprint Holder first.", TestWorld.lastChat(player));
        game.input("/recipe give satsu_iron_man_addon:marks/mark_03/mark_03_black_suit");
        // With the recipe now unlocked, the next check wants Mark 2 researched, which is stored as
        // a persistent flag.
        game.input("/xp add 6");
        game.client.f_91072_.m_105208_(id, 3);
        assertEquals("[JARVIS] Research Mark 2 first.", TestWorld.lastChat(player));
        player.getPersistentData().m_128379_("stark_bench_researched_2", true);
        game.client.f_91072_.m_105208_(id, 3);
        // 6 levels against a cost of 7 fails, and none of the failed attempts took levels.
        assertEquals("[JARVIS] Research requires 7 XP levels.", TestWorld.lastChat(player));
        assertEquals(6, player.f_36078_);
        game.input("/xp add 1");
        // With 7 levels, research succeeds, spends all 7, keeps the recipe table and records entry
        // 3 as last selected.
        game.client.f_91072_.m_105208_(id, 3);
        assertTrue(StarkBenchGuiMenu.isResearched(player, StarkBenchGuiMenu.findEntry(3)));
        assertEquals(List.of(0, 1, 3), List.of(player.f_36078_, count(player, "satsu_iron_man_addon:recipe_table"), StarkBenchGuiMenu.getLastSelected(player)));
    }

    @Test
    void costsAndPrerequisitesFollowTheMarkNumbers() {
        // Values line up by position: mark -2 costs 0, mark 21 costs 18, and 1001 costs 24, less
        // than mark 50's 30.
        assertEquals(List.of(0, 6, 10, 12, 18, 30, 24), List.of(-2, 2, 6, 7, 21, 50, 1001).stream().map(n -> StarkBenchGuiMenu.researchCost(StarkBenchGuiMenu.findEntry(n))).collect(Collectors.toList()));
        // Entry 1's prerequisite is 1, entries 80 and 1000 both need 50, and 1100 needs 47.
        assertEquals(List.of(1, 2, 50, 50, 47, 42), List.of(1, 3, 80, 1000, 1100, 1001).stream().map(n -> StarkBenchGuiMenu.prerequisiteNumber(StarkBenchGuiMenu.findEntry(n))).collect(Collectors.toList()));
    }

    @Test
    void materialsAreMergedAndAllCheckedBeforeAnyIsTaken() {
        SinglePlayer game = TestWorld.start();
        ServerPlayer player = game.player;
        // The made-up entry lists iron twice at 16 each, so the check must add them to 32 before
        // comparing.
        StarkBenchGuiMenu.MarkEntry entry = new StarkBenchGuiMenu.MarkEntry(1, "Twin Alloy", StarkBenchGuiMenu.Category.ARMOR, new String[] {"satsu_iron_man_addon:black_suit"},
                new StarkBenchGuiMenu.Mat[] {new StarkBenchGuiMenu.Mat("minecraft:iron_ingot", 16), new StarkBenchGuiMenu.Mat("minecraft:iron_ingot", 16), new StarkBenchGuiMenu.Mat("satsu_iron_man_addon:basic_circuit", 1)}, null);
        give(player, "minecraft:iron_ingot", 20);
        give(player, "satsu_iron_man_addon:basic_circuit", 1);
        // 20 iron covers either line alone but not the merged 32.
        assertFalse(StarkBenchGuiMenu.handleEntryAction(player, entry));
        give(player, "minecraft:iron_ingot", 12);
        // Slot 1 holds the circuit from the second give, since the extra iron stacked onto slot 0.
        // Emptying it leaves 32 iron and no circuit.
        player.m_150109_().f_35974_.get(1).m_41764_(0);
        assertFalse(StarkBenchGuiMenu.handleEntryAction(player, entry));
        // Failing on the circuit still took no iron.
        assertEquals(32, count(player, "minecraft:iron_ingot"));
        give(player, "satsu_iron_man_addon:basic_circuit", 1);
        // Now every check passes: all 32 iron and the circuit go, and the entry's black suit is
        // given.
        assertTrue(StarkBenchGuiMenu.handleEntryAction(player, entry));
        assertEquals(List.of(0, 0, 1), List.of(count(player, "minecraft:iron_ingot"), count(player, "satsu_iron_man_addon:basic_circuit"), count(player, "satsu_iron_man_addon:black_suit")));
    }

    @Test
    void theRecipeIdOfAnEntryIsItsOwnIdForMarksTwoToFourElseItsFolderMain() {
        // Entry 1 has no recipe id at all.
        assertNull(StarkBenchGuiMenu.satsuRecipeId(StarkBenchGuiMenu.findEntry(1)));
        assertEquals(new ResourceLocation("satsu_iron_man_addon:marks/mark_02/mark_02_black_suit"), StarkBenchGuiMenu.satsuRecipeId(StarkBenchGuiMenu.findEntry(2)));
        assertEquals(new ResourceLocation("satsu_iron_man_addon:marks/mark_07/main"), StarkBenchGuiMenu.satsuRecipeId(StarkBenchGuiMenu.findEntry(7)));
        assertEquals(new ResourceLocation("satsu_iron_man_addon:marks/mark_50/main"), StarkBenchGuiMenu.satsuRecipeId(StarkBenchGuiMenu.findEntry(50)));
    }
}
