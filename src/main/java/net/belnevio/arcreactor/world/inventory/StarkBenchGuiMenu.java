/*
 * Runs a crafting bench menu in which each catalogue entry takes two button presses: the first
 * press researches the entry, and a later press builds it. getMarks fills one static list through
 * buildMarks and the add overloads the first time it is called, and findEntry, nextProject and the
 * button handler m_6366_ all read that same list. Research flags, the last selection and build
 * records live in each player's persistent data under string keys, so they outlast any one menu
 * instance. Material checks and removal both walk the main inventory through countItem and
 * removeItem, and every check finishes before anything is taken. A separate button id swaps a
 * palladium core through SatsuCompat and PalladiumSystem.
 */
package net.belnevio.arcreactor.world.inventory;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.belnevio.arcreactor.custom.CustomItems;
import net.belnevio.arcreactor.custom.PalladiumSystem;
import net.belnevio.arcreactor.custom.SatsuCompat;
import net.belnevio.arcreactor.init.ArcreactorModBlocks;
import net.belnevio.arcreactor.init.ArcreactorModMenus;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

/**
 * The menu itself owns no item slots: internal is built with zero slots and no slot is added. All
 * progress is therefore read from and written to the player's persistent data and inventory. The
 * catalogue is static and shared by every open instance.
 */
public class StarkBenchGuiMenu extends AbstractContainerMenu {

    /**
     * Level of the opening player, taken in the constructor from the same player as entity; it is
     * paired with the bench position to build access.
     */
    public final Level world;
    /**
     * Player that opened the menu, taken from the Inventory handed to the constructor rather than
     * from extraData.
     */
    public final Player entity;

    /**
     * Bench block position read from extraData. All three stay 0 when the constructor receives no
     * extraData, because only that branch assigns them.
     */
    public int x, y, z;

    /**
     * m_6875_ uses this access to check the bench is still there. It is replaced only when
     * extraData is present; otherwise it keeps this initial value.
     */
    private ContainerLevelAccess access = ContainerLevelAccess.f_39287_;
    /**
     * Assigned a handler with zero slots in the constructor, so it never holds any items.
     */
    private IItemHandler internal;

    /**
     * Button id for the core swap, placed far above every entry number in the catalogue (lowest
     * -2, highest 1873). m_6366_ tests this id before calling findEntry, so the swap can never be
     * taken for an entry lookup.
     */
    public static final int REPLACE_CORE_BUTTON = 2000000001;

    /**
     * Besides grouping entries, the category decides researchCost and prerequisiteNumber for any
     * number outside the fixed numeric ranges those methods test first. For example, 1100
     * (BRIEFCASE) gets prerequisite 47, while 5 (also BRIEFCASE) gets 4.
     */
    public enum Category {
        ALL("All"),
        PROTOTYPE("Prototype"),
        ARMOR("Armor"),
        SUIT("Suit"),
        BRIEFCASE("Briefcase"),
        BRACELET("Bracelet"),
        NANOTECH("Nanotech");

        /**
         * Text paired with each constant; it is set once in the constructor and is never read by
         * the logic in this class.
         */
        public final String label;

        Category(String label) {
            this.label = label;
        }
    }

    /**
     * One material requirement: a registry id string and the amount to consume. The id stays a
     * string until getItem resolves it during validation, counting and removal.
     */
    public static class Mat {
        public final String id;
        public final int count;

        public Mat(String id, int count) {
            this.id = id;
            this.count = count;
        }
    }

    /**
     * Shorthand that keeps the buildMarks table compact; it only wraps the Mat constructor.
     */
    static Mat mat(String id, int count) {
        return new Mat(id, count);
    }

    /**
     * One buildable catalogue entry. Its number serves at once as the button id, as the suffix of
     * the research and crafted keys in persistent data, and as the input to the cost and
     * prerequisite rules. Two entries with the same number would therefore share flags, and
     * findEntry would only ever return the first.
     */
    public static class MarkEntry {
        public final int number;
        public final String name;
        public final Category category;
        public final String[] itemIds;
        public final Mat[] materials;
        public final String requiredBlueprint;

        /**
         * The arrays are stored as passed, without copying. Any later edit to an array changes the
         * entry that every caller sees.
         */
        public MarkEntry(int number,
                         String name,
                         Category category,
                         String[] itemIds,
                         Mat[] materials,String requiredBlueprint) {

            this.number = number;
            this.name = name;
            this.category = category;
            this.itemIds = itemIds;
            this.materials = materials;
            this.requiredBlueprint = requiredBlueprint;
        }
    }

    // ============================================================
    // MARK DATABASE
    // ============================================================

    private static List<MarkEntry> MARKS = null;

    /**
     * Builds the catalogue on the first call and returns the same list on every call after that.
     * MARKS must be assigned before buildMarks runs, because each add appends straight into it;
     * calling buildMarks first would fail on the null list. Callers receive the live list, not a
     * copy.
     */
    public static List<MarkEntry> getMarks() {
        if (MARKS == null) {
            MARKS = new ArrayList<>();
            buildMarks();
        }
        return MARKS;
    }

    /**
     * Five-argument form used by most entries; it fills in the recipe-table blueprint id. Only the
     * three entries that pass null explicitly (-2, -1 and 1) need no blueprint.
     */
    private static void add(int number,
                            String name,
                            Category category,
                            String[] itemIds,
                            Mat[] materials) {
        add(number, name, category, itemIds, materials, "satsu_iron_man_addon:recipe_table");
    }

    /**
     * Appends in call order, so the list order is exactly the order of the calls in buildMarks.
     * nextProject depends on that order, and findEntry returns the first entry with a matching
     * number.
     */
    private static void add(int number,
                            String name,
                            Category category,
                            String[] itemIds,
                            Mat[] materials,
                            String requiredBlueprint) {

        MARKS.add(new MarkEntry(
                number,
                name,
                category,
                itemIds,
                materials,
                requiredBlueprint
        ));
    }

    /**
     * Entries are added in the order -2, -1, 1 to 50, 80 to 86, then the specials from 1000
     * upward. Entries numbered 1 or lower count as researched from the start and cost nothing, so
     * a new player's first research target is Mark 2.
     */
    private static void buildMarks() {

        // ------------------------------------------------------------
        // PROTOTYPES
        // ------------------------------------------------------------

        add(
                -2,
                "Prototype Suit",
                Category.PROTOTYPE,

                new String[]{
                        "satsu_iron_man_addon:prototype_suit/prototype_suit_chest",
                        "satsu_iron_man_addon:prototype_suit/prototype_suit_feet"
                },

                new Mat[]{
                        mat("minecraft:iron_ingot", 24),
                        mat("satsu_iron_man_addon:basic_circuit", 4)
                },
                null
        );

        // Number -1, so it is researched without cost or blueprint. Its chest and feet outputs are
        // consumed as materials by many later bracelet and briefcase entries, starting with Mark
        // 7.
        add(
                -1,
                "Prototype Suit Advanced",
                Category.PROTOTYPE,

                new String[]{
                        "satsu_iron_man_addon:prototype_suit_advanced/chest",
                        "satsu_iron_man_addon:prototype_suit_advanced/feet"
                },

                new Mat[]{
                        mat("satsu_iron_man_addon:steel_gold_refined_alloy", 24),
                        mat("satsu_iron_man_addon:medium_circuit", 4)
                },
                null
        );

        // ------------------------------------------------------------
        // STARK MARKS
        // ------------------------------------------------------------

        add(
                1,
                "Mark 1",
                Category.ARMOR,

                new String[]{
                        "satsu_iron_man_addon:marks/mark_01/mark_01_head",
                        "satsu_iron_man_addon:marks/mark_01/mark_01_chest",
                        "satsu_iron_man_addon:marks/mark_01/mark_01_legs",
                        "satsu_iron_man_addon:marks/mark_01/mark_01_feet"
                },

                new Mat[]{
                        mat("minecraft:iron_ingot", 32),
                        mat("satsu_iron_man_addon:basic_circuit", 10),
                        mat("satsu_iron_man_addon:wires/copper", 32)
                },
                null
        );

        // Consumes the prototype chest and feet that entry -2 produces. Research costs 4 + 2 = 6
        // levels. The prerequisite is Mark 1, which always counts as researched. Because the
        // number is between 2 and 4, satsuRecipeId returns this entry's own item id unchanged as
        // the recipe to check.
        add(
                2,
                "Mark 2",
                Category.SUIT,

                new String[]{
                        "satsu_iron_man_addon:marks/mark_02/mark_02_black_suit"
                },

                new Mat[]{
                        mat("satsu_iron_man_addon:prototype_suit/prototype_suit_chest", 1),
                        mat("satsu_iron_man_addon:prototype_suit/prototype_suit_feet", 1),
                        mat("minecraft:iron_ingot", 32),
                        mat("satsu_iron_man_addon:basic_circuit", 10),
                        mat("satsu_iron_man_addon:black_suit", 1),
                        mat("satsu_iron_man_addon:wires/copper", 4),
                        mat("satsu_iron_man_addon:arc_reactor", 1)
                }
        );

        // Research costs 4 + 3 = 7 levels and needs Mark 2's research flag. The recipe id is again
        // the item id itself, satsu_iron_man_addon:marks/mark_03/mark_03_black_suit.
        add(
                3,
                "Mark 3",
                Category.SUIT,

                new String[]{
                        "satsu_iron_man_addon:marks/mark_03/mark_03_black_suit"
                },

                new Mat[]{
                        mat("satsu_iron_man_addon:prototype_suit/prototype_suit_chest", 1),
                        mat("satsu_iron_man_addon:prototype_suit/prototype_suit_feet", 1),
                        mat("satsu_iron_man_addon:steel_gold_refined_alloy", 32),
                        mat("satsu_iron_man_addon:basic_circuit", 10),
                        mat("satsu_iron_man_addon:black_suit", 1),
                        mat("satsu_iron_man_addon:wires/copper", 4),
                        mat("satsu_iron_man_addon:arc_reactor", 1)
                }
        );

        // Research costs 8 levels and needs Mark 3. This is the last number for which
        // satsuRecipeId returns the item id instead of deriving a /main path.
        add(
                4,
                "Mark 4",
                Category.SUIT,

                new String[]{
                        "satsu_iron_man_addon:marks/mark_04/mark_04_black_suit"
                },

                new Mat[]{
                        mat("satsu_iron_man_addon:prototype_suit/prototype_suit_chest", 1),
                        mat("satsu_iron_man_addon:prototype_suit/prototype_suit_feet", 1),
                        mat("satsu_iron_man_addon:steel_gold_refined_alloy", 32),
                        mat("satsu_iron_man_addon:basic_circuit", 10),
                        mat("satsu_iron_man_addon:black_suit", 1),
                        mat("satsu_iron_man_addon:wires/copper", 4),
                        mat("satsu_iron_man_addon:arc_reactor", 1)
                }
        );

        // Although its category is BRIEFCASE, its number falls in the 2 to 50 range, so its
        // prerequisite is Mark 4, not 47. Research costs 4 + 5 = 9. satsuRecipeId derives
        // satsu_iron_man_addon:marks/mark_05/main from the briefcase id.
        add(
                5,
                "Mark 5",
                Category.BRIEFCASE,

                new String[]{
                        "satsu_iron_man_addon:marks/mark_05/briefcase"
                },

                new Mat[]{
                        mat("satsu_iron_man_addon:prototype_suit/prototype_suit_chest", 1),
                        mat("satsu_iron_man_addon:prototype_suit/prototype_suit_feet", 1),
                        mat("minecraft:iron_ingot", 32),
                        mat("satsu_iron_man_addon:basic_circuit", 10),
                        mat("satsu_iron_man_addon:wires/copper", 4),
                        mat("satsu_iron_man_addon:arc_reactor", 1)
                }
        );

        // Research costs 10, the highest of the 4 + number tier. Because 6 is outside 2 to 4, the
        // recipe checked is satsu_iron_man_addon:marks/mark_06/main, not the black suit id listed
        // here.
        add(
                6,
                "Mark 6",
                Category.SUIT,

                new String[]{
                        "satsu_iron_man_addon:marks/mark_06/mark_06_black_suit"
                },

                new Mat[]{
                        mat("satsu_iron_man_addon:prototype_suit/prototype_suit_chest", 1),
                        mat("satsu_iron_man_addon:prototype_suit/prototype_suit_feet", 1),
                        mat("satsu_iron_man_addon:steel_gold_refined_alloy", 32),
                        mat("satsu_iron_man_addon:basic_circuit", 10),
                        mat("satsu_iron_man_addon:black_suit", 1),
                        mat("satsu_iron_man_addon:wires/copper", 4),
                        mat("satsu_iron_man_addon:arc_reactor", 1)
                }
        );

        // First entry in the flat 12-level research tier (numbers 7 to 20), and the first to
        // consume the advanced prototype chest and feet from entry -1 instead of the plain
        // prototype pieces.
        add(
                7,
                "Mark 7",
                Category.BRACELET,

                new String[]{
                        "satsu_iron_man_addon:marks/mark_07/bracelet"
                },

                new Mat[]{
                        mat("satsu_iron_man_addon:prototype_suit_advanced/chest", 1),
                        mat("satsu_iron_man_addon:prototype_suit_advanced/feet", 1),
                        mat("satsu_iron_man_addon:steel_gold_refined_alloy", 32),
                        mat("satsu_iron_man_addon:medium_circuit", 10),
                        mat("satsu_iron_man_addon:wires/copper", 4),
                        mat("satsu_iron_man_addon:arc_reactor", 1)
                }
        );

        add(
                8,
                "Mark 8",
                Category.BRACELET,

                new String[]{
                        "satsu_iron_man_addon:marks/mark_08/bracelet"
                },

                new Mat[]{
                        mat("satsu_iron_man_addon:prototype_suit_advanced/chest", 1),
                        mat("satsu_iron_man_addon:prototype_suit_advanced/feet", 1),
                        mat("satsu_iron_man_addon:steel_gold_refined_alloy", 32),
                        mat("satsu_iron_man_addon:medium_circuit", 10),
                        mat("satsu_iron_man_addon:wires/copper", 4),
                        mat("satsu_iron_man_addon:arc_reactor", 1)
                }
        );

        add(
                9,
                "Mark 9",
                Category.BRACELET,

                new String[]{
                        "satsu_iron_man_addon:marks/mark_09/bracelet"
                },

                new Mat[]{
                        mat("satsu_iron_man_addon:prototype_suit_advanced/chest", 1),
                        mat("satsu_iron_man_addon:prototype_suit_advanced/feet", 1),
                        mat("satsu_iron_man_addon:steel_gold_refined_alloy", 32),
                        mat("satsu_iron_man_addon:medium_circuit", 10),
                        mat("satsu_iron_man_addon:wires/copper", 4),
                        mat("satsu_iron_man_addon:arc_reactor", 1)
                }
        );

        add(
                10,
                "Mark 10",
                Category.BRACELET,

                new String[]{
                        "satsu_iron_man_addon:marks/mark_10/bracelet"
                },

                new Mat[]{
                        mat("satsu_iron_man_addon:prototype_suit_advanced/chest", 1),
                        mat("satsu_iron_man_addon:prototype_suit_advanced/feet", 1),
                        mat("satsu_iron_man_addon:steel_gold_refined_alloy", 32),
                        mat("satsu_iron_man_addon:medium_circuit", 10),
                        mat("satsu_iron_man_addon:wires/copper", 4),
                        mat("satsu_iron_man_addon:arc_reactor", 1)
                }
        );

        // Swaps the 32 alloy for 32 retro-reflective panels; the check and removal work per item,
        // so only the panels are counted for this entry.
        add(
                11,
                "Mark 11",
                Category.BRACELET,

                new String[]{
                        "satsu_iron_man_addon:marks/mark_11/bracelet"
                },

                new Mat[]{
                        mat("satsu_iron_man_addon:prototype_suit_advanced/chest", 1),
                        mat("satsu_iron_man_addon:prototype_suit_advanced/feet", 1),
                        mat("satsu_iron_man_addon:retro_reflective_panels", 32),
                        mat("satsu_iron_man_addon:medium_circuit", 10),
                        mat("satsu_iron_man_addon:wires/copper", 4),
                        mat("satsu_iron_man_addon:arc_reactor", 1)
                }
        );

        // The plating is split into 16 alloy and 16 carbon. These are two different items, so each
        // is checked and removed on its own; 32 of either one alone would not do.
        add(
                12,
                "Mark 12",
                Category.BRACELET,

                new String[]{
                        "satsu_iron_man_addon:marks/mark_12/bracelet"
                },

                new Mat[]{
                        mat("satsu_iron_man_addon:prototype_suit_advanced/chest", 1),
                        mat("satsu_iron_man_addon:prototype_suit_advanced/feet", 1),
                        mat("satsu_iron_man_addon:steel_gold_refined_alloy", 16),
                        mat("satsu_iron_man_addon:high_density_carbon", 16),
                        mat("satsu_iron_man_addon:medium_circuit", 10),
                        mat("satsu_iron_man_addon:wires/copper", 4),
                        mat("satsu_iron_man_addon:arc_reactor", 1)
                }
        );

        add(
                13,
                "Mark 13",
                Category.BRACELET,

                new String[]{
                        "satsu_iron_man_addon:marks/mark_13/bracelet"
                },

                new Mat[]{
                        mat("satsu_iron_man_addon:prototype_suit_advanced/chest", 1),
                        mat("satsu_iron_man_addon:prototype_suit_advanced/feet", 1),
                        mat("satsu_iron_man_addon:steel_gold_refined_alloy", 32),
                        mat("satsu_iron_man_addon:medium_circuit", 10),
                        mat("satsu_iron_man_addon:wires/copper", 4),
                        mat("satsu_iron_man_addon:arc_reactor", 1)
                }
        );

        add(
                14,
                "Mark 14",
                Category.BRACELET,

                new String[]{
                        "satsu_iron_man_addon:marks/mark_14/bracelet"
                },

                new Mat[]{
                        mat("satsu_iron_man_addon:prototype_suit_advanced/chest", 1),
                        mat("satsu_iron_man_addon:prototype_suit_advanced/feet", 1),
                        mat("satsu_iron_man_addon:steel_ingot", 32),
                        mat("satsu_iron_man_addon:medium_circuit", 10),
                        mat("satsu_iron_man_addon:wires/copper", 4),
                        mat("satsu_iron_man_addon:arc_reactor", 1)
                }
        );

        add(
                15,
                "Mark 15",
                Category.BRACELET,

                new String[]{
                        "satsu_iron_man_addon:marks/mark_15/bracelet"
                },

                new Mat[]{
                        mat("satsu_iron_man_addon:prototype_suit_advanced/chest", 1),
                        mat("satsu_iron_man_addon:prototype_suit_advanced/feet", 1),
                        mat("satsu_iron_man_addon:retro_reflective_panels", 32),
                        mat("satsu_iron_man_addon:medium_circuit", 10),
                        mat("satsu_iron_man_addon:wires/copper", 4),
                        mat("satsu_iron_man_addon:arc_reactor", 1)
                }
        );

        add(
                16,
                "Mark 16",
                Category.BRACELET,

                new String[]{
                        "satsu_iron_man_addon:marks/mark_16/bracelet"
                },

                new Mat[]{
                        mat("satsu_iron_man_addon:prototype_suit_advanced/chest", 1),
                        mat("satsu_iron_man_addon:prototype_suit_advanced/feet", 1),
                        mat("satsu_iron_man_addon:retro_reflective_panels", 32),
                        mat("satsu_iron_man_addon:medium_circuit", 10),
                        mat("satsu_iron_man_addon:wires/copper", 4),
                        mat("satsu_iron_man_addon:arc_reactor", 1)
                }
        );

        // Needs 16 reinforced_rt and 16 carbon. Research still costs 12 levels, because only the
        // number, not the material list, decides the cost.
        add(
                17,
                "Mark 17",
                Category.BRACELET,

                new String[]{
                        "satsu_iron_man_addon:marks/mark_17/bracelet"
                },

                new Mat[]{
                        mat("satsu_iron_man_addon:prototype_suit_advanced/chest", 1),
                        mat("satsu_iron_man_addon:prototype_suit_advanced/feet", 1),
                        mat("satsu_iron_man_addon:reinforced_rt", 16),
                        mat("satsu_iron_man_addon:high_density_carbon", 16),
                        mat("satsu_iron_man_addon:medium_circuit", 10),
                        mat("satsu_iron_man_addon:wires/copper", 4),
                        mat("satsu_iron_man_addon:arc_reactor", 1)
                }
        );

        // Three plating items in amounts 10, 11 and 11; each must be present in full, for example
        // 10 reinforced_rt plus 11 carbon plus 11 panels.
        add(
                18,
                "Mark 18",
                Category.BRACELET,

                new String[]{
                        "satsu_iron_man_addon:marks/mark_18/bracelet"
                },

                new Mat[]{
                        mat("satsu_iron_man_addon:prototype_suit_advanced/chest", 1),
                        mat("satsu_iron_man_addon:prototype_suit_advanced/feet", 1),
                        mat("satsu_iron_man_addon:reinforced_rt", 10),
                        mat("satsu_iron_man_addon:high_density_carbon", 11),
                        mat("satsu_iron_man_addon:retro_reflective_panels", 11),
                        mat("satsu_iron_man_addon:medium_circuit", 10),
                        mat("satsu_iron_man_addon:wires/copper", 4),
                        mat("satsu_iron_man_addon:arc_reactor", 1)
                }
        );

        add(
                19,
                "Mark 19",
                Category.BRACELET,

                new String[]{
                        "satsu_iron_man_addon:marks/mark_19/bracelet"
                },

                new Mat[]{
                        mat("satsu_iron_man_addon:prototype_suit_advanced/chest", 1),
                        mat("satsu_iron_man_addon:prototype_suit_advanced/feet", 1),
                        mat("satsu_iron_man_addon:steel_gold_refined_alloy", 32),
                        mat("satsu_iron_man_addon:medium_circuit", 10),
                        mat("satsu_iron_man_addon:wires/copper", 4),
                        mat("satsu_iron_man_addon:arc_reactor", 1)
                }
        );

        // Last entry in the 12-level tier; the next number, 21, moves to the 18-level tier.
        add(
                20,
                "Mark 20",
                Category.BRACELET,

                new String[]{
                        "satsu_iron_man_addon:marks/mark_20/bracelet"
                },

                new Mat[]{
                        mat("satsu_iron_man_addon:prototype_suit_advanced/chest", 1),
                        mat("satsu_iron_man_addon:prototype_suit_advanced/feet", 1),
                        mat("satsu_iron_man_addon:steel_gold_refined_alloy", 32),
                        mat("satsu_iron_man_addon:medium_circuit", 10),
                        mat("satsu_iron_man_addon:wires/copper", 4),
                        mat("satsu_iron_man_addon:arc_reactor", 1)
                }
        );

        // First entry in the 18-level tier (numbers 21 to 49). Its gold ingot is a vanilla id, but
        // it is resolved through getItem like any other.
        add(
                21,
                "Mark 21",
                Category.BRACELET,

                new String[]{
                        "satsu_iron_man_addon:marks/mark_21/bracelet"
                },

                new Mat[]{
                        mat("satsu_iron_man_addon:prototype_suit_advanced/chest", 1),
                        mat("satsu_iron_man_addon:prototype_suit_advanced/feet", 1),
                        mat("satsu_iron_man_addon:steel_gold_refined_alloy", 16),
                        mat("minecraft:gold_ingot", 16),
                        mat("satsu_iron_man_addon:medium_circuit", 10),
                        mat("satsu_iron_man_addon:wires/copper", 4),
                        mat("satsu_iron_man_addon:arc_reactor", 1)
                }
        );

        add(
                22,
                "Mark 22",
                Category.BRACELET,

                new String[]{
                        "satsu_iron_man_addon:marks/mark_22/bracelet"
                },

                new Mat[]{
                        mat("satsu_iron_man_addon:prototype_suit_advanced/chest", 1),
                        mat("satsu_iron_man_addon:prototype_suit_advanced/feet", 1),
                        mat("satsu_iron_man_addon:steel_gold_refined_alloy", 32),
                        mat("satsu_iron_man_addon:medium_circuit", 10),
                        mat("satsu_iron_man_addon:wires/copper", 4),
                        mat("satsu_iron_man_addon:arc_reactor", 1)
                }
        );

        add(
                23,
                "Mark 23",
                Category.BRACELET,

                new String[]{
                        "satsu_iron_man_addon:marks/mark_23/bracelet"
                },

                new Mat[]{
                        mat("satsu_iron_man_addon:prototype_suit_advanced/chest", 1),
                        mat("satsu_iron_man_addon:prototype_suit_advanced/feet", 1),
                        mat("satsu_iron_man_addon:retro_reflective_panels", 16),
                        mat("satsu_iron_man_addon:high_density_carbon", 16),
                        mat("satsu_iron_man_addon:medium_circuit", 10),
                        mat("satsu_iron_man_addon:wires/copper", 4),
                        mat("satsu_iron_man_addon:arc_reactor", 1)
                }
        );

        add(
                24,
                "Mark 24",
                Category.BRACELET,

                new String[]{
                        "satsu_iron_man_addon:marks/mark_24/bracelet"
                },

                new Mat[]{
                        mat("satsu_iron_man_addon:prototype_suit_advanced/chest", 1),
                        mat("satsu_iron_man_addon:prototype_suit_advanced/feet", 1),
                        mat("satsu_iron_man_addon:reinforced_rt", 16),
                        mat("satsu_iron_man_addon:high_density_carbon", 16),
                        mat("satsu_iron_man_addon:medium_circuit", 10),
                        mat("satsu_iron_man_addon:wires/copper", 4),
                        mat("satsu_iron_man_addon:arc_reactor", 1)
                }
        );

        // Adds 2 prehnsyle_hammers on top of the usual list; validateEntry turns the whole entry
        // away if that id is not registered.
        add(
                25,
                "Mark 25",
                Category.BRACELET,

                new String[]{
                        "satsu_iron_man_addon:marks/mark_25/bracelet"
                },

                new Mat[]{
                        mat("satsu_iron_man_addon:prototype_suit_advanced/chest", 1),
                        mat("satsu_iron_man_addon:prototype_suit_advanced/feet", 1),
                        mat("satsu_iron_man_addon:steel_gold_refined_alloy", 32),
                        mat("satsu_iron_man_addon:additamens/prehnsyle_hammers", 2),
                        mat("satsu_iron_man_addon:medium_circuit", 10),
                        mat("satsu_iron_man_addon:wires/copper", 4),
                        mat("satsu_iron_man_addon:arc_reactor", 1)
                }
        );

        add(
                26,
                "Mark 26",
                Category.BRACELET,

                new String[]{
                        "satsu_iron_man_addon:marks/mark_26/bracelet"
                },

                new Mat[]{
                        mat("satsu_iron_man_addon:prototype_suit_advanced/chest", 1),
                        mat("satsu_iron_man_addon:prototype_suit_advanced/feet", 1),
                        mat("satsu_iron_man_addon:steel_gold_refined_alloy", 32),
                        mat("satsu_iron_man_addon:additamens/prehnsyle_hammers", 2),
                        mat("satsu_iron_man_addon:medium_circuit", 10),
                        mat("satsu_iron_man_addon:wires/copper", 4),
                        mat("satsu_iron_man_addon:arc_reactor", 1)
                }
        );

        add(
                27,
                "Mark 27",
                Category.BRACELET,

                new String[]{
                        "satsu_iron_man_addon:marks/mark_27/bracelet"
                },

                new Mat[]{
                        mat("satsu_iron_man_addon:prototype_suit_advanced/chest", 1),
                        mat("satsu_iron_man_addon:prototype_suit_advanced/feet", 1),
                        mat("satsu_iron_man_addon:retro_reflective_panels", 16),
                        mat("satsu_iron_man_addon:high_density_carbon", 16),
                        mat("satsu_iron_man_addon:medium_circuit", 10),
                        mat("satsu_iron_man_addon:wires/copper", 4),
                        mat("satsu_iron_man_addon:arc_reactor", 1)
                }
        );

        add(
                28,
                "Mark 28",
                Category.BRACELET,

                new String[]{
                        "satsu_iron_man_addon:marks/mark_28/bracelet"
                },

                new Mat[]{
                        mat("satsu_iron_man_addon:prototype_suit_advanced/chest", 1),
                        mat("satsu_iron_man_addon:prototype_suit_advanced/feet", 1),
                        mat("satsu_iron_man_addon:steel_gold_refined_alloy", 32),
                        mat("satsu_iron_man_addon:medium_circuit", 10),
                        mat("satsu_iron_man_addon:wires/copper", 4),
                        mat("satsu_iron_man_addon:arc_reactor", 1)
                }
        );

        add(
                29,
                "Mark 29",
                Category.BRACELET,

                new String[]{
                        "satsu_iron_man_addon:marks/mark_29/bracelet"
                },

                new Mat[]{
                        mat("satsu_iron_man_addon:prototype_suit_advanced/chest", 1),
                        mat("satsu_iron_man_addon:prototype_suit_advanced/feet", 1),
                        mat("satsu_iron_man_addon:reinforced_rt", 16),
                        mat("satsu_iron_man_addon:high_density_carbon", 16),
                        mat("satsu_iron_man_addon:additamens/prehnsyle_hammers", 1),
                        mat("satsu_iron_man_addon:medium_circuit", 10),
                        mat("satsu_iron_man_addon:wires/copper", 4),
                        mat("satsu_iron_man_addon:arc_reactor", 1)
                }
        );

        // Adds 2 vibranium_blades. The entry is refused by validateEntry if that id does not
        // resolve, even when everything else is present.
        add(
                30,
                "Mark 30",
                Category.BRACELET,

                new String[]{
                        "satsu_iron_man_addon:marks/mark_30/bracelet"
                },

                new Mat[]{
                        mat("satsu_iron_man_addon:prototype_suit_advanced/chest", 1),
                        mat("satsu_iron_man_addon:prototype_suit_advanced/feet", 1),
                        mat("satsu_iron_man_addon:steel_gold_refined_alloy", 32),
                        mat("satsu_iron_man_addon:additamens/vibranium_blades", 2),
                        mat("satsu_iron_man_addon:medium_circuit", 10),
                        mat("satsu_iron_man_addon:wires/copper", 4),
                        mat("satsu_iron_man_addon:arc_reactor", 1)
                }
        );

        add(
                31,
                "Mark 31",
                Category.BRACELET,

                new String[]{
                        "satsu_iron_man_addon:marks/mark_31/bracelet"
                },

                new Mat[]{
                        mat("satsu_iron_man_addon:prototype_suit_advanced/chest", 1),
                        mat("satsu_iron_man_addon:prototype_suit_advanced/feet", 1),
                        mat("satsu_iron_man_addon:steel_gold_refined_alloy", 32),
                        mat("satsu_iron_man_addon:medium_circuit", 10),
                        mat("satsu_iron_man_addon:wires/copper", 4),
                        mat("satsu_iron_man_addon:arc_reactor", 1)
                }
        );

        add(
                32,
                "Mark 32",
                Category.BRACELET,

                new String[]{
                        "satsu_iron_man_addon:marks/mark_32/bracelet"
                },

                new Mat[]{
                        mat("satsu_iron_man_addon:prototype_suit_advanced/chest", 1),
                        mat("satsu_iron_man_addon:prototype_suit_advanced/feet", 1),
                        mat("satsu_iron_man_addon:reinforced_rt", 16),
                        mat("satsu_iron_man_addon:high_density_carbon", 16),
                        mat("satsu_iron_man_addon:medium_circuit", 10),
                        mat("satsu_iron_man_addon:wires/copper", 4),
                        mat("satsu_iron_man_addon:arc_reactor", 1)
                }
        );

        add(
                33,
                "Mark 33",
                Category.BRACELET,

                new String[]{
                        "satsu_iron_man_addon:marks/mark_33/bracelet"
                },

                new Mat[]{
                        mat("satsu_iron_man_addon:prototype_suit_advanced/chest", 1),
                        mat("satsu_iron_man_addon:prototype_suit_advanced/feet", 1),
                        mat("satsu_iron_man_addon:steel_gold_refined_alloy", 32),
                        mat("satsu_iron_man_addon:additamens/vibranium_blades", 2),
                        mat("satsu_iron_man_addon:medium_circuit", 10),
                        mat("satsu_iron_man_addon:wires/copper", 4),
                        mat("satsu_iron_man_addon:arc_reactor", 1)
                }
        );

        add(
                34,
                "Mark 34",
                Category.BRACELET,

                new String[]{
                        "satsu_iron_man_addon:marks/mark_34/bracelet"
                },

                new Mat[]{
                        mat("satsu_iron_man_addon:prototype_suit_advanced/chest", 1),
                        mat("satsu_iron_man_addon:prototype_suit_advanced/feet", 1),
                        mat("satsu_iron_man_addon:steel_gold_refined_alloy", 32),
                        mat("satsu_iron_man_addon:medium_circuit", 10),
                        mat("satsu_iron_man_addon:wires/copper", 4),
                        mat("satsu_iron_man_addon:arc_reactor", 1)
                }
        );

        add(
                35,
                "Mark 35",
                Category.BRACELET,

                new String[]{
                        "satsu_iron_man_addon:marks/mark_35/bracelet"
                },

                new Mat[]{
                        mat("satsu_iron_man_addon:prototype_suit_advanced/chest", 1),
                        mat("satsu_iron_man_addon:prototype_suit_advanced/feet", 1),
                        mat("satsu_iron_man_addon:steel_gold_refined_alloy", 32),
                        mat("satsu_iron_man_addon:medium_circuit", 10),
                        mat("satsu_iron_man_addon:wires/copper", 4),
                        mat("satsu_iron_man_addon:arc_reactor", 1)
                }
        );

        add(
                36,
                "Mark 36",
                Category.BRACELET,

                new String[]{
                        "satsu_iron_man_addon:marks/mark_36/bracelet"
                },

                new Mat[]{
                        mat("satsu_iron_man_addon:prototype_suit_advanced/chest", 1),
                        mat("satsu_iron_man_addon:prototype_suit_advanced/feet", 1),
                        mat("satsu_iron_man_addon:steel_gold_refined_alloy", 32),
                        mat("satsu_iron_man_addon:medium_circuit", 10),
                        mat("satsu_iron_man_addon:wires/copper", 4),
                        mat("satsu_iron_man_addon:arc_reactor", 1)
                }
        );

        add(
                37,
                "Mark 37",
                Category.BRACELET,

                new String[]{
                        "satsu_iron_man_addon:marks/mark_37/bracelet"
                },

                new Mat[]{
                        mat("satsu_iron_man_addon:prototype_suit_advanced/chest", 1),
                        mat("satsu_iron_man_addon:prototype_suit_advanced/feet", 1),
                        mat("satsu_iron_man_addon:steel_gold_refined_alloy", 32),
                        mat("satsu_iron_man_addon:medium_circuit", 10),
                        mat("satsu_iron_man_addon:wires/copper", 4),
                        mat("satsu_iron_man_addon:arc_reactor", 1)
                }
        );

        // Uses neither prototype piece and asks for 32 alloy blocks instead of ingots; its
        // prerequisite is still Mark 37, by the number rule.
        add(
                38,
                "Mark 38",
                Category.BRACELET,

                new String[]{
                        "satsu_iron_man_addon:marks/mark_38/bracelet"
                },

                new Mat[]{
                        mat("satsu_iron_man_addon:steel_gold_refined_alloy_block", 32),
                        mat("satsu_iron_man_addon:medium_circuit", 10),
                        mat("satsu_iron_man_addon:wires/copper", 4),
                        mat("satsu_iron_man_addon:arc_reactor", 1)
                }
        );

        add(
                39,
                "Mark 39",
                Category.BRACELET,

                new String[]{
                        "satsu_iron_man_addon:marks/mark_39/bracelet"
                },

                new Mat[]{
                        mat("satsu_iron_man_addon:prototype_suit_advanced/chest", 1),
                        mat("satsu_iron_man_addon:prototype_suit_advanced/feet", 1),
                        mat("satsu_iron_man_addon:steel_gold_refined_alloy", 32),
                        mat("satsu_iron_man_addon:medium_circuit", 10),
                        mat("satsu_iron_man_addon:wires/copper", 4),
                        mat("satsu_iron_man_addon:arc_reactor", 1)
                }
        );

        add(
                40,
                "Mark 40",
                Category.BRACELET,

                new String[]{
                        "satsu_iron_man_addon:marks/mark_40/bracelet"
                },

                new Mat[]{
                        mat("satsu_iron_man_addon:prototype_suit_advanced/chest", 1),
                        mat("satsu_iron_man_addon:prototype_suit_advanced/feet", 1),
                        mat("satsu_iron_man_addon:steel_gold_refined_alloy", 32),
                        mat("satsu_iron_man_addon:medium_circuit", 10),
                        mat("satsu_iron_man_addon:wires/copper", 4),
                        mat("satsu_iron_man_addon:arc_reactor", 1)
                }
        );

        // Replaces the two prototype pieces with one prehensyle_suit/main and halves the alloy to
        // 16.
        add(
                41,
                "Mark 41",
                Category.BRACELET,

                new String[]{
                        "satsu_iron_man_addon:marks/mark_41/bracelet"
                },

                new Mat[]{
                        mat("satsu_iron_man_addon:prehensyle_suit/main", 1),
                        mat("satsu_iron_man_addon:steel_gold_refined_alloy", 16),
                        mat("satsu_iron_man_addon:medium_circuit", 10),
                        mat("satsu_iron_man_addon:wires/copper", 4),
                        mat("satsu_iron_man_addon:arc_reactor", 1)
                }
        );

        // Besides being the prerequisite of Mark 43, this is the prerequisite picked for the
        // BRACELET specials above 1000 (1001 and 1072).
        add(
                42,
                "Mark 42",
                Category.BRACELET,

                new String[]{
                        "satsu_iron_man_addon:marks/mark_42/bracelet"
                },

                new Mat[]{
                        mat("satsu_iron_man_addon:prehensyle_suit/main", 1),
                        mat("satsu_iron_man_addon:steel_gold_refined_alloy", 32),
                        mat("satsu_iron_man_addon:advanced_circuit", 10),
                        mat("satsu_iron_man_addon:wires/copper", 4),
                        mat("satsu_iron_man_addon:arc_reactor", 1)
                }
        );

        add(
                43,
                "Mark 43",
                Category.BRACELET,

                new String[]{
                        "satsu_iron_man_addon:marks/mark_43/bracelet"
                },

                new Mat[]{
                        mat("satsu_iron_man_addon:prehensyle_suit/main", 1),
                        mat("satsu_iron_man_addon:steel_gold_refined_alloy", 32),
                        mat("satsu_iron_man_addon:advanced_circuit", 10),
                        mat("satsu_iron_man_addon:wires/copper", 4),
                        mat("satsu_iron_man_addon:arc_reactor", 1)
                }
        );

        // Needs no base suit piece at all, only plating, circuits, wire and a reactor.
        add(
                44,
                "Mark 44",
                Category.BRACELET,

                new String[]{
                        "satsu_iron_man_addon:marks/mark_44/bracelet"
                },

                new Mat[]{
                        mat("satsu_iron_man_addon:steel_gold_refined_alloy", 32),
                        mat("satsu_iron_man_addon:advanced_circuit", 10),
                        mat("satsu_iron_man_addon:wires/copper", 4),
                        mat("satsu_iron_man_addon:arc_reactor", 1)
                }
        );

        add(
                45,
                "Mark 45",
                Category.BRACELET,

                new String[]{
                        "satsu_iron_man_addon:marks/mark_45/bracelet"
                },

                new Mat[]{
                        mat("satsu_iron_man_addon:prehensyle_suit/main", 1),
                        mat("satsu_iron_man_addon:steel_gold_refined_alloy", 32),
                        mat("satsu_iron_man_addon:advanced_circuit", 10),
                        mat("satsu_iron_man_addon:wires/copper", 4),
                        mat("satsu_iron_man_addon:arc_reactor", 1)
                }
        );

        // A BRIEFCASE, but its number keeps it on the numeric chain: its prerequisite is 45,
        // because prerequisiteNumber checks the 2 to 50 range before looking at the category.
        add(
                46,
                "Mark 46",
                Category.BRIEFCASE,

                new String[]{
                        "satsu_iron_man_addon:marks/mark_46/briefcase"
                },

                new Mat[]{
                        mat("satsu_iron_man_addon:prototype_suit_advanced/chest", 1),
                        mat("satsu_iron_man_addon:prototype_suit_advanced/feet", 1),
                        mat("satsu_iron_man_addon:steel_gold_refined_alloy", 32),
                        mat("satsu_iron_man_addon:advanced_circuit", 10),
                        mat("satsu_iron_man_addon:wires/copper", 4),
                        mat("satsu_iron_man_addon:arc_reactor", 1)
                }
        );

        // Besides being the prerequisite of Mark 48, this is the entry that BRIEFCASE specials
        // above 50, such as 1100, must have researched.
        add(
                47,
                "Mark 47",
                Category.BRIEFCASE,

                new String[]{
                        "satsu_iron_man_addon:marks/mark_47/briefcase"
                },

                new Mat[]{
                        mat("satsu_iron_man_addon:prototype_suit_advanced/chest", 1),
                        mat("satsu_iron_man_addon:prototype_suit_advanced/feet", 1),
                        mat("satsu_iron_man_addon:steel_gold_refined_alloy", 32),
                        mat("satsu_iron_man_addon:advanced_circuit", 10),
                        mat("satsu_iron_man_addon:wires/copper", 4),
                        mat("satsu_iron_man_addon:arc_reactor", 1)
                }
        );

        add(
                48,
                "Mark 48",
                Category.BRACELET,

                new String[]{
                        "satsu_iron_man_addon:marks/mark_48/bracelet"
                },

                new Mat[]{
                        mat("satsu_iron_man_addon:steel_gold_refined_alloy", 32),
                        mat("satsu_iron_man_addon:advanced_circuit", 10),
                        mat("satsu_iron_man_addon:wires/copper", 4),
                        mat("satsu_iron_man_addon:arc_reactor", 1)
                }
        );

        // Last entry in the 18-level tier; Mark 50 after it costs 30 because it is NANOTECH.
        add(
                49,
                "Mark 49",
                Category.BRACELET,

                new String[]{
                        "satsu_iron_man_addon:marks/mark_49/bracelet"
                },

                new Mat[]{
                        mat("satsu_iron_man_addon:prototype_suit_advanced/chest", 1),
                        mat("satsu_iron_man_addon:prototype_suit_advanced/feet", 1),
                        mat("satsu_iron_man_addon:steel_gold_refined_alloy", 32),
                        mat("satsu_iron_man_addon:advanced_circuit", 10),
                        mat("satsu_iron_man_addon:wires/copper", 4),
                        mat("satsu_iron_man_addon:arc_reactor", 1)
                }
        );

        // Its prerequisite is 49, by the range rule. Research costs 30 levels as a NANOTECH entry
        // at or above 50. It is the prerequisite of Mark 80 and of every NANOTECH special.
        add(
                50,
                "Mark 50",
                Category.NANOTECH,

                new String[]{
                        "satsu_iron_man_addon:marks/mark_50/main"
                },

                new Mat[]{
                        mat("satsu_iron_man_addon:repulsor", 4),
                        mat("satsu_iron_man_addon:nanoparticle", 20),
                        mat("satsu_iron_man_addon:nano_circuit", 8),
                        mat("satsu_iron_man_addon:wires/copper", 4),
                        mat("satsu_iron_man_addon:arc_reactor", 1)
                }
        );

        // Prerequisite is 50 through the explicit 80 case, not the range rule; research costs 30.
        add(80, "Mark 80", Category.NANOTECH, new String[]{"satsu_iron_man_addon:marks/mark_80/main"}, new Mat[]{mat("satsu_iron_man_addon:repulsor", 4), mat("satsu_iron_man_addon:nanoparticle", 20), mat("satsu_iron_man_addon:nano_circuit", 8), mat("satsu_iron_man_addon:wires/copper", 4), mat("satsu_iron_man_addon:arc_reactor", 1)});
        // Chained to 80 by an explicit case, so 80 must be researched first.
        add(81, "Mark 81", Category.NANOTECH, new String[]{"satsu_iron_man_addon:marks/mark_81/main"}, new Mat[]{mat("satsu_iron_man_addon:repulsor", 4), mat("satsu_iron_man_addon:nanoparticle", 20), mat("satsu_iron_man_addon:nano_circuit", 8), mat("satsu_iron_man_addon:wires/copper", 4), mat("satsu_iron_man_addon:arc_reactor", 1)});
        // Chained to 81 and adds 16 retro-reflective panels to the standard nanotech list.
        add(82, "Mark 82", Category.NANOTECH, new String[]{"satsu_iron_man_addon:marks/mark_82/main"}, new Mat[]{mat("satsu_iron_man_addon:repulsor", 4), mat("satsu_iron_man_addon:retro_reflective_panels", 16), mat("satsu_iron_man_addon:nanoparticle", 20), mat("satsu_iron_man_addon:nano_circuit", 8), mat("satsu_iron_man_addon:wires/copper", 4), mat("satsu_iron_man_addon:arc_reactor", 1)});
        // Chained to 82; numbers 83 and 84 have no entries, and the explicit case jumps over them.
        add(85, "Mark 85", Category.NANOTECH, new String[]{"satsu_iron_man_addon:marks/mark_85/main"}, new Mat[]{mat("satsu_iron_man_addon:repulsor", 4), mat("satsu_iron_man_addon:nanoparticle", 20), mat("satsu_iron_man_addon:nano_circuit", 8), mat("satsu_iron_man_addon:wires/copper", 4), mat("satsu_iron_man_addon:arc_reactor", 1)});
        // Chained to 85 and adds 12 red pym particles; research costs 30 like the other nanotech
        // entries.
        add(86, "Mark 86", Category.NANOTECH, new String[]{"satsu_iron_man_addon:marks/mark_86/main"}, new Mat[]{mat("satsu_iron_man_addon:repulsor", 4), mat("satsu_iron_man_addon:nanoparticle", 20), mat("satsu_iron_man_addon:nano_circuit", 8), mat("satsu_iron_man_addon:pym_particle_red", 12), mat("satsu_iron_man_addon:wires/copper", 4), mat("satsu_iron_man_addon:arc_reactor", 1)});

        // ============================================================
        // SPECIAL MARKS
        // ============================================================

        add(
                1000,
                "Infamous",
                Category.NANOTECH,

                new String[]{
                        "satsu_iron_man_addon:marks/infamous/main"
                },

                new Mat[]{
                        mat("satsu_iron_man_addon:repulsor", 4),
                        mat("satsu_iron_man_addon:nanoparticle", 20),
                        mat("satsu_iron_man_addon:nano_circuit", 8),
                        mat("satsu_iron_man_addon:wires/copper", 4),
                        mat("satsu_iron_man_addon:arc_reactor", 1)
                }
        );

        // A BRACELET above 1000, so its prerequisite falls through to Mark 42. Research costs 24,
        // since it is at or above 50 and not NANOTECH.
        add(
                1001,
                "Iron Legion Prototype",
                Category.BRACELET,

                new String[]{
                        "satsu_iron_man_addon:marks/iron_legion_prototype/bracelet"
                },

                new Mat[]{
                        mat("satsu_iron_man_addon:prototype_suit_advanced/chest", 1),
                        mat("satsu_iron_man_addon:prototype_suit_advanced/feet", 1),
                        mat("satsu_iron_man_addon:steel_gold_refined_alloy", 32),
                        mat("satsu_iron_man_addon:medium_circuit", 10),
                        mat("satsu_iron_man_addon:wires/copper", 4),
                        mat("satsu_iron_man_addon:arc_reactor", 1)
                }
        );

        // A NANOTECH special: its prerequisite is Mark 50 and research costs 30.
        add(
                1002,
                "Mark Blooded",
                Category.NANOTECH,

                new String[]{
                        "satsu_iron_man_addon:marks/mark_blooded/main"
                },

                new Mat[]{
                        mat("satsu_iron_man_addon:repulsor", 4),
                        mat("satsu_iron_man_addon:nanoparticle", 20),
                        mat("satsu_iron_man_addon:nano_circuit", 8),
                        mat("satsu_iron_man_addon:wires/copper", 4),
                        mat("satsu_iron_man_addon:arc_reactor", 1)
                }
        );

        // Uses a prehensyle_suit/main in place of the repulsors; its prerequisite is still Mark 50
        // by category.
        add(
                1003,
                "Extremis",
                Category.NANOTECH,

                new String[]{
                        "satsu_iron_man_addon:marks/mark_extremis/main"
                },

                new Mat[]{
                        mat("satsu_iron_man_addon:prehensyle_suit/main", 1),
                        mat("satsu_iron_man_addon:nanoparticle", 20),
                        mat("satsu_iron_man_addon:nano_circuit", 8),
                        mat("satsu_iron_man_addon:wires/copper", 4),
                        mat("satsu_iron_man_addon:arc_reactor", 1)
                }
        );

        // Same materials as Infamous; since only the number keys the flags, both are researched
        // and built separately.
        add(
                1004,
                "Taken",
                Category.NANOTECH,

                new String[]{
                        "satsu_iron_man_addon:marks/mark_taken/main"
                },

                new Mat[]{
                        mat("satsu_iron_man_addon:repulsor", 4),
                        mat("satsu_iron_man_addon:nanoparticle", 20),
                        mat("satsu_iron_man_addon:nano_circuit", 8),
                        mat("satsu_iron_man_addon:wires/copper", 4),
                        mat("satsu_iron_man_addon:arc_reactor", 1)
                }
        );

        // Its number lies between the other specials but has no explicit case, so the NANOTECH
        // rule gives it prerequisite 50.
        add(
                1037,
                "Iron Destroyer",
                Category.NANOTECH,

                new String[]{
                        "satsu_iron_man_addon:marks/model_37_iron_destroyer/main"
                },

                new Mat[]{
                        mat("satsu_iron_man_addon:repulsor", 4),
                        mat("satsu_iron_man_addon:nanoparticle", 20),
                        mat("satsu_iron_man_addon:nano_circuit", 8),
                        mat("satsu_iron_man_addon:wires/copper", 4),
                        mat("satsu_iron_man_addon:arc_reactor", 1)
                }
        );

        // Adds 6 symbiote_metalized to the standard nanotech list.
        add(
                1050,
                "Model 50",
                Category.NANOTECH,

                new String[]{
                        "satsu_iron_man_addon:marks/model_50/main"
                },

                new Mat[]{
                        mat("satsu_iron_man_addon:repulsor", 4),
                        mat("satsu_iron_man_addon:symbiote_metalized", 6),
                        mat("satsu_iron_man_addon:nanoparticle", 20),
                        mat("satsu_iron_man_addon:nano_circuit", 8),
                        mat("satsu_iron_man_addon:wires/copper", 4),
                        mat("satsu_iron_man_addon:arc_reactor", 1)
                }
        );

        // A BRACELET above 1000, so its prerequisite is Mark 42; it asks for 64 mysterium ingots
        // and costs 24 levels to research.
        add(
                1072,
                "Model 72",
                Category.BRACELET,

                new String[]{
                        "satsu_iron_man_addon:marks/model_72/bracelet"
                },

                new Mat[]{
                        mat("satsu_iron_man_addon:prehensyle_suit/main", 1),
                        mat("satsu_iron_man_addon:steel_gold_refined_alloy", 32),
                        mat("satsu_iron_man_addon:mysterium/ingot", 64),
                        mat("satsu_iron_man_addon:nano_circuit", 8),
                        mat("satsu_iron_man_addon:wires/copper", 4),
                        mat("satsu_iron_man_addon:arc_reactor", 1)
                }
        );

        // A BRIEFCASE above 50, so its prerequisite is Mark 47 and research costs 24. The copper
        // wire count here is 64, not the usual 4.
        add(
                1100,
                "Model NIL",
                Category.BRIEFCASE,

                new String[]{
                        "satsu_iron_man_addon:marks/model_nil/briefcase"
                },

                new Mat[]{
                        mat("satsu_iron_man_addon:prototype_suit_advanced/chest", 1),
                        mat("satsu_iron_man_addon:prototype_suit_advanced/feet", 1),
                        mat("satsu_iron_man_addon:retro_reflective_panels", 32),
                        mat("satsu_iron_man_addon:medium_circuit", 10),
                        mat("satsu_iron_man_addon:wires/copper", 64),
                        mat("satsu_iron_man_addon:arc_reactor", 1)
                }
        );

        // NANOTECH special: prerequisite 50, research 30 levels, recipe id
        // satsu_iron_man_addon:marks/model_prime/main.
        add(
                1101,
                "Model Prime",
                Category.NANOTECH,

                new String[]{
                        "satsu_iron_man_addon:marks/model_prime/main"
                },

                new Mat[]{
                        mat("satsu_iron_man_addon:repulsor", 4),
                        mat("satsu_iron_man_addon:nanoparticle", 20),
                        mat("satsu_iron_man_addon:nano_circuit", 8),
                        mat("satsu_iron_man_addon:wires/copper", 4),
                        mat("satsu_iron_man_addon:arc_reactor", 1)
                }
        );

        // Highest number in the catalogue. satsuRecipeId derives
        // satsu_iron_man_addon:marks/mark_1873_nano/main from its item id.
        add(
                1873,
                "Mark 1873",
                Category.NANOTECH,

                new String[]{
                        "satsu_iron_man_addon:marks/mark_1873_nano/main"
                },

                new Mat[]{
                        mat("satsu_iron_man_addon:repulsor", 4),
                        mat("satsu_iron_man_addon:nanoparticle", 20),
                        mat("satsu_iron_man_addon:nano_circuit", 8),
                        mat("satsu_iron_man_addon:wires/copper", 4),
                        mat("satsu_iron_man_addon:arc_reactor", 1)
                }
        );
    }

    // ============================================================
    // ITEM LOOKUP
    // ============================================================

    public static Item getItem(String id) {
        // Resolves an id string through the item registry. An id with no registered item yields
        // Items.f_41852_, and every caller (validateEntry, hasBlueprint, countItem, removeItem)
        // treats that one value as "not found".
        return BuiltInRegistries.f_257033_
                .m_6612_(new ResourceLocation(id))
                .orElse(Items.f_41852_);
    }

    // ============================================================
    // CONSTRUCTOR
    // ============================================================

    public StarkBenchGuiMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
        // The menu type comes from the mod's registered menus; id is the container id handed in by
        // the caller.
        super(ArcreactorModMenus.STARK_BENCH_GUI.get(), id);

        // Both the player and the level come from the Inventory, so the menu can be built even
        // when extraData is null.
        this.entity = inv.f_35978_;
        this.world = inv.f_35978_.m_9236_();

        // Zero slots: the menu holds nothing of its own, and all items flow through the player's
        // inventory.
        this.internal = new ItemStackHandler(0);

        // Without extraData there is no bench position, so x, y and z stay 0 and access keeps its
        // initial value.
        if (extraData != null) {
            // The position is the first value read from the buffer; whatever writes the buffer
            // must put the bench position first.
            BlockPos pos = extraData.m_130135_();

            this.x = pos.m_123341_();
            this.y = pos.m_123342_();
            this.z = pos.m_123343_();

            // Binds the validity check in m_6875_ to this level and this bench position.
            this.access = ContainerLevelAccess.m_39289_(world, pos);
        }
    }

    // ============================================================
    // STORAGE
    // ============================================================

    public static int getLastSelected(Player player) {
        // Reads from the player's persistent data, so the selection survives closing and reopening
        // the menu.
        CompoundTag data = player.getPersistentData();

        // The presence check separates "never selected" from any stored number, including negative
        // entry numbers such as -2.
        if (data.m_128441_("stark_bench_last_selected")) {
            return data.m_128451_("stark_bench_last_selected");
        }

        // No entry carries -100, so findEntry(-100) returns null; callers can use that to mean
        // "nothing selected".
        return -100;
    }

    /**
     * Called by m_6366_ before the entry action runs, so the selection is stored even when the
     * research or build then fails.
     */
    public static void setLastSelected(Player player, int number) {
        player.getPersistentData().m_128405_("stark_bench_last_selected", number);
    }

    /**
     * Returns true when the entry needs no blueprint (null), false when the id does not resolve,
     * and otherwise whether at least one is in the 36 main slots. The blueprint is only checked
     * and never consumed.
     */
    public static boolean hasBlueprint(Player player, String blueprintId) {
        // Entries -2, -1 and 1 pass null and need no blueprint.
        if (blueprintId == null) return true;

        Item bp = getItem(blueprintId);

        // Checked before counting so that an unregistered blueprint id fails here rather than
        // giving a zero count.
        if (bp == Items.f_41852_) return false;

        return countItem(player, bp) > 0;
    }

    /**
     * Works out which recipe-book entry gates research. For example, Mark 7's id
     * satsu_iron_man_addon:marks/mark_07/bracelet becomes satsu_iron_man_addon:marks/mark_07/main.
     * Numbers 2 to 4 use their first item id unchanged. Null means no recipe gate.
     */
    public static ResourceLocation satsuRecipeId(MarkEntry entry) {
        // A null blueprint or an entry with no items gives no recipe to check, and
        // isSatsuRecipeUnlocked then lets the entry through.
        if (entry.requiredBlueprint == null || entry.itemIds.length == 0) return null;
        // Only the first item id is used; for Mark 1, with four pieces, that would be the head,
        // but Mark 1 has a null blueprint and never gets here.
        ResourceLocation result = new ResourceLocation(entry.itemIds[0]);
        String path = result.m_135815_();
        if (entry.number >= 2 && entry.number <= 4) return result;
        // An id with no slash in its path has no folder to append /main to, so null is returned
        // and the recipe check passes.
        int slash = path.lastIndexOf('/');
        if (slash < 0) return null;
        // Keeps the namespace and replaces the last path segment: marks/mark_50/main stays
        // marks/mark_50/main, and marks/mark_02 would never reach here.
        return new ResourceLocation(result.m_135827_(), path.substring(0, slash) + "/main");
    }

    /**
     * Combines satsuRecipeId with the player's recipe book; it needs a ServerPlayer because the
     * recipe book is read from it.
     */
    public static boolean isSatsuRecipeUnlocked(ServerPlayer player, MarkEntry entry) {
        ResourceLocation recipeId = satsuRecipeId(entry);
        // A null recipe id passes. Otherwise the recipe must be unlocked in the player's recipe
        // book.
        return recipeId == null || player.m_8952_().m_12711_(recipeId);
    }

    /**
     * Entries numbered 1 or lower always count as researched. Every other entry reads the boolean
     * stored under researchKey, which handleEntryAction sets after a successful research.
     */
    public static boolean isResearched(Player player, MarkEntry entry) {
        return entry.number <= 1 || player.getPersistentData().m_128471_(researchKey(entry.number));
    }

    /**
     * Cost in XP levels, decided mainly by the number: 1 or lower costs 0, 2 to 6 cost 4 plus the
     * number, 7 to 20 cost 12, 21 to 49 cost 18, and anything higher depends on the category.
     */
    public static int researchCost(MarkEntry entry) {
        if (entry.number <= 1) return 0;
        // Worked values: Mark 2 costs 6 and Mark 6 costs 10.
        if (entry.number <= 6) return 4 + entry.number;
        if (entry.number <= 20) return 12;
        if (entry.number <= 49) return 18;
        // At 50 and above, NANOTECH costs 30 (Mark 50, 80, 1000) and everything else costs 24
        // (1001, 1072, 1100).
        return entry.category == Category.NANOTECH ? 30 : 24;
    }

    /**
     * Returns the number of the entry that must be researched first. The checks run in order, so a
     * number range or an explicit case always wins over the category rules below them.
     */
    public static int prerequisiteNumber(MarkEntry entry) {
        int number = entry.number;
        // Gives a single chain from 2 up to 50. Mark 2 points to 1, which isResearched always
        // accepts.
        if (number >= 2 && number <= 50) return number - 1;
        if (number == 80) return 50;
        if (number == 81) return 80;
        if (number == 82) return 81;
        if (number == 85) return 82;
        if (number == 86) return 85;
        // Reached only by numbers outside 2 to 50 and without an explicit case, for example 1000,
        // 1037 and 1873.
        if (entry.category == Category.NANOTECH) return 50;
        if (entry.category == Category.BRIEFCASE) return 47;
        if (entry.category == Category.BRACELET && number > 1000) return 42;
        // Fallback for -2, -1 and 1. Those entries never run the research branch, so the value is
        // not used for them.
        return 1;
    }

    /**
     * Linear scan in list order that returns the first entry with that number, or null. m_6366_
     * relies on the null for button ids that match nothing.
     */
    public static MarkEntry findEntry(int number) {
        for (MarkEntry entry : getMarks()) if (entry.number == number) return entry;
        return null;
    }

    /**
     * Returns the first entry, in list order, that is not yet researched. Prerequisites,
     * blueprints and XP are not checked, so for a new player it returns Mark 2, and it returns
     * null once every entry is researched.
     */
    public static MarkEntry nextProject(Player player) {
        for (MarkEntry entry : getMarks()) if (!isResearched(player, entry)) return entry;
        return null;
    }

    /**
     * The suffix is the entry number, so negative numbers produce keys such as
     * stark_bench_researched_-1, although those entries never read their flag.
     */
    private static String researchKey(int number) {
        return "stark_bench_researched_" + number;
    }

    /**
     * A prerequisite number with no matching entry counts as met; otherwise the prerequisite must
     * itself be researched.
     */
    private static boolean hasPrerequisite(Player player, MarkEntry entry) {
        MarkEntry required = findEntry(prerequisiteNumber(entry));
        return required == null || isResearched(player, required);
    }

    /**
     * Every output id and every material id must resolve to a registered item. A single missing id
     * makes the whole entry invalid, so nothing is researched, charged or built for it.
     */
    private static boolean validateEntry(MarkEntry entry) {
        for (String id : entry.itemIds) if (getItem(id) == Items.f_41852_) return false;
        for (Mat material : entry.materials) if (getItem(material.id) == Items.f_41852_) return false;
        return true;
    }

    /**
     * One press does one stage: if the entry is not researched, it tries to research it and
     * returns without building; once researched, each press tries to build it. Returns true only
     * when a research or a build completes, and every failure sends one chat line and returns
     * false before anything is changed.
     */
    public static boolean handleEntryAction(ServerPlayer player, MarkEntry entry) {
        // Validation comes first, so an entry that cannot resolve is turned away even if it is
        // already researched.
        if (!validateEntry(entry)) {
            player.m_213846_(Component.m_237113_("§8[§cJARVIS§8] §cThis armor is not compatible with the installed Satsu version."));
            return false;
        }
        // The research gates run in a fixed order: blueprint, recipe book, prerequisite, then XP.
        // The player is told about the first gate that fails.
        if (!isResearched(player, entry)) {
            // A null requiredBlueprint always passes this gate.
            if (!hasBlueprint(player, entry.requiredBlueprint)) {
                player.m_213846_(Component.m_237113_("§8[§bJARVIS§8] §cBlueprint Holder required (Satsu Recipe Table)."));
                return false;
            }
            if (!isSatsuRecipeUnlocked(player, entry)) {
                player.m_213846_(Component.m_237113_("§8[§bJARVIS§8] §cUnlock " + entry.name + " inside Satsu's Blueprint Holder first."));
                return false;
            }
            // The lookup is repeated only to name the missing entry in the message; if it is null,
            // a generic phrase is used.
            if (!hasPrerequisite(player, entry)) {
                MarkEntry required = findEntry(prerequisiteNumber(entry));
                player.m_213846_(Component.m_237113_("§8[§bJARVIS§8] §cResearch " + (required == null ? "the previous project" : required.name) + " first."));
                return false;
            }
            // Worked: with 10 levels, Mark 7 (cost 12) fails here; Mark 5 (cost 9) passes and
            // leaves 1 level.
            int cost = researchCost(entry);
            // In creative mode the XP check and the XP deduction are both skipped, but the
            // research flag is still set.
            if (!player.m_7500_() && player.f_36078_ < cost) {
                player.m_213846_(Component.m_237113_("§8[§bJARVIS§8] §cResearch requires " + cost + " XP levels."));
                return false;
            }
            // The deduction comes after every check has passed, so a failed gate never costs
            // levels.
            if (!player.m_7500_()) player.m_6749_(-cost);
            // Setting the flag is the only lasting effect of research. The next press skips this
            // branch and goes straight to the material check.
            player.getPersistentData().m_128379_(researchKey(entry.number), true);
            player.m_213846_(Component.m_237113_("§8[§bJARVIS§8] §a" + entry.name + " research complete. Press the button again to build it."));
            return true;
        }
        // Merges the materials by resolved item. If two Mat entries named the same item, for
        // example 16 and 16, one combined need of 32 would be checked; the LinkedHashMap keeps the
        // table's order for the check loop.
        Map<Item, Integer> requirements = new LinkedHashMap<>();
        for (Mat material : entry.materials) {
            Item item = getItem(material.id);
            requirements.merge(item, material.count, Integer::sum);
        }
        // Every requirement is checked before any removal, so a shortfall in the last material
        // leaves the whole inventory unchanged.
        for (Map.Entry<Item, Integer> requirement : requirements.entrySet()) {
            if (!player.m_7500_() && countItem(player, requirement.getKey()) < requirement.getValue()) {
                player.m_213846_(Component.m_237113_("§8[§bJARVIS§8] §cInsufficient materials for " + entry.name + "."));
                return false;
            }
        }
        // Removal is skipped in creative mode, matching the skipped count check above.
        if (!player.m_7500_()) requirements.forEach((item, amount) -> removeItem(player, item, amount));
        // If the inventory could not take the whole stack, the stack is dropped at the
        // player instead, so a full inventory never loses the output.
        for (String itemId : entry.itemIds) {
            // One stack of the default count per output id: Mark 1 yields four pieces, and every
            // other entry yields one.
            ItemStack stack = new ItemStack(getItem(itemId));
            if (!player.m_150109_().m_36054_(stack)) player.m_36176_(stack, false);
        }
        // The research flag is not cleared, so each later press with enough materials builds the
        // entry again.
        CompoundTag data = player.getPersistentData();
        data.m_128379_("stark_bench_crafted_" + entry.number, true);
        // Always overwritten by the most recent successful build, whatever the entry's number.
        data.m_128405_("shrapnel_last_built_mark", entry.number);
        player.m_213846_(Component.m_237113_("§8[§bJARVIS§8] §a" + entry.name + " construction complete."));
        return true;
    }

    /**
     * Handles a button press for this menu. The core-swap id is handled on its own; any other id
     * is looked up as an entry number, stored as the last selection and passed to
     * handleEntryAction. Returns false only for a player that is not a ServerPlayer or an id that
     * matches no entry.
     */
    @Override
    public boolean m_6366_(Player player, int id) {
        // When the player's level reports m_5776_, the press is answered with true and nothing
        // else runs; every check and change below happens only past this line.
        if (player.m_9236_().m_5776_()) return true;
        // handleEntryAction and the recipe-book check need a ServerPlayer; any other Player is
        // refused here.
        if (!(player instanceof ServerPlayer serverPlayer)) return false;
        // Checked before the entry lookup so that this id never reaches findEntry.
        if (id == REPLACE_CORE_BUTTON) {
            // Every early exit in this branch still returns true, so a refused swap is reported
            // only through the chat line.
            if (!SatsuCompat.hasArcReactor(serverPlayer)) {
                player.m_213846_(Component.m_237113_("§8[§bJARVIS§8] §cEquip an Arc Reactor first."));
                return true;
            }
            // In survival at least one core must be in the 36 main slots, the same slots that
            // removeItem takes from.
            Item core = CustomItems.PALLADIUM_CORE.get();
            if (!player.m_7500_() && countItem(player, core) < 1) {
                player.m_213846_(Component.m_237113_("§8[§bJARVIS§8] §cA replacement Palladium Core is required."));
                return true;
            }
            // One core is removed before the replacement, and it is not removed in creative
            // mode. The chat text promises a three-day runtime, but PalladiumSystem.replaceCore
            // decides the actual value.
            if (!player.m_7500_()) removeItem(player, core, 1);
            // Called only after the reactor check and, outside creative mode, after one core has
            // been removed.
            PalladiumSystem.replaceCore(serverPlayer);
            player.m_213846_(Component.m_237113_("§8[§bJARVIS§8] §aPalladium Core replaced. Runtime restored to three Minecraft days."));
            return true;
        }
        // Ids from -2 to 1873 that match an entry go on; any other id yields null.
        MarkEntry entry = findEntry(id);
        if (entry == null) return false;
        // Stored before the action, so a failed research or build still changes the remembered
        // selection.
        setLastSelected(player, entry.number);
        // Its result is ignored; the press is answered with true whether the research or build
        // succeeded or not.
        handleEntryAction(serverPlayer, entry);
        return true;
    }

    // ============================================================
    // INVENTORY COUNT
    // ============================================================

    public static int countItem(Player player, Item item) {
        // The not-found item from getItem always counts as zero, so an unresolved id can never
        // meet a requirement.
        if (item == Items.f_41852_) return 0;

        int count = 0;

        // Only the 36 main inventory slots are counted. removeItem walks the same list, so
        // the counts checked and the items removed always agree.
        for (ItemStack stack : player.m_150109_().f_35974_) {
            // Matching is by item only; stack data is not compared, so any stack of that item
            // counts.
            if (stack.m_41720_() == item) {
                // Worked: stacks of 16, 40 and 8 iron ingots give 64.
                count += stack.m_41613_();
            }
        }

        return count;
    }

    // ============================================================
    // REMOVE ITEMS
    // ============================================================

    private static void removeItem(Player player, Item item, int amount) {
        // Removing the not-found item is a no-op, mirroring countItem.
        if (item == Items.f_41852_) return;

        // Walks the slots in order and shrinks stacks in place, so the earliest slots are emptied
        // first.
        for (ItemStack stack : player.m_150109_().f_35974_) {

            // Stops as soon as the full amount is taken; stacks later in the list are left
            // untouched.
            if (amount <= 0) break;

            if (stack.m_41720_() == item) {

                // Worked: 24 needed with stacks of 16 and 16; the first gives 16, the second gives
                // 8 and keeps 8.
                int take = Math.min(amount, stack.m_41613_());

                // If the inventory holds less than the amount, the loop ends with the shortfall
                // untaken; callers check countItem beforehand outside creative mode.
                stack.m_41774_(take);

                amount -= take;
            }
        }
    }

    // ============================================================
    // CONTAINER
    // ============================================================

    @Override
    public boolean m_6875_(Player player) {
        // The menu stays valid only while the STARK_BENCH block is still at the stored position
        // and the player is within reach of it.
        return m_38889_(access, player, ArcreactorModBlocks.STARK_BENCH.get());
    }

    /**
     * Returns ItemStack.f_41583_ for every index. The menu adds no slots, so there is no slot
     * content for it to move.
     */
    @Override
    public ItemStack m_7648_(Player playerIn, int index) {
        return ItemStack.f_41583_;
    }
}
