/*
 * Client screen for the workbench menu, with a category column, a searchable and sortable
 * scrolling list of mark entries, and a detail area showing a preview, material counts and a
 * status line. Any change of category, search text or sort order rebuilds the filtered list
 * through updateFilter. The selection is kept as a mark number, not a list index, so it survives
 * refiltering and is looked up again in the full mark list each frame. The hit boxes in the click
 * and scroll handlers repeat the coordinates used for drawing, so a layout change must be made in
 * both places. The two buttons send a button id with the menu's container id; all crafting and
 * core logic runs outside this screen.
 */
package net.belnevio.arcreactor.client.gui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.belnevio.arcreactor.world.inventory.StarkBenchGuiMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class StarkBenchGuiScreen extends AbstractContainerScreen<StarkBenchGuiMenu> {
    private EditBox searchBox;
    private Button craftButton;
    private Button sortButton;
    private Button coreButton;

    // The mark number (id) of the selected entry, or -100 if none.
    private int selectedNumber = -100;
    private StarkBenchGuiMenu.Category currentCategory = StarkBenchGuiMenu.Category.ALL;
    private boolean ascending = true;
    private int scrollOffset = 0;
    private int matScrollOffset = 0;
    /**
     * Keeps the restore of the last selection to the first run of the widget-building method, so
     * later runs keep the current selection.
     */
    private boolean initializedSelection = false;

    // Filtered list of entries to display.
    private final List<StarkBenchGuiMenu.MarkEntry> filtered = new ArrayList<>();

    /**
     * Colours are packed ARGB with alpha in the high byte, so values such as PANEL, SELECTED and
     * HOVER are translucent and BORDER is opaque.
     */
    private static final int BG = 0xE60A1018;
    private static final int PANEL = 0x4D0F3850;
    private static final int PANEL_ALT = 0x661A4A66;
    private static final int BORDER = 0xFF35D4F5;
    private static final int BORDER_DIM = 0x8035D4F5;
    private static final int ACCENT = 0xFF35D4F5;
    private static final int SELECTED = 0x5535D4F5;
    private static final int HOVER = 0x2235D4F5;
    private static final int WHITE = 0xFFD9F7FF;
    private static final int GRAY = 0xFF7FB8C9;
    private static final int GREEN = 0xFF5FE0A0;
    private static final int RED = 0xFFFF6B6B;
    private static final int LOCKED = 0xFF4A6B78;

    /**
     * Each list row takes ROW_H pixels but its highlight and hit box are only ROW_H - 2 tall,
     * which leaves a 2 px gap between rows.
     */
    private static final int ROW_H = 20;
    // Number of rows visible in the selector list.
    private static final int VISIBLE_ROWS = 10;
    // Row height and number of visible rows in the material list.
    private static final int MAT_ROW_H = 16;
    private static final int VISIBLE_MAT_ROWS = 4;

    public StarkBenchGuiScreen(StarkBenchGuiMenu container, Inventory inventory, Component text) {
        super(container, inventory, text);
        // These two fields act as the panel's width and height: the background fill and the panel
        // borders span them.
        this.f_97726_ = 440;
        this.f_97727_ = 250;
    }

    @Override
    public void m_7856_() {
        super.m_7856_();

        // Widget positions are offsets from the panel origin (f_97735_, f_97736_), the same origin
        // used for drawing and hit testing.
        searchBox = new EditBox(this.f_96547_, f_97735_ + 86, f_97736_ + 22, 110, 14, Component.m_237113_(""));
        searchBox.m_257771_(Component.m_237113_("Search..."));
        // Every text change refilters and jumps back to the top of the list; the selection is kept
        // even if the entry drops out of the filtered list.
        searchBox.m_94151_(s -> {
            updateFilter();
            scrollOffset = 0;
        });
        m_142416_(searchBox);

        // Toggling reverses the list order and the label; scrollOffset is not reset here, because
        // the render method clamps it to the new range.
        sortButton = Button.m_253074_(Component.m_237113_("1 -> 85"), b -> {
            ascending = !ascending;
            b.m_93666_(Component.m_237113_(ascending ? "1 -> 85" : "85 -> 1"));
            updateFilter();
        }).m_252987_(f_97735_ + 204, f_97736_ + 21, 54, 16).m_253136_();
        m_142416_(sortButton);

        craftButton = Button.m_253074_(Component.m_237113_("RESEARCH / BUILD"), b -> onCraft())
                .m_252987_(f_97735_ + 306, f_97736_ + 222, 122, 18).m_253136_();
        m_142416_(craftButton);

        coreButton = Button.m_253074_(Component.m_237113_("REPLACE CORE"), b -> onReplaceCore())
                .m_252987_(f_97735_ + 204, f_97736_ + 222, 98, 18).m_253136_();
        m_142416_(coreButton);

        // The list is filtered before the selection is restored, because the fallback below reads
        // the first filtered entry.
        updateFilter();

        // Restore last-selected item only on first open; default to first entry.
        if (!initializedSelection) {
            initializedSelection = true;
            // The saved number is checked against every mark, not only the filtered ones, so a
            // stale or unknown number falls through to the default.
            int last = StarkBenchGuiMenu.getLastSelected(this.f_97732_.entity);
            boolean foundLast = false;
            for (StarkBenchGuiMenu.MarkEntry e : StarkBenchGuiMenu.getMarks()) {
                if (e.number == last) {
                    foundLast = true;
                    break;
                }
            }
            if (foundLast) {
                selectedNumber = last;
                scrollToSelected();
            } else if (!filtered.isEmpty()) {
                // If the filtered list is empty, selectedNumber stays -100 and the detail area
                // shows its prompt.
                selectedNumber = filtered.get(0).number;
            }
        }
    }

    // Filters the marks by category and search text, reversing the order when descending.
    private void updateFilter() {
        // The list is rebuilt from scratch each time, in the order getMarks returns, with the
        // category test and then a case-insensitive substring match on the name.
        filtered.clear();
        String q = searchBox == null ? "" : searchBox.m_94155_().toLowerCase();
        for (StarkBenchGuiMenu.MarkEntry e : StarkBenchGuiMenu.getMarks()) {
            if (currentCategory != StarkBenchGuiMenu.Category.ALL && e.category != currentCategory) continue;
            if (!q.isEmpty() && !e.name.toLowerCase().contains(q)) continue;
            filtered.add(e);
        }
        // Descending order simply reverses that source order; no sort key is applied.
        if (!ascending) Collections.reverse(filtered);
    }

    /**
     * Scrolls just enough for the selected row to show: up when it sits above the window, down
     * until it is the bottom row when it sits below. Example: 25 entries, index 14, offset 0 gives
     * offset 14 - 10 + 1 = 5, showing rows 5 to 14. It does nothing when the selection is not in
     * the filtered list.
     */
    private void scrollToSelected() {
        int idx = -1;
        for (int i = 0; i < filtered.size(); i++) {
            if (filtered.get(i).number == selectedNumber) { idx = i; break; }
        }
        if (idx == -1) return;
        int maxScroll = Math.max(0, filtered.size() - VISIBLE_ROWS);
        if (idx < scrollOffset)
            scrollOffset = idx;
        else if (idx >= scrollOffset + VISIBLE_ROWS)
            scrollOffset = idx - VISIBLE_ROWS + 1;
        if (scrollOffset > maxScroll) scrollOffset = maxScroll;
        if (scrollOffset < 0) scrollOffset = 0;
    }

    // Counts how many of the given item are available.
    private int count(Item item) {
        return StarkBenchGuiMenu.countItem(this.f_97732_.entity, item);
    }

    /**
     * Searches the full mark list rather than the filtered one, so a selection hidden by the
     * current filter still fills the detail area; returns null for -100 or a number with no entry.
     */
    private StarkBenchGuiMenu.MarkEntry selected() {
        for (StarkBenchGuiMenu.MarkEntry e : StarkBenchGuiMenu.getMarks())
            if (e.number == selectedNumber) return e;
        return null;
    }

    private ItemStack stackOf(String id) {
        Item it = StarkBenchGuiMenu.getItem(id);
        // A lookup that gives Items.f_41852_ is swapped for a fixed substitute item, so an unknown
        // id still draws an icon.
        if (it == Items.f_41852_) it = Items.f_42127_;
        return new ItemStack(it);
    }

    private boolean isUnlocked(StarkBenchGuiMenu.MarkEntry e) {
        // An entry is usable only when both the blueprint check and the recipe check pass.
        return StarkBenchGuiMenu.hasBlueprint(this.f_97732_.entity, e.requiredBlueprint)
                && isSatsuRecipeUnlocked(e);
    }

    private boolean isSatsuRecipeUnlocked(StarkBenchGuiMenu.MarkEntry entry) {
        ResourceLocation recipeId = StarkBenchGuiMenu.satsuRecipeId(entry);
        // Entries without a recipe id count as unlocked; otherwise the result comes from checking
        // that id on the client player.
        return recipeId == null
                || f_96541_.f_91074_.m_108631_().m_12711_(recipeId);
    }

    // Picks a mark, resets material scroll and remembers it as last-selected.
    private void selectMark(int number) {
        selectedNumber = number;
        matScrollOffset = 0;
        // The choice is stored against the menu's entity, which is what the restore on first open
        // reads back.
        StarkBenchGuiMenu.setLastSelected(this.f_97732_.entity, number);
    }

    private void onCraft() {
        // The button does nothing with no selection, with a number that matches no entry, or with
        // a locked entry. Material counts are not checked here; the status line only reports them.
        if (selectedNumber == -100) return;
        StarkBenchGuiMenu.MarkEntry e = selected();
        if (e == null) return;
        if (!isUnlocked(e)) return;
        // The mark number itself is sent as the button id together with this menu's container id.
        f_96541_.f_91072_.m_105208_(this.f_97732_.f_38840_, selectedNumber);
    }

    private void onReplaceCore() {
        // Sends a fixed button id with no checks on the client side.
        f_96541_.f_91072_.m_105208_(this.f_97732_.f_38840_, StarkBenchGuiMenu.REPLACE_CORE_BUTTON);
    }

    @Override
    protected void m_7286_(GuiGraphics g, float pt, int mx, int my) {
        int l = f_97735_;
        int t = f_97736_;
        // Lays out the panels behind the widgets: an 18 px title strip with a 1 px line under it,
        // the category column (70 wide), the list column (118 wide), the detail box with its inset
        // preview, and the materials box. Each box's size here must match the hit areas and text
        // positions used elsewhere in this screen.
        g.m_280509_(l, t, l + f_97726_, t + f_97727_, BG);
        drawGlowBorder(g, l, t, f_97726_, f_97727_);
        g.m_280509_(l, t, l + f_97726_, t + 18, PANEL_ALT);
        g.m_280509_(l, t + 18, l + f_97726_, t + 19, BORDER);
        g.m_280509_(l + 8, t + 42, l + 78, t + 240, PANEL);
        drawGlowBorder(g, l + 8, t + 42, 70, 198);
        g.m_280509_(l + 82, t + 42, l + 200, t + 240, PANEL);
        drawGlowBorder(g, l + 82, t + 42, 118, 198);
        g.m_280509_(l + 204, t + 42, l + 432, t + 116, PANEL);
        drawGlowBorder(g, l + 204, t + 42, 228, 74);
        g.m_280509_(l + 330, t + 44, l + 430, t + 114, PANEL_ALT);
        drawGlowBorder(g, l + 330, t + 44, 100, 70);
        g.m_280509_(l + 204, t + 120, l + 432, t + 216, PANEL);
        drawGlowBorder(g, l + 204, t + 120, 228, 96);
    }

    @Override
    public void m_88315_(GuiGraphics g, int mx, int my, float pt) {
        this.m_280273_(g);
        // The overlays below are drawn after the superclass call, so they paint over whatever it
        // draws.
        super.m_88315_(g, mx, my, pt);

        int l = f_97735_;
        int t = f_97736_;
        g.m_280056_(f_96547_, "\u00a7b\u00a7lSTARK WORKBENCH", l + 10, t + 6, WHITE, false);

        // Category column.
        StarkBenchGuiMenu.Category[] cats = StarkBenchGuiMenu.Category.values();
        int cx = l + 12;
        int cy = t + 46;
        for (int i = 0; i < cats.length; i++) {
            // Category rows are 18 px apart and 16 px tall; the selected fill wins over the hover
            // fill, and a colour of 0 means no fill is drawn.
            int ry = cy + i * 18;
            boolean hover = mx >= cx && mx <= cx + 62 && my >= ry && my <= ry + 16;
            boolean sel = cats[i] == currentCategory;
            int c = sel ? SELECTED : (hover ? HOVER : 0);
            if (c != 0) g.m_280509_(cx, ry, cx + 62, ry + 16, c);
            if (sel) g.m_280509_(cx, ry, cx + 2, ry + 16, ACCENT);
            g.m_280056_(f_96547_, cats[i].label, cx + 6, ry + 4, sel ? ACCENT : GRAY, false);
        }

        // Selector list.
        int listX = l + 86;
        int listY = t + 46;
        int maxScroll = Math.max(0, filtered.size() - VISIBLE_ROWS);
        // The offset is clamped here because the filtered list can shrink between frames (a new
        // sort, search or category), which could leave the old offset past the end.
        if (scrollOffset > maxScroll) scrollOffset = maxScroll;
        if (scrollOffset < 0) scrollOffset = 0;
        for (int row = 0; row < VISIBLE_ROWS; row++) {
            int idx = row + scrollOffset;
            if (idx >= filtered.size()) break;
            StarkBenchGuiMenu.MarkEntry e = filtered.get(idx);
            int ry = listY + row * ROW_H;
            boolean locked = !isUnlocked(e);
            boolean hover = mx >= listX && mx <= listX + 108 && my >= ry && my <= ry + ROW_H - 2;
            boolean sel = e.number == selectedNumber;
            int c = sel ? SELECTED : (hover ? HOVER : 0);
            if (c != 0) g.m_280509_(listX, ry, listX + 108, ry + ROW_H - 2, c);
            if (sel) g.m_280509_(listX, ry, listX + 2, ry + ROW_H - 2, ACCENT);
            // Each entry needs at least one item id, since the first one is read without a length
            // check.
            g.m_280480_(stackOf(e.itemIds[0]), listX + 4, ry + 1);
            String shown = e.name;
            int nameColor = locked ? LOCKED : (sel ? ACCENT : WHITE);
            // Names wider than 78 px are cut to 75 px and given "..", so they stay inside the 108
            // px row after the 24 px icon offset.
            if (f_96547_.m_92895_(shown) > 78) shown = f_96547_.m_92834_(shown, 75) + "..";
            g.m_280056_(f_96547_, shown, listX + 24, ry + 5, nameColor, false);
        }
        if (maxScroll > 0) {
            int barTop = t + 44, barH = 196;
            // The thumb height follows the share of rows that are visible, with 16 px as the
            // minimum. Example: 25 entries give 196 * 10 / 25 = 78 px, and at offset 15 (the
            // maximum) thumbY is barTop + 118, the bottom. The division is safe because maxScroll
            // > 0 means more than 10 entries.
            int thumbH = Math.max(16, barH * VISIBLE_ROWS / filtered.size());
            int thumbY = barTop + (barH - thumbH) * scrollOffset / maxScroll;
            g.m_280509_(l + 197, barTop, l + 199, barTop + barH, 0x401A4A66);
            g.m_280509_(l + 197, thumbY, l + 199, thumbY + thumbH, ACCENT);
        }

        StarkBenchGuiMenu.MarkEntry sel = selected();
        if (sel != null) {
            g.m_280056_(f_96547_, "\u00a7f" + sel.name, l + 212, t + 48, WHITE, false);
            g.m_280056_(f_96547_, "\u00a77" + sel.category.label, l + 212, t + 60, GRAY, false);

            int px = l + 212, py = t + 80;
            // At most four items are shown in the row, 22 px apart, even if the entry lists more.
            for (int i = 0; i < Math.min(sel.itemIds.length, 4); i++) {
                g.m_280480_(stackOf(sel.itemIds[i]), px + i * 22, py);
            }

            // Draws the suit silhouette panel with the suit items stacked on it.
            int charCX = l + 380, charTopY = t + 50;
            drawSilhouette(g, charCX, charTopY);
            int n = Math.min(sel.itemIds.length, 4);
            for (int i = 0; i < n; i++) {
                int slotY = charTopY + i * 15;
                // Items are stacked down the silhouette 15 px apart; the -8 centres a 16 px item
                // on charCX before scaling.
                renderScaledItem(g, stackOf(sel.itemIds[i]), charCX - 8, slotY, 1.15f);
            }
            g.m_280056_(f_96547_, "\u00a77Preview", l + 335, t + 47, GRAY, false);

            // Material list with scrolling.
            int matMaxScroll = Math.max(0, sel.materials.length - VISIBLE_MAT_ROWS);
            // Clamped for the same reason as the list offset, and also because a newly selected
            // entry may have fewer materials.
            if (matScrollOffset > matMaxScroll) matScrollOffset = matMaxScroll;
            if (matScrollOffset < 0) matScrollOffset = 0;
            int matX = l + 212, matListY = t + 128;
            for (int row = 0; row < VISIBLE_MAT_ROWS; row++) {
                int idx = row + matScrollOffset;
                if (idx >= sel.materials.length) break;
                StarkBenchGuiMenu.Mat mat = sel.materials[idx];
                Item it = StarkBenchGuiMenu.getItem(mat.id);
                int have = count(it);
                boolean ok = have >= mat.count;
                int ry = matListY + row * MAT_ROW_H;
                g.m_280480_(new ItemStack(it), matX, ry - 3);
                // The item's display name is used when the id resolves; otherwise the raw id is
                // shown. Text wider than 130 px is cut to 127 px plus "..".
                String nm = it == Items.f_41852_ ? mat.id : new ItemStack(it).m_41786_().getString();
                if (f_96547_.m_92895_(nm) > 130) nm = f_96547_.m_92834_(nm, 127) + "..";
                g.m_280056_(f_96547_, nm + " " + have + "/" + mat.count, matX + 22, ry, ok ? GREEN : RED, false);
            }
            boolean allEnough = true;
            // Every material is checked, not just the rows on screen; an entry with no materials
            // counts as having enough.
            for (StarkBenchGuiMenu.Mat mat : sel.materials)
                if (count(StarkBenchGuiMenu.getItem(mat.id)) < mat.count) {
                    allEnough = false;
                    break;
                }
            if (matMaxScroll > 0) {
                int barTop = matListY - 4, barH = VISIBLE_MAT_ROWS * MAT_ROW_H;
                // With a 64 px track, six materials give a maximum offset of 2 and a thumb of
                // max(10, 64 * 4 / 6) = 42 px.
                int thumbH = Math.max(10, barH * VISIBLE_MAT_ROWS / sel.materials.length);
                int thumbY = barTop + (barH - thumbH) * matScrollOffset / matMaxScroll;
                g.m_280509_(l + 426, barTop, l + 428, barTop + barH, 0x401A4A66);
                g.m_280509_(l + 426, thumbY, l + 428, thumbY + thumbH, ACCENT);
            }

            boolean locked = !isUnlocked(sel);
            String status;
            // Messages follow a fixed priority: missing blueprint, then locked recipe, then
            // whether the materials are all present. The colour turns red whenever the entry is
            // locked or short of any material.
            if (!StarkBenchGuiMenu.hasBlueprint(this.f_97732_.entity, sel.requiredBlueprint)) {
                status = "\u00a7cNeed Blueprint Holder";
            } else if (!isSatsuRecipeUnlocked(sel)) {
                status = "\u00a7cUnlock this suit in the Blueprint Holder";
            } else if (allEnough) {
                status = "\u00a7aResearch/build ready (" + StarkBenchGuiMenu.researchCost(sel) + " XP)";
            } else {
                status = "\u00a7eResearch or gather materials";
            }
            g.m_280056_(f_96547_, status, l + 212, t + 202, (locked || !allEnough) ? RED : GREEN, false);
        } else {
            g.m_280056_(f_96547_, "\u00a77Select an item", l + 212, t + 48, GRAY, false);
        }

        m_280072_(g, mx, my);
    }

    // Draws a translucent humanoid silhouette behind the suit items.
    private void drawSilhouette(GuiGraphics g, int centerX, int topY) {
        // Head, torso and two legs drawn as four rectangles in the translucent SELECTED colour,
        // with a 2 px gap between the legs.
        int sil = SELECTED;
        g.m_280509_(centerX - 4, topY - 2, centerX + 4, topY + 6, sil);
        g.m_280509_(centerX - 7, topY + 6, centerX + 7, topY + 28, sil);
        g.m_280509_(centerX - 6, topY + 28, centerX - 1, topY + 46, sil);
        g.m_280509_(centerX + 1, topY + 28, centerX + 6, topY + 46, sil);
    }

    // Renders an item stack at the given position and scale.
    private void renderScaledItem(GuiGraphics g, ItemStack stack, int x, int y, float scale) {
        // The item is drawn at (0, 0) after a move to (x, y) and a scale, so it scales from its
        // top-left corner; at 1.15 a 16 px icon covers about 18 px. The paired calls around it
        // keep the transform from affecting later drawing.
        g.m_280168_().m_85836_();
        g.m_280168_().m_252880_(x, y, 0);
        g.m_280168_().m_85841_(scale, scale, 1);
        g.m_280480_(stack, 0, 0);
        g.m_280168_().m_85849_();
    }

    private void drawGlowBorder(GuiGraphics g, int x, int y, int w, int h) {
        // A dim 1 px outline is drawn first, and the bright 5 px corner ticks are drawn over it;
        // reversing the order would hide the ticks.
        g.m_280509_(x, y, x + w, y + 1, BORDER_DIM);
        g.m_280509_(x, y + h - 1, x + w, y + h, BORDER_DIM);
        g.m_280509_(x, y, x + 1, y + h, BORDER_DIM);
        g.m_280509_(x + w - 1, y, x + w, y + h, BORDER_DIM);
        int corner = 5;
        g.m_280509_(x, y, x + corner, y + 1, BORDER);
        g.m_280509_(x, y, x + 1, y + corner, BORDER);
        g.m_280509_(x + w - corner, y, x + w, y + 1, BORDER);
        g.m_280509_(x + w - 1, y, x + w, y + corner, BORDER);
        g.m_280509_(x, y + h - 1, x + corner, y + h, BORDER);
        g.m_280509_(x, y + h - corner, x + 1, y + h, BORDER);
        g.m_280509_(x + w - corner, y + h - 1, x + w, y + h, BORDER);
        g.m_280509_(x + w - 1, y + h - corner, x + w, y + h, BORDER);
    }

    @Override
    public boolean m_6375_(double mx, double my, int button) {
        int l = f_97735_;
        int t = f_97736_;

        // Category rows are checked before list rows, using the same boxes as the render method. A
        // category click resets the scroll and refilters but keeps the current selection.
        StarkBenchGuiMenu.Category[] cats = StarkBenchGuiMenu.Category.values();
        int cx = l + 12, cy = t + 46;
        for (int i = 0; i < cats.length; i++) {
            int ry = cy + i * 18;
            if (mx >= cx && mx <= cx + 62 && my >= ry && my <= ry + 16) {
                currentCategory = cats[i];
                scrollOffset = 0;
                updateFilter();
                return true;
            }
        }

        int listX = l + 86, listY = t + 46;
        // Only rows that exist are tested, so a click below the last entry in a short list falls
        // through to the superclass, which handles the buttons and the search box.
        for (int row = 0; row < VISIBLE_ROWS; row++) {
            int idx = row + scrollOffset;
            if (idx >= filtered.size()) break;
            int ry = listY + row * ROW_H;
            if (mx >= listX && mx <= listX + 108 && my >= ry && my <= ry + ROW_H - 2) {
                selectMark(filtered.get(idx).number);
                return true;
            }
        }
        return super.m_6375_(mx, my, button);
    }

    public boolean m_6050_(double mx, double my, double delta) {
        int l = f_97735_;
        int t = f_97736_;

        // Material list scroll.
        if (mx >= l + 204 && mx <= l + 432 && my >= t + 120 && my <= t + 216) {
            StarkBenchGuiMenu.MarkEntry sel = selected();
            if (sel != null) {
                int matMaxScroll = Math.max(0, sel.materials.length - VISIBLE_MAT_ROWS);
                // Only the sign of delta is used, so each wheel event moves exactly one row
                // whatever its size.
                matScrollOffset -= (int) Math.signum(delta);
                if (matScrollOffset < 0) matScrollOffset = 0;
                if (matScrollOffset > matMaxScroll) matScrollOffset = matMaxScroll;
            }
            return true;
        }
        int maxScroll = Math.max(0, filtered.size() - VISIBLE_ROWS);
        scrollOffset -= (int) Math.signum(delta);
        if (scrollOffset < 0) scrollOffset = 0;
        if (scrollOffset > maxScroll) scrollOffset = maxScroll;
        return true;
    }

    /**
     * Left empty, so this hook draws nothing; the screen's title text is drawn in the render
     * method instead.
     */
    @Override
    protected void m_280003_(GuiGraphics g, int mx, int my) {
    }

    @Override
    public boolean m_7933_(int key, int scanCode, int modifiers) {
        // Key code 256 is handled before the focus check, so it still acts while the search box
        // has focus.
        if (key == 256) {
            this.f_96541_.f_91074_.m_6915_();
            return true;
        }
        if (searchBox.m_93696_()) {
            // A focused search box takes every key, so the inventory key or a number key typed
            // into it neither closes the screen nor reaches the hotbar.
            searchBox.m_7933_(key, scanCode, modifiers);
            return true;
        }
        // All other keys go to the superclass only when the search box is not focused.
        return super.m_7933_(key, scanCode, modifiers);
    }
}
