/*
 * Shows a coin shop with two modes and sends trades to the server. In buy mode the catalog,
 * filtered by a scrollable category list, is laid out in pages of a 4×5 grid. In sell mode the
 * player's inventory slots are shown with their sell prices. The drawing code (method_25394 and
 * its helpers) and the click and scroll handlers read the same layout fields set in method_25426
 * and repeat the same offsets, so drawn boxes and hit boxes must be changed together. The current
 * mode, selected entry and amount are shared by both paths, and confirmTrade sends them as a
 * TradeC2SPayload.
 */
package net.brisarel.shop.client;

import java.util.ArrayList;
import java.util.List;

import net.brisarel.shop.ShopCatalog;
import net.brisarel.shop.network.TradeC2SPayload;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_11909;
import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_7923;

/**
 * The coin count is only a local figure for display and for colouring prices. It is set by the
 * constructor and by refreshCoins, and both clamp negative values to 0.
 */
@Environment(EnvType.CLIENT)
public class ShopScreen extends class_437 {
    private static final int PANEL_W = 470;
    private static final int PANEL_H = 318;
    private static final int CAT_W = 100;
    private static final int ROWS = 4;
    private static final int COLS = 5;
    private static final int SLOT_W = 56;
    private static final int SLOT_H = 40;
    /**
     * 4 rows × 5 columns gives 20 catalog entries per page.
     */
    private static final int PER_PAGE = ROWS * COLS;
    /**
     * Number of category rows drawn at once; the rest are reached by scrolling.
     */
    private static final int CAT_VISIBLE = 12;
    /**
     * An inventory cell is INV_SLOT tall for the icon plus INV_PRICE_H for the price strip: 28 +
     * 10 = 38 pixels.
     */
    private static final int INV_SLOT = 28;
    private static final int INV_GAP = 5;
    private static final int INV_PRICE_H = 10;

    /**
     * Null means the "Todas" option, meaning no category filter.
     */
    private ShopCatalog.Category category;
    private boolean sellMode;

    /**
     * Filled only in buy mode; in sell mode it stays empty, so page logic sees zero items.
     */
    private final List<ShopCatalog.Entry> visible = new ArrayList<>();
    private int page;
    private int coins;

    private int amount = 1;
    private int catScroll;

    /**
     * Used in both modes. In buy mode it comes from the grid, and in sell mode from the catalog
     * entry matched to the clicked inventory stack.
     */
    private ShopCatalog.Entry selected;
    /**
     * hovered and hoveredInvSlot are reset at the start of each draw and set by the grid and slot
     * helpers, so they only describe the most recent draw.
     */
    private ShopCatalog.Entry hovered;
    /**
     * -1 means no inventory slot is selected; otherwise it holds an index into the player's
     * inventory.
     */
    private int selectedInvSlot = -1;
    private int hoveredInvSlot = -1;

    /**
     * Set in method_25426 from the screen size; every hit test in the click and scroll handlers is
     * based on these.
     */
    private int left;
    private int top;
    private int gridLeft;
    private int gridTop;
    private int catLeft;
    private int catTop;
    private int invLeft;
    private int invTop;

    public ShopScreen(int coins) {
        super(class_2561.method_43470("Tienda OB"));
        this.coins = Math.max(0, coins);
    }

    public void refreshCoins(int value) {
        this.coins = Math.max(0, value);
    }

    @Override
    protected void method_25426() {
        rebuildVisible();
        // Centres the panel, e.g. a width of 854 gives (854 - 470) / 2 = 192 for left.
        this.left = (this.field_22789 - PANEL_W) / 2;
        this.top = (this.field_22790 - PANEL_H) / 2;
        this.catLeft = this.left + 12;
        this.catTop = this.top + 50;
        this.gridLeft = this.left + CAT_W + 18;
        this.gridTop = this.top + 50;
        // Nine slots plus eight gaps: 9 × 28 + 8 × 5 = 292, so invLeft = left + (470 - 292) / 2 =
        // left + 89.
        int invInnerW = 9 * INV_SLOT + 8 * INV_GAP;
        this.invLeft = this.left + (PANEL_W - invInnerW) / 2;
        this.invTop = this.top + 54;
    }

    /**
     * Keeps amount inside the range the current selection allows. Buy-only entries are fixed at 1.
     * In sell mode the cap is the number owned, limited to 64 and never below 1, so owning 20
     * turns 64 into 20, and owning none still leaves 1. Otherwise the range is 1 to 64.
     */
    private void clampAmount() {
        if (selected != null && selected.buyOnly()) {
            amount = 1;
            return;
        }
        int max = 64;
        if (sellMode && selected != null) {
            max = Math.max(1, Math.min(64, countOwned(selected)));
        }
        amount = Math.max(1, Math.min(max, amount));
    }

    /**
     * Refills the grid list from ShopCatalog for the current category, then pulls page back into
     * range. For 45 entries the last page is (45 - 1) / 20 = 2; an empty list gives page 0.
     */
    private void rebuildVisible() {
        visible.clear();
        if (!sellMode) {
            visible.addAll(ShopCatalog.filtered(category, false));
        }
        int maxPage = Math.max(0, (visible.size() - 1) / PER_PAGE);
        if (page > maxPage) {
            page = maxPage;
        }
        // In buy mode a selection that the new filter hides is dropped, so the info bar never
        // shows an entry the grid does not list.
        if (selected != null && !sellMode && !visible.contains(selected)) {
            selected = null;
        }
    }

    /**
     * Returns null when there is no player in field_1724; every caller checks for that before
     * reading slots.
     */
    private class_1661 inv() {
        class_310 mc = class_310.method_1551();
        return mc.field_1724 == null ? null : mc.field_1724.method_31548();
    }

    /**
     * Only ids in the "minecraft" namespace give a path. Any other id, or an empty stack, gives
     * "", which callers read as not sellable.
     */
    private static String itemPath(class_1799 stack) {
        if (stack == null || stack.method_7960()) return "";
        class_2960 id = class_7923.field_41178.method_10221(stack.method_7909());
        if (id == null || !"minecraft".equals(id.method_12836())) return "";
        return id.method_12832();
    }

    private ShopCatalog.Entry entryForStack(class_1799 stack) {
        String path = itemPath(stack);
        if (path.isEmpty()) return null;
        return ShopCatalog.findSellable(path);
    }

    /**
     * Adds up the stack counts of every inventory slot holding the entry's item. A failed id
     * lookup, or the field_8162 result, counts as 0 owned.
     */
    private int countOwned(ShopCatalog.Entry entry) {
        class_1661 inv = inv();
        if (inv == null || entry == null) return 0;
        class_1792 item;
        try {
            item = class_7923.field_41178.method_63535(class_2960.method_60655("minecraft", entry.itemId()));
        } catch (Exception e) {
            return 0;
        }
        if (item == null || item == class_1802.field_8162) return 0;
        int n = 0;
        for (int i = 0; i < inv.method_5439(); i++) {
            class_1799 s = inv.method_5438(i);
            if (s.method_31574(item)) n += s.method_7947();
        }
        return n;
    }

    /**
     * Clicking an empty slot changes nothing and keeps the previous selection. Clicking a stack
     * the catalog does not sell clears the selection. A sellable stack becomes the selection, with
     * amount starting at the stack size capped at 64, e.g. 40 stays 40.
     */
    private void selectInventorySlot(int slot) {
        class_1661 inv = inv();
        if (inv == null || slot < 0 || slot >= inv.method_5439()) return;
        class_1799 stack = inv.method_5438(slot);
        if (stack.method_7960()) return;
        ShopCatalog.Entry entry = entryForStack(stack);
        if (entry == null) {
            selected = null;
            selectedInvSlot = -1;
            return;
        }
        selected = entry;
        selectedInvSlot = slot;
        amount = Math.min(64, stack.method_7947());
        clampAmount();
    }

    /**
     * Clamps before sending so the payload never carries an amount outside the allowed range. If
     * the channel cannot send, nothing is sent and no state changes.
     */
    private void confirmTrade() {
        if (selected == null) return;
        clampAmount();
        if (!ClientPlayNetworking.canSend(TradeC2SPayload.ID)) return;
        ClientPlayNetworking.send(new TradeC2SPayload(selected.id(), amount, sellMode));
        // In sell mode the remaining count is predicted as the count read now minus what was just
        // sent. With 30 owned and 20 sold, 10 remain and amount drops to min(20, 10) = 10. At 0 or
        // fewer the selection is cleared.
        if (sellMode) {
            int owned = countOwned(selected) - amount;
            if (owned <= 0) {
                selected = null;
                selectedInvSlot = -1;
                amount = 1;
            } else {
                amount = Math.min(amount, owned);
                clampAmount();
            }
        }
    }

    /**
     * Builds a one-item stack for the grid icon; a failed lookup or the field_8162 result falls
     * back to a field_8077 stack so a placeholder icon is still drawn.
     */
    private static class_1799 stackFor(ShopCatalog.Entry entry) {
        try {
            class_1792 item = class_7923.field_41178.method_63535(class_2960.method_60655("minecraft", entry.itemId()));
            if (item == null || item == class_1802.field_8162) {
                return new class_1799(class_1802.field_8077);
            }
            return new class_1799(item, 1);
        } catch (Exception e) {
            return new class_1799(class_1802.field_8077);
        }
    }

    private static String labelFor(ShopCatalog.Entry entry) {
        return entry.name();
    }

    /**
     * Drops a leading "Libro " and cuts names longer than 11 characters to 10 characters plus "…",
     * e.g. a 14-character name becomes 11 characters.
     */
    private static String shortLabel(ShopCatalog.Entry entry) {
        String n = entry.name();
        if (n.startsWith("Libro ")) n = n.substring(6);
        if (n.length() > 11) n = n.substring(0, 10) + "…";
        return n;
    }

    /**
     * The same entry shows a different price depending on the mode, so prices and totals always
     * follow sellMode.
     */
    private int unitPrice(ShopCatalog.Entry e) {
        return sellMode ? e.sellPrice() : e.buyPrice();
    }

    private int totalPrice() {
        // Unit price times amount, e.g. 12 × 16 = 192; 0 when nothing is selected.
        return selected == null ? 0 : unitPrice(selected) * amount;
    }

    /**
     * A new list is built on every call: the null "Todas" option first, then one option per
     * Category constant in declaration order. Index 0 therefore always means no filter.
     */
    private List<CategoryOption> categoryOptions() {
        List<CategoryOption> opts = new ArrayList<>();
        opts.add(new CategoryOption(null, "Todas"));
        for (ShopCatalog.Category cat : ShopCatalog.Category.values()) {
            opts.add(new CategoryOption(cat, cat.title));
        }
        return opts;
    }

    private int invCellH() {
        return INV_SLOT + INV_PRICE_H;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Draws the background and panel, the header, the mode pills, the body for the current
        // mode, the info bar, the action row and the footer. Tooltips come last, after the super
        // call.
        method_52752(context);
        panel(context, left, top, PANEL_W, PANEL_H);

        text(context, "TIENDA", left + PANEL_W / 2 - field_22793.method_1727("TIENDA") / 2, top + 10, 0xFFE8C547);
        text(context, "Monedas  " + coins, left + 14, top + 11, 0xFFFFD76A);

        int modeY = top + 28;
        pill(context, mouseX, mouseY, left + CAT_W + 20, modeY, 74, 16, "Comprar", !sellMode, 0xFF3DDC97);
        pill(context, mouseX, mouseY, left + CAT_W + 98, modeY, 74, 16, "Vender", sellMode, 0xFFFF9B6A);

        // Clears hover state before the body helpers run so that a hover from the previous draw
        // cannot produce a tooltip.
        hovered = null;
        hoveredInvSlot = -1;

        if (sellMode) {
            renderSellInventory(context, mouseX, mouseY);
        } else {
            renderCategories(context, mouseX, mouseY);
            renderBuyGrid(context, mouseX, mouseY);
        }

        int infoY = top + PANEL_H - 72;
        panelInner(context, left + 12, infoY, PANEL_W - 24, 18);
        if (selected != null) {
            String name = labelFor(selected);
            // Long names are cut to 30 characters plus "…" to fit the info bar.
            if (name.length() > 30) name = name.substring(0, 30) + "…";
            int total = totalPrice();
            // Only in buy mode is a total above the coin count shown in red; sales always show a
            // plus sign.
            boolean bad = !sellMode && coins < total;
            String prefix = sellMode ? "Vendes  " : "Compras  ";
            text(
                context,
                prefix + name + "  ×" + amount + "  =  " + (sellMode ? "+" : "") + total,
                left + 18,
                infoY + 5,
                bad ? 0xFFFF6B6B : 0xFFF2F4F8
            );
        } else {
            text(context, sellMode ? "Clic en un ítem de tu inventario" : "Elige un ítem del catálogo", left + 18, infoY + 5, 0xFF8B93A7);
        }

        int actY = top + PANEL_H - 48;
        int qx = left + 12;
        chip(context, mouseX, mouseY, qx, actY, 18, "-");
        chip(context, mouseX, mouseY, qx + 22, actY, 18, "1");
        chip(context, mouseX, mouseY, qx + 44, actY, 24, "16");
        // The same chip reads "Stack" in sell mode and "64" in buy mode; the click handler
        // branches the same way.
        chip(context, mouseX, mouseY, qx + 72, actY, 28, sellMode ? "Stack" : "64");
        chip(context, mouseX, mouseY, qx + 104, actY, 18, "+");
        if (sellMode) {
            chip(context, mouseX, mouseY, qx + 126, actY, 36, "Todo");
        }

        pill(context, mouseX, mouseY, left + PANEL_W - 108, actY, 92, 16, sellMode ? "Vender" : "Confirmar", true, sellMode ? 0xFFFF9B6A : 0xFFE0B84A);

        int navY = top + PANEL_H - 24;
        if (!sellMode) {
            // Ceiling division with at least one page, e.g. 45 items give (45 + 19) / 20 = 3, and
            // 0 items give 1.
            int pages = Math.max(1, (visible.size() + PER_PAGE - 1) / PER_PAGE);
            chip(context, mouseX, mouseY, left + CAT_W + 16, navY, 20, "<");
            text(context, (page + 1) + " / " + pages, left + CAT_W + 42, navY + 4, 0xFF9AA3B5);
            chip(context, mouseX, mouseY, left + CAT_W + 78, navY, 20, ">");
            text(context, visible.size() + " ítems", left + CAT_W + 104, navY + 4, 0xFF6B7385);
        } else {
            text(context, "Precio debajo del ítem  ·  Verde = vendible", left + 14, navY + 4, 0xFF6B7385);
        }

        pill(context, mouseX, mouseY, left + PANEL_W - 86, navY, 70, 16, "Cerrar", false, 0xFF9AA3B5);

        super.method_25394(context, mouseX, mouseY, delta);

        // The sell tooltip reads the hovered slot again from the inventory and shows the stack
        // name, its count and the unit sell price, or "no se vende" if the catalog has no entry.
        if (sellMode && hoveredInvSlot >= 0) {
            class_1661 inv = inv();
            if (inv != null) {
                class_1799 stack = inv.method_5438(hoveredInvSlot);
                if (!stack.method_7960()) {
                    ShopCatalog.Entry e = entryForStack(stack);
                    String tip = stack.method_7964().getString() + " ×" + stack.method_7947();
                    if (e != null) {
                        tip += " — vende " + e.sellPrice() + " c/u";
                    } else {
                        tip += " — no se vende";
                    }
                    context.method_51438(field_22793, class_2561.method_43470(tip), mouseX, mouseY);
                }
            }
        } else if (hovered != null) {
            String tip = labelFor(hovered) + " — compra " + hovered.buyPrice();
            if (hovered.buyOnly()) tip += " (solo compra)";
            context.method_51438(field_22793, class_2561.method_43470(tip), mouseX, mouseY);
        }
    }

    /**
     * Does nothing past the title when there is no player inventory.
     */
    private void renderSellInventory(class_332 context, int mouseX, int mouseY) {
        String title = "Tu inventario — clic para vender";
        text(context, title, left + PANEL_W / 2 - field_22793.method_1727(title) / 2, top + 48, 0xFFB8C0D0);

        class_1661 inv = inv();
        if (inv == null) return;

        // main inventory rows (slots 9-35) first, hotbar (slots 0-8) below them
        int cellH = invCellH();
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Row 0 starts at slot 9, so the three rows cover slots 9 to 35 in order.
                int slot = 9 + row * 9 + col;
                drawInvSlot(context, mouseX, mouseY, inv, slot, invLeft + col * (INV_SLOT + INV_GAP), invTop + row * (cellH + INV_GAP));
            }
        }

        // The hotbar sits 6 pixels below the three rows: invTop + 3 × (38 + 5) + 6 = invTop + 135.
        // clickInvSlot uses the same formula.
        int hotY = invTop + 3 * (cellH + INV_GAP) + 6;
        fill(context, invLeft - 4, hotY - 4, 9 * INV_SLOT + 8 * INV_GAP + 8, cellH + 8, 0x33101820);
        for (int col = 0; col < 9; col++) {
            drawInvSlot(context, mouseX, mouseY, inv, col, invLeft + col * (INV_SLOT + INV_GAP), hotY);
        }
    }

    /**
     * Draws one cell and, if the cursor is over it, records the slot in hoveredInvSlot. The hover
     * box covers both the icon square and the price strip, 38 pixels in total.
     */
    private void drawInvSlot(class_332 context, int mouseX, int mouseY, class_1661 inv, int slot, int x, int y) {
        class_1799 stack = inv.method_5438(slot);
        boolean over = inside(mouseX, mouseY, x, y, INV_SLOT, invCellH());
        boolean sel = selectedInvSlot == slot;
        ShopCatalog.Entry entry = stack.method_7960() ? null : entryForStack(stack);
        boolean sellable = entry != null;

        // Background priority: selected, then hovered, then empty, then sellable or unsellable.
        int bg = sel ? 0xEE3A2A18 : over ? 0xDD243040 : stack.method_7960() ? 0x88101820 : (sellable ? 0xBB142820 : 0xBB201418);
        fill(context, x, y, INV_SLOT, INV_SLOT, bg);
        outline(context, x, y, INV_SLOT, INV_SLOT, sel ? 0xFFE8C547 : (over ? 0x88FFFFFF : (sellable ? 0x443DE07F : 0x22FFFFFF)));

        if (!stack.method_7960()) {
            context.method_51445(stack, x + 6, y + 6);
            // A count is drawn only for stacks of more than one, right-aligned inside the icon
            // square.
            if (stack.method_7947() > 1) {
                String n = String.valueOf(stack.method_7947());
                text(context, n, x + INV_SLOT - 1 - field_22793.method_1727(n), y + INV_SLOT - 9, 0xFFFFFFFF);
            }
        }

        fill(context, x, y + INV_SLOT, INV_SLOT, INV_PRICE_H, 0xAA0C1018);
        if (sellable) {
            String p = String.valueOf(entry.sellPrice());
            text(context, p, x + (INV_SLOT - field_22793.method_1727(p)) / 2, y + INV_SLOT + 1, 0xFF7CFFB2);
        } else if (!stack.method_7960()) {
            text(context, "—", x + (INV_SLOT - field_22793.method_1727("—")) / 2, y + INV_SLOT + 1, 0xFF6B7385);
        }

        if (over) hoveredInvSlot = slot;
    }

    /**
     * Grid cell n on page p shows visible[p × 20 + n], e.g. page 1, row 2, column 3 is index 20 +
     * 13 = 33. Cells past the end of the list are skipped, so the last page may be partly empty.
     */
    private void renderBuyGrid(class_332 context, int mouseX, int mouseY) {
        int start = page * PER_PAGE;
        int slot = 0;
        for (int row = 0; row < ROWS; row++) {
            for (int col = 0; col < COLS; col++) {
                int index = start + slot++;
                if (index >= visible.size()) continue;
                ShopCatalog.Entry entry = visible.get(index);
                int x = gridLeft + col * (SLOT_W + 4);
                int y = gridTop + row * (SLOT_H + 4);
                boolean over = inside(mouseX, mouseY, x, y, SLOT_W, SLOT_H);
                boolean sel = selected != null && selected.id() == entry.id();

                fill(context, x, y, SLOT_W, SLOT_H, sel ? 0xEE2A2418 : over ? 0xDD1C2430 : 0xBB141A24);
                outline(context, x, y, SLOT_W, SLOT_H, sel ? 0xFFE8C547 : (over ? 0x66FFFFFF : 0x22FFFFFF));

                context.method_51445(stackFor(entry), x + 4, y + 4);
                int price = unitPrice(entry);
                // Each price is green or red against the current coin count, separately from the
                // total check in the info bar.
                boolean ok = coins >= price;
                text(context, String.valueOf(price), x + 24, y + 6, ok ? 0xFF7CFFB2 : 0xFFFF6B6B);
                text(context, shortLabel(entry), x + 4, y + SLOT_H - 11, 0xFFC5CAD6);

                if (over) hovered = entry;
            }
        }
    }

    /**
     * Pulls catScroll back into range before drawing, e.g. 15 options allow at most 3. It then
     * draws up to 12 rows at a 16-pixel pitch, with labels cut to 12 characters.
     */
    private void renderCategories(class_332 context, int mouseX, int mouseY) {
        List<CategoryOption> opts = categoryOptions();
        int maxScroll = Math.max(0, opts.size() - CAT_VISIBLE);
        if (catScroll > maxScroll) catScroll = maxScroll;

        fill(context, catLeft - 2, catTop - 4, CAT_W, CAT_VISIBLE * 16 + 8, 0x66101820);
        outline(context, catLeft - 2, catTop - 4, CAT_W, CAT_VISIBLE * 16 + 8, 0x22FFFFFF);

        for (int i = 0; i < CAT_VISIBLE; i++) {
            int idx = catScroll + i;
            if (idx >= opts.size()) break;
            CategoryOption opt = opts.get(idx);
            int x = catLeft;
            int y = catTop + i * 16;
            // A null category matches only the "Todas" option; any other category matches its own
            // constant.
            boolean active = (category == null && opt.category() == null) || (category != null && category == opt.category());
            boolean over = inside(mouseX, mouseY, x, y, CAT_W - 6, 14);
            fill(context, x, y, CAT_W - 6, 14, active ? 0xAA2A2418 : (over ? 0x771A2230 : 0x33101418));
            if (active) context.method_25294(x, y + 2, x + 2, y + 12, 0xFFE8C547);
            String label = opt.title();
            if (label.length() > 12) label = label.substring(0, 12);
            text(context, label, x + 6, y + 3, active ? 0xFFE8C547 : 0xFFC5CAD6);
        }
    }

    private void text(class_332 context, String s, int x, int y, int color) {
        context.method_51433(field_22793, s, x, y, color, false);
    }

    /**
     * Four layers: an outer shadow 3 pixels wider on each side, a dark fill, a 1-pixel inset fill
     * and a tinted outline.
     */
    private void panel(class_332 context, int x, int y, int w, int h) {
        fill(context, x - 3, y - 3, w + 6, h + 6, 0x33000000);
        fill(context, x, y, w, h, 0xF00A0C12);
        fill(context, x + 1, y + 1, w - 2, h - 2, 0xE012161F);
        outline(context, x, y, w, h, 0x55D4AF37);
    }

    private void panelInner(class_332 context, int x, int y, int w, int h) {
        fill(context, x, y, w, h, 0x66101820);
        outline(context, x, y, w, h, 0x22FFFFFF);
    }

    /**
     * When on, the pill is filled with the accent colour and has dark text. When off, it uses the
     * accent only as the hover outline. Text is centred on both axes, taking glyph height as 8.
     */
    private void pill(class_332 context, int mx, int my, int x, int y, int w, int h, String label, boolean on, int accent) {
        boolean over = inside(mx, my, x, y, w, h);
        if (on) {
            fill(context, x, y, w, h, accent);
            outline(context, x, y, w, h, 0x66FFFFFF);
            int tw = field_22793.method_1727(label);
            text(context, label, x + (w - tw) / 2, y + (h - 8) / 2, 0xFF101018);
        } else {
            fill(context, x, y, w, h, over ? 0xAA1A2230 : 0x77141820);
            outline(context, x, y, w, h, over ? accent : 0x33FFFFFF);
            int tw = field_22793.method_1727(label);
            text(context, label, x + (w - tw) / 2, y + (h - 8) / 2, 0xFFE8ECF4);
        }
    }

    private void chip(class_332 context, int mx, int my, int x, int y, int w, String label) {
        boolean over = inside(mx, my, x, y, w, 16);
        fill(context, x, y, w, 16, over ? 0xAA2A3240 : 0x77141820);
        outline(context, x, y, w, 16, over ? 0x66FFFFFF : 0x22FFFFFF);
        int tw = field_22793.method_1727(label);
        text(context, label, x + (w - tw) / 2, y + 4, 0xFFF2F4F8);
    }

    private static void fill(class_332 context, int x, int y, int w, int h, int color) {
        context.method_25294(x, y, x + w, y + h, color);
    }

    /**
     * Four 1-pixel strips along the inside edges of the w × h box.
     */
    private static void outline(class_332 context, int x, int y, int w, int h, int color) {
        context.method_25294(x, y, x + w, y + 1, color);
        context.method_25294(x, y + h - 1, x + w, y + h, color);
        context.method_25294(x, y, x + 1, y + h, color);
        context.method_25294(x + w - 1, y, x + w, y + h, color);
    }

    /**
     * The box includes its left and top edges but not its right and bottom, so neighbouring cells
     * never both match one point.
     */
    private static boolean inside(double mx, double my, int x, int y, int w, int h) {
        return mx >= x && mx < x + w && my >= y && my < y + h;
    }

    /**
     * Repeats the cell geometry of renderSellInventory, including the 135-pixel hotbar offset, so
     * that clicks land on the slot that was drawn there.
     */
    private boolean clickInvSlot(double mx, double my) {
        class_1661 inv = inv();
        if (inv == null) return false;
        int cellH = invCellH();
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                int slot = 9 + row * 9 + col;
                int x = invLeft + col * (INV_SLOT + INV_GAP);
                int y = invTop + row * (cellH + INV_GAP);
                if (inside(mx, my, x, y, INV_SLOT, cellH)) {
                    selectInventorySlot(slot);
                    return true;
                }
            }
        }
        int hotY = invTop + 3 * (cellH + INV_GAP) + 6;
        for (int col = 0; col < 9; col++) {
            int x = invLeft + col * (INV_SLOT + INV_GAP);
            if (inside(mx, my, x, hotY, INV_SLOT, cellH)) {
                selectInventorySlot(col);
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean method_25402(class_11909 click, boolean doubled) {
        // Clicks for which method_74245 is not 0 are passed straight to super.
        if (click.method_74245() != 0) return super.method_25402(click, doubled);
        double mx = click.comp_4798();
        double my = click.comp_4799();

        int modeY = top + 28;
        // Switching to buy mode keeps selected, but rebuildVisible drops it if the current filter
        // does not list it.
        if (inside(mx, my, left + CAT_W + 20, modeY, 74, 16)) {
            sellMode = false;
            page = 0;
            selectedInvSlot = -1;
            clampAmount();
            rebuildVisible();
            return true;
        }
        // Switching to sell mode always clears the selection and resets amount to 1, because a buy
        // selection may not be owned.
        if (inside(mx, my, left + CAT_W + 98, modeY, 74, 16)) {
            sellMode = true;
            page = 0;
            selected = null;
            selectedInvSlot = -1;
            amount = 1;
            rebuildVisible();
            return true;
        }

        if (!sellMode) {
            List<CategoryOption> opts = categoryOptions();
            for (int i = 0; i < CAT_VISIBLE; i++) {
                int idx = catScroll + i;
                if (idx >= opts.size()) break;
                int x = catLeft;
                int y = catTop + i * 16;
                // Picking a category goes back to page 0 before rebuilding, so the new list always
                // opens at its first page.
                if (inside(mx, my, x, y, CAT_W - 6, 14)) {
                    category = opts.get(idx).category();
                    page = 0;
                    rebuildVisible();
                    return true;
                }
            }
            int start = page * PER_PAGE;
            int slot = 0;
            for (int row = 0; row < ROWS; row++) {
                for (int col = 0; col < COLS; col++) {
                    int index = start + slot++;
                    if (index >= visible.size()) continue;
                    int x = gridLeft + col * (SLOT_W + 4);
                    int y = gridTop + row * (SLOT_H + 4);
                    // Selecting a grid entry keeps the current amount, only clamped, e.g. a
                    // buy-only entry forces it to 1.
                    if (inside(mx, my, x, y, SLOT_W, SLOT_H)) {
                        selected = visible.get(index);
                        clampAmount();
                        return true;
                    }
                }
            }
        } else {
            if (clickInvSlot(mx, my)) return true;
        }

        // The action row hit boxes use the same x offsets and widths as the chips drawn in
        // method_25394.
        int actY = top + PANEL_H - 48;
        int qx = left + 12;
        if (inside(mx, my, qx, actY, 18, 16)) {
            amount = Math.max(1, amount - 1);
            clampAmount();
            return true;
        }
        if (inside(mx, my, qx + 22, actY, 18, 16)) {
            amount = 1;
            clampAmount();
            return true;
        }
        if (inside(mx, my, qx + 44, actY, 24, 16)) {
            amount = 16;
            clampAmount();
            return true;
        }
        // In sell mode with a selected slot, "Stack" takes that slot's count up to 64; otherwise
        // it sets 64. clampAmount then applies the usual limits.
        if (inside(mx, my, qx + 72, actY, 28, 16)) {
            if (sellMode && selectedInvSlot >= 0) {
                class_1661 inv = inv();
                if (inv != null) amount = Math.min(64, inv.method_5438(selectedInvSlot).method_7947());
            } else {
                amount = 64;
            }
            clampAmount();
            return true;
        }
        if (inside(mx, my, qx + 104, actY, 18, 16)) {
            amount = Math.min(64, amount + 1);
            clampAmount();
            return true;
        }
        if (sellMode && inside(mx, my, qx + 126, actY, 36, 16) && selected != null) {
            amount = Math.min(64, countOwned(selected));
            clampAmount();
            return true;
        }
        if (inside(mx, my, left + PANEL_W - 108, actY, 92, 16)) {
            confirmTrade();
            return true;
        }

        int navY = top + PANEL_H - 24;
        if (!sellMode) {
            if (inside(mx, my, left + CAT_W + 16, navY, 20, 16)) {
                // The page buttons stop at the ends rather than wrapping; next moves on only while
                // (page + 1) × 20 is below the list size.
                if (page > 0) page--;
                return true;
            }
            if (inside(mx, my, left + CAT_W + 78, navY, 20, 16)) {
                if ((page + 1) * PER_PAGE < visible.size()) page++;
                return true;
            }
        }
        if (inside(mx, my, left + PANEL_W - 86, navY, 70, 16)) {
            this.method_25419();
            return true;
        }

        return super.method_25402(click, doubled);
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        if (!sellMode && mouseX >= catLeft - 2 && mouseX < catLeft + CAT_W && mouseY >= catTop - 4 && mouseY < catTop + CAT_VISIBLE * 16 + 4) {
            int maxScroll = Math.max(0, categoryOptions().size() - CAT_VISIBLE);
            if (verticalAmount > 0) catScroll = Math.max(0, catScroll - 1);
            else if (verticalAmount < 0) catScroll = Math.min(maxScroll, catScroll + 1);
            return true;
        }
        if (!sellMode) {
            if (verticalAmount > 0 && page > 0) {
                page--;
                return true;
            }
            if (verticalAmount < 0 && (page + 1) * PER_PAGE < visible.size()) {
                page++;
                return true;
            }
        }
        return super.method_25401(mouseX, mouseY, horizontalAmount, verticalAmount);
    }

    @Override
    public boolean method_25421() {
        return false;
    }

    /**
     * A category list row; a null category stands for the unfiltered "Todas" row.
     */
    @Environment(EnvType.CLIENT)
    private record CategoryOption(ShopCatalog.Category category, String title) {
    }
}
