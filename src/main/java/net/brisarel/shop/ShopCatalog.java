/*
 * Builds a fixed shop catalog once, when the class is first initialized. Every item in the
 * registry class_7923.field_41178 under the "minecraft" namespace, minus an exclusion list,
 * becomes an Entry keyed by its raw registry id, and its category and buy price come from ordered
 * string rules on its path. A hand-written set of buy-only special entries (enchanted books, a
 * multi-tool, mystery boxes and villagers) is then appended with ids offset by 10,000. The
 * combined list is frozen into ALL and indexed by id in BY_ID, and the public lookups only read
 * those two structures. They therefore reflect whatever the registry held when the class was first
 * initialized.
 */
package net.brisarel.shop;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_2248;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.minecraft.class_9334;

public final class ShopCatalog {

    /**
     * Added to each special entry's offset so special ids (10011 to 10036 and 10100 to 10136) stay
     * apart from registry raw ids, as long as no raw id reaches 10011.
     */
    private static final int SPECIAL_ID_BASE = 10_000;

    private ShopCatalog() {
    }

    /**
     * Shop tabs. ENCHANTED, MYSTERY and VILLAGERS are only ever assigned by the special entries,
     * because categorize never returns them.
     */
    public enum Category {
        BLOCKS("Bloques"),
        WOOD("Maderas"),
        RESOURCES("Recursos"),
        REDSTONE("Redstone"),
        FOOD("Comida"),
        TOOLS("Herramientas"),
        ARMOR("Armadura"),
        FARM("Granja"),
        UTILITY("Utilidades"),
        DECORATION("Decoracion"),
        ANIMALS("Huevos"),
        MISC("Otros"),
        ENCHANTED("Encantados"),
        SPECIAL("Especiales"),
        MYSTERY("Mystery Box"),
        VILLAGERS("Aldeanos");

        /**
         * Display label shown for the tab; the enum constant itself is what entries store and
         * compare.
         */
        public final String title;
        Category(String title) {
            this.title = title;
        }
    }

    /**
     * One catalog row. For registry items id is the raw registry id, itemId is the path without
     * namespace and special is "NONE". For specials id is SPECIAL_ID_BASE plus an offset, itemId
     * is the item path whose look the entry borrows, special is the code that identifies it, and
     * buyOnly is true.
     */
    public record Entry(int id, Category category, String name, String itemId, int buyPrice, int sellPrice,
            String special, boolean buyOnly) {
    }

    /**
     * Matched against the path only, after the namespace has been checked. Listed items get no
     * entry at all, so get, filtered and findSellable never return them.
     */
    private static final Set<String> EXCLUDED = Set.of(
            "air", "barrier", "light", "structure_void", "structure_block", "jigsaw",
            "command_block", "chain_command_block", "repeating_command_block", "command_block_minecart",
            "debug_stick", "knowledge_book", "spawner", "trial_spawner", "bedrock", "end_portal_frame",
            "budding_amethyst", "reinforced_deepslate", "player_head", "written_book", "filled_map",
            "firework_rocket", "firework_star", "suspicious_stew", "ominous_bottle"
    );

    /**
     * LinkedHashMap keeps registry order first, then specials. If a later entry reuses an id, it
     * replaces the earlier value but keeps the original position.
     */
    private static final Map<Integer, Entry> BY_ID = new LinkedHashMap<>();
    /**
     * Assigned exactly once at the end of the static block; no other method writes to it.
     */
    private static final List<Entry> ALL;

    static {
        // Collected in a local list so ALL can wrap it as a read-only view only after every entry
        // exists.
        List<Entry> list = new ArrayList<>();
        // Tracks paths already added, so each path yields at most one registry entry; findSellable
        // depends on that uniqueness.
        Set<String> addedPaths = new HashSet<>();
        for (class_1792 item : class_7923.field_41178) {
            class_2960 id = class_7923.field_41178.method_10221(item);
            // Items from any other namespace are skipped, so the catalog only covers the
            // "minecraft" namespace.
            if (id == null || !"minecraft".equals(id.method_12836())) continue;
            String path = id.method_12832();
            // class_1802.field_8162 is also skipped by identity, even if its path is not in
            // EXCLUDED.
            if (EXCLUDED.contains(path) || item == class_1802.field_8162) continue;
            if (!addedPaths.add(path)) continue;
            int rawId = class_7923.field_41178.method_10206(item);
            // Non-positive raw ids are dropped, so every registry entry has an id of at least 1.
            if (rawId <= 0) continue;
            Category cat = categorize(item, path);
            int buy = buyPriceFor(item, path);
            // Sell price is 40% of the buy price, floored by integer division, never below 1. For
            // example 2200 gives 880, 15 gives 6, and 2 gives 80 / 100 = 0, which is raised to 1.
            int sell = Math.max(1, (buy * 40) / 100);
            String name = displayName(path);
            list.add(new Entry(rawId, cat, name, path, buy, sell, "NONE", false));
        }

        // Books take offsets 100 to 136 in the order written, so inserting or reordering a line
        // here shifts the ids of every book after it.
        int b = 100;
        addSpecial(list, b++, Category.ENCHANTED, "Libro Efficiency V", "enchanted_book", 1200, "BOOK_EFF5");
        addSpecial(list, b++, Category.ENCHANTED, "Libro Fortune III", "enchanted_book", 1600, "BOOK_FORTUNE3");
        addSpecial(list, b++, Category.ENCHANTED, "Libro Silk Touch", "enchanted_book", 1600, "BOOK_SILK");
        addSpecial(list, b++, Category.ENCHANTED, "Libro Unbreaking III", "enchanted_book", 900, "BOOK_UNB3");
        addSpecial(list, b++, Category.ENCHANTED, "Libro Mending", "enchanted_book", 2000, "BOOK_MENDING");
        addSpecial(list, b++, Category.ENCHANTED, "Libro Sharpness V", "enchanted_book", 1500, "BOOK_SHARP5");
        addSpecial(list, b++, Category.ENCHANTED, "Libro Smite V", "enchanted_book", 1400, "BOOK_SMITE5");
        addSpecial(list, b++, Category.ENCHANTED, "Libro Bane of Arthropods V", "enchanted_book", 1400, "BOOK_BANE5");
        addSpecial(list, b++, Category.ENCHANTED, "Libro Knockback II", "enchanted_book", 700, "BOOK_KB2");
        addSpecial(list, b++, Category.ENCHANTED, "Libro Fire Aspect II", "enchanted_book", 900, "BOOK_FA2");
        addSpecial(list, b++, Category.ENCHANTED, "Libro Looting III", "enchanted_book", 1400, "BOOK_LOOT3");
        addSpecial(list, b++, Category.ENCHANTED, "Libro Sweeping Edge III", "enchanted_book", 1100, "BOOK_SWEEP3");
        addSpecial(list, b++, Category.ENCHANTED, "Libro Protection IV", "enchanted_book", 1400, "BOOK_PROT4");
        addSpecial(list, b++, Category.ENCHANTED, "Libro Fire Protection IV", "enchanted_book", 1100, "BOOK_FPROT4");
        addSpecial(list, b++, Category.ENCHANTED, "Libro Blast Protection IV", "enchanted_book", 1100, "BOOK_BPROT4");
        addSpecial(list, b++, Category.ENCHANTED, "Libro Projectile Protection IV", "enchanted_book", 1100, "BOOK_PPROT4");
        addSpecial(list, b++, Category.ENCHANTED, "Libro Feather Falling IV", "enchanted_book", 1000, "BOOK_FF4");
        addSpecial(list, b++, Category.ENCHANTED, "Libro Respiration III", "enchanted_book", 900, "BOOK_RESP3");
        addSpecial(list, b++, Category.ENCHANTED, "Libro Aqua Affinity", "enchanted_book", 700, "BOOK_AQUA");
        addSpecial(list, b++, Category.ENCHANTED, "Libro Thorns III", "enchanted_book", 1200, "BOOK_THORNS3");
        addSpecial(list, b++, Category.ENCHANTED, "Libro Depth Strider III", "enchanted_book", 1000, "BOOK_DS3");
        addSpecial(list, b++, Category.ENCHANTED, "Libro Frost Walker II", "enchanted_book", 1100, "BOOK_FW2");
        addSpecial(list, b++, Category.ENCHANTED, "Libro Soul Speed III", "enchanted_book", 1500, "BOOK_SS3");
        addSpecial(list, b++, Category.ENCHANTED, "Libro Swift Sneak III", "enchanted_book", 1500, "BOOK_SNEAK3");
        addSpecial(list, b++, Category.ENCHANTED, "Libro Power V", "enchanted_book", 1300, "BOOK_POWER5");
        addSpecial(list, b++, Category.ENCHANTED, "Libro Punch II", "enchanted_book", 800, "BOOK_PUNCH2");
        addSpecial(list, b++, Category.ENCHANTED, "Libro Flame", "enchanted_book", 900, "BOOK_FLAME");
        addSpecial(list, b++, Category.ENCHANTED, "Libro Infinity", "enchanted_book", 1800, "BOOK_INFINITY");
        addSpecial(list, b++, Category.ENCHANTED, "Libro Multishot", "enchanted_book", 1400, "BOOK_MULTI");
        addSpecial(list, b++, Category.ENCHANTED, "Libro Piercing IV", "enchanted_book", 1200, "BOOK_PIERCE4");
        addSpecial(list, b++, Category.ENCHANTED, "Libro Quick Charge III", "enchanted_book", 1100, "BOOK_QC3");
        addSpecial(list, b++, Category.ENCHANTED, "Libro Loyalty III", "enchanted_book", 1000, "BOOK_LOYAL3");
        addSpecial(list, b++, Category.ENCHANTED, "Libro Impaling V", "enchanted_book", 1300, "BOOK_IMP5");
        addSpecial(list, b++, Category.ENCHANTED, "Libro Riptide III", "enchanted_book", 1200, "BOOK_RIPTIDE3");
        addSpecial(list, b++, Category.ENCHANTED, "Libro Channeling", "enchanted_book", 1100, "BOOK_CHANNEL");
        addSpecial(list, b++, Category.ENCHANTED, "Libro Luck of the Sea III", "enchanted_book", 900, "BOOK_LUCK3");
        addSpecial(list, b++, Category.ENCHANTED, "Libro Lure III", "enchanted_book", 900, "BOOK_LURE3");

        // Offset 30 sits inside the villager range; the villager lines jump from 29 to 31, so
        // 10030 is taken by this entry alone.
        addSpecial(list, 30, Category.SPECIAL, "Paxel OB", "diamond_pickaxe", 1600, "MULTI_TOOL");
        // Mystery boxes use offsets 11 to 14, which gives ids 10011 to 10014.
        addSpecial(list, 11, Category.MYSTERY, "Mystery Box T1", "lime_shulker_box", 400, "MBOX1");
        addSpecial(list, 12, Category.MYSTERY, "Mystery Box T2", "yellow_shulker_box", 750, "MBOX2");
        addSpecial(list, 13, Category.MYSTERY, "Mystery Box T3", "purple_shulker_box", 1400, "MBOX3");
        addSpecial(list, 14, Category.MYSTERY, "Mystery Box T4", "red_shulker_box", 2500, "MBOX4");

        // The item path only supplies an icon, and it can repeat a registry path such as "wheat"
        // or "egg". Because these entries are buyOnly, findSellable still resolves those paths to
        // the registry entry.
        addSpecial(list, 21, Category.VILLAGERS, "Sin profesion", "egg", 500, "VILLAGER_NONE");
        addSpecial(list, 22, Category.VILLAGERS, "Granjero", "wheat", 650, "VILLAGER_FARMER");
        addSpecial(list, 23, Category.VILLAGERS, "Librero", "bookshelf", 1400, "VILLAGER_LIBRARIAN");
        addSpecial(list, 24, Category.VILLAGERS, "Armero", "blast_furnace", 950, "VILLAGER_ARMORER");
        addSpecial(list, 25, Category.VILLAGERS, "Herrero herramientas", "smithing_table", 950, "VILLAGER_TOOL");
        addSpecial(list, 26, Category.VILLAGERS, "Herrero armas", "grindstone", 950, "VILLAGER_WEAPON");
        addSpecial(list, 27, Category.VILLAGERS, "Clerigo", "brewing_stand", 850, "VILLAGER_CLERIC");
        addSpecial(list, 28, Category.VILLAGERS, "Flechero", "bow", 750, "VILLAGER_FLETCHER");
        addSpecial(list, 29, Category.VILLAGERS, "Carnicero", "smoker", 700, "VILLAGER_BUTCHER");
        addSpecial(list, 31, Category.VILLAGERS, "Pescador", "fishing_rod", 700, "VILLAGER_FISH");
        addSpecial(list, 32, Category.VILLAGERS, "Cartografo", "cartography_table", 900, "VILLAGER_CARTO");
        addSpecial(list, 33, Category.VILLAGERS, "Peletero", "leather", 700, "VILLAGER_LEATHER");
        addSpecial(list, 34, Category.VILLAGERS, "Albanil", "stonecutter", 750, "VILLAGER_MASON");
        addSpecial(list, 35, Category.VILLAGERS, "Pastor", "white_wool", 700, "VILLAGER_SHEPHERD");
        addSpecial(list, 36, Category.VILLAGERS, "Nitwit", "poisonous_potato", 400, "VILLAGER_NITWIT");

        // Registry entries go in first and specials last. If a raw id equals a special id, put
        // replaces the map value with the special, while ALL still holds both entries.
        for (Entry e : list) {
            BY_ID.put(e.id(), e);
        }
        // Read-only view of the local list; callers that try to change it get
        // UnsupportedOperationException.
        ALL = Collections.unmodifiableList(list);
    }

    /**
     * Builds a buy-only entry with id SPECIAL_ID_BASE + offset and the same 40% sell rule as
     * registry items. For example offset 14 and buy 2500 give id 10014 and sell 1000.
     */
    private static void addSpecial(List<Entry> list, int offset, Category cat, String name, String itemId, int buy,
            String special) {
        int sell = Math.max(1, (buy * 40) / 100);
        list.add(new Entry(SPECIAL_ID_BASE + offset, cat, name, itemId, buy, sell, special, true));
    }

    /**
     * Turns a path into a title-cased label by splitting on underscores and capitalizing only the
     * first letter of each part. For example "cooked_beef" becomes "Cooked Beef".
     */
    private static String displayName(String path) {
        String[] parts = path.split("_");
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            // Skips the empty pieces that leading, trailing or doubled underscores produce, so no
            // stray spaces appear.
            if (part.isEmpty()) continue;
            if (sb.length() > 0) sb.append(' ');
            sb.append(Character.toUpperCase(part.charAt(0)));
            if (part.length() > 1) sb.append(part.substring(1));
        }
        return sb.toString();
    }

    /**
     * Tests the groups in a fixed order and returns the first that matches, so an item named in
     * several groups lands in the earliest one. For example "redstone_ore" contains "redstone" and
     * becomes REDSTONE before the RESOURCES check runs. Elytra is caught by ARMOR,
     * enchanted_golden_apple by FOOD and nether_star by RESOURCES before the SPECIAL check. Always
     * returns a non-null category.
     */
    private static Category categorize(class_1792 item, String path) {
        if (path.endsWith("_spawn_egg")) return Category.ANIMALS;
        // && binds tighter than ||, so only the stairs, slab, button and pressure plate suffixes
        // need isWoodPath. The other suffixes here (door, trapdoor, fence, sign, boat and so on)
        // match any material. "oak_button" therefore becomes WOOD, while "stone_button" falls
        // through to REDSTONE.
        if (path.contains("_log") || path.contains("_stem") || path.endsWith("_wood") || path.endsWith("_hyphae")
                || path.endsWith("_planks") || path.endsWith("_sapling") || path.equals("mangrove_propagule")
                || path.endsWith("_boat") || path.endsWith("_chest_boat") || path.endsWith("_sign")
                || path.endsWith("_hanging_sign") || path.endsWith("_door") || path.endsWith("_trapdoor")
                || path.endsWith("_fence") || path.endsWith("_fence_gate") || path.endsWith("_stairs")
                        && isWoodPath(path)
                || path.endsWith("_slab") && isWoodPath(path) || path.endsWith("_button") && isWoodPath(path)
                || path.endsWith("_pressure_plate") && isWoodPath(path)) {
            return Category.WOOD;
        }
        if (path.contains("redstone") || path.equals("repeater") || path.equals("comparator") || path.equals("piston")
                || path.equals("sticky_piston") || path.equals("observer") || path.equals("hopper")
                || path.equals("dropper") || path.equals("dispenser") || path.equals("daylight_detector")
                || path.equals("target") || path.equals("lever") || path.equals("tripwire_hook")
                || path.equals("calibrated_sculk_sensor") || path.equals("sculk_sensor") || path.equals("note_block")
                || path.equals("slime_block") || path.equals("honey_block") || path.endsWith("_button")
                || path.endsWith("_pressure_plate") || path.equals("trapped_chest") || path.equals("crafter")) {
            return Category.REDSTONE;
        }
        if (path.endsWith("_helmet") || path.endsWith("_chestplate") || path.endsWith("_leggings")
                || path.endsWith("_boots") || path.equals("turtle_helmet") || path.equals("elytra")
                || path.equals("shield") || path.equals("wolf_armor") || path.equals("horse_armor")
                || path.endsWith("_horse_armor")) {
            return Category.ARMOR;
        }
        if (path.endsWith("_sword") || path.endsWith("_pickaxe") || path.endsWith("_axe") || path.endsWith("_shovel")
                || path.endsWith("_hoe") || path.equals("bow") || path.equals("crossbow") || path.equals("trident")
                || path.equals("mace") || path.equals("shears") || path.equals("flint_and_steel")
                || path.equals("fishing_rod") || path.equals("carrot_on_a_stick")
                || path.equals("warped_fungus_on_a_stick") || path.equals("brush") || path.equals("spyglass")
                || path.equals("compass") || path.equals("recovery_compass") || path.equals("clock")
                || path.equals("arrow") || path.equals("spectral_arrow") || path.equals("tipped_arrow")) {
            return Category.TOOLS;
        }
        if (path.endsWith("_seeds") || path.equals("wheat") || path.equals("carrot") || path.equals("potato")
                || path.equals("poisonous_potato") || path.equals("beetroot") || path.equals("melon_slice")
                || path.equals("pumpkin") || path.equals("melon") || path.equals("sugar_cane") || path.equals("bamboo")
                || path.equals("cactus") || path.equals("kelp") || path.equals("dried_kelp") || path.equals("nether_wart")
                || path.equals("cocoa_beans") || path.equals("sweet_berries") || path.equals("glow_berries")
                || path.equals("bone_meal") || path.equals("egg") || path.equals("turtle_egg") || path.equals("sniffer_egg")
                || path.equals("pitcher_pod") || path.equals("torchflower_seeds") || path.equals("farmland")
                || path.equals("dirt_path")) {
            return Category.FARM;
        }
        // Items carrying the component class_9334.field_50075 count as food whatever their path.
        // Buckets only count if the path also names milk or one of the listed fish.
        if (item.method_57347().method_57832(class_9334.field_50075) || path.contains("cooked_")
                || path.endsWith("_bucket") && (path.contains("milk") || path.contains("cod") || path.contains("salmon")
                        || path.contains("tropical") || path.contains("pufferfish"))
                || path.equals("bread") || path.equals("cookie") || path.equals("cake") || path.equals("pumpkin_pie")
                || path.equals("honey_bottle") || path.equals("golden_apple") || path.equals("enchanted_golden_apple")
                || path.equals("golden_carrot") || path.equals("chorus_fruit") || path.equals("popped_chorus_fruit")
                || path.equals("mushroom_stew") || path.equals("rabbit_stew") || path.equals("beetroot_soup")
                || path.equals("rotten_flesh") || path.equals("spider_eye") || path.equals("fermented_spider_eye")
                || path.equals("pufferfish") || path.equals("tropical_fish") || path.equals("cod") || path.equals("salmon")) {
            return Category.FOOD;
        }
        if (path.endsWith("_ore") || path.endsWith("_ingot") || path.startsWith("raw_") || path.equals("coal")
                || path.equals("charcoal") || path.equals("diamond") || path.equals("emerald")
                || path.equals("lapis_lazuli") || path.equals("quartz") || path.equals("amethyst_shard")
                || path.equals("netherite_scrap") || path.equals("ancient_debris") || path.equals("copper_ingot")
                || path.equals("iron_nugget") || path.equals("gold_nugget") || path.equals("flint")
                || path.equals("glowstone_dust") || path.equals("blaze_powder") || path.equals("blaze_rod")
                || path.equals("ender_pearl") || path.equals("ender_eye") || path.equals("ghast_tear")
                || path.equals("magma_cream") || path.equals("slime_ball") || path.equals("echo_shard")
                || path.equals("prismarine_shard") || path.equals("prismarine_crystals") || path.equals("nautilus_shell")
                || path.equals("heart_of_the_sea") || path.equals("nether_star") || path.equals("shulker_shell")
                || path.equals("phantom_membrane") || path.equals("breeze_rod") || path.equals("wind_charge")
                || path.equals("resin_clump") || path.equals("resin_brick") || path.equals("honeycomb")
                || path.endsWith("_dye")) {
            return Category.RESOURCES;
        }
        // Shulker boxes, totem, beacon, conduit and ender chest also appear in the UTILITY list
        // below. This earlier check means they always end up as SPECIAL.
        if (path.equals("shulker_box") || path.endsWith("_shulker_box") || path.equals("totem_of_undying")
                || path.equals("elytra") || path.equals("beacon") || path.equals("ender_chest") || path.equals("nether_star")
                || path.equals("dragon_egg") || path.equals("conduit") || path.equals("enchanted_golden_apple")) {
            return Category.SPECIAL;
        }
        if (path.equals("torch") || path.equals("soul_torch") || path.equals("lantern") || path.equals("soul_lantern")
                || path.equals("campfire") || path.equals("soul_campfire") || path.equals("crafting_table")
                || path.equals("furnace") || path.equals("blast_furnace") || path.equals("smoker") || path.equals("chest")
                || path.equals("barrel") || path.equals("ender_chest") || path.equals("shulker_box")
                || path.endsWith("_shulker_box") || path.equals("anvil") || path.equals("chipped_anvil")
                || path.equals("damaged_anvil") || path.equals("enchanting_table") || path.equals("bookshelf")
                || path.equals("chiseled_bookshelf") || path.equals("grindstone") || path.equals("stonecutter")
                || path.equals("loom") || path.equals("cartography_table") || path.equals("smithing_table")
                || path.equals("fletching_table") || path.equals("composter") || path.equals("cauldron")
                || path.equals("ladder") || path.equals("scaffolding") || path.equals("lead") || path.equals("name_tag")
                || path.equals("saddle") || path.equals("bucket") || path.equals("water_bucket")
                || path.equals("lava_bucket") || path.equals("powder_snow_bucket") || path.equals("axolotl_bucket")
                || path.equals("tadpole_bucket") || path.equals("boat") || path.endsWith("_bed") || path.equals("respawn_anchor")
                || path.equals("lodestone") || path.equals("beacon") || path.equals("conduit")
                || path.equals("totem_of_undying") || path.equals("experience_bottle") || path.equals("bundle")
                || path.endsWith("_bundle") || path.equals("glow_ink_sac") || path.equals("ink_sac") || path.equals("paper")
                || path.equals("book") || path.equals("writable_book") || path.equals("map") || path.equals("empty_map")
                || path.equals("glass_bottle") || path.equals("potion") || path.equals("splash_potion")
                || path.equals("lingering_potion") || path.equals("tnt") || path.equals("minecart")
                || path.endsWith("_minecart") || path.equals("rail") || path.equals("powered_rail")
                || path.equals("detector_rail") || path.equals("activator_rail") || path.equals("oak_boat")) {
            return Category.UTILITY;
        }
        // Uses substring matches, so any path holding a listed word counts. For example
        // "wither_rose" matches "rose", and any path with "_head" becomes DECORATION.
        if (path.contains("carpet") || path.contains("banner") || path.contains("candle") || path.contains("wool")
                || path.contains("terracotta") || path.contains("concrete") || path.contains("glass_pane")
                || path.contains("stained_glass") || path.equals("glass") || path.contains("glazed")
                || path.endsWith("_flower") || path.contains("tulip") || path.contains("orchid") || path.contains("lilac")
                || path.contains("peony") || path.contains("rose") || path.contains("daisy") || path.contains("cornflower")
                || path.contains("allium") || path.contains("bluet") || path.contains("poppy") || path.contains("dandelion")
                || path.contains("torchflower") || path.contains("pitcher") || path.contains("leaves")
                || path.contains("mushroom") || path.contains("coral") || path.contains("painting")
                || path.contains("item_frame") || path.contains("armor_stand") || path.contains("flower_pot")
                || path.contains("skull") || path.contains("_head") || path.equals("dragon_head")
                || path.equals("creeper_head") || path.equals("zombie_head") || path.equals("skeleton_skull")
                || path.equals("wither_skeleton_skull") || path.equals("piglin_head")) {
            return Category.DECORATION;
        }
        // Fallback: items that are instances of class_1747 become BLOCKS and everything else
        // becomes MISC.
        if (item instanceof class_1747) return Category.BLOCKS;
        return Category.MISC;
    }

    /**
     * Plain substring test against wood names, so a path such as "mangrove_slab" or
     * "bamboo_pressure_plate" passes.
     */
    private static boolean isWoodPath(String path) {
        return path.contains("oak") || path.contains("spruce") || path.contains("birch") || path.contains("jungle")
                || path.contains("acacia") || path.contains("dark_oak") || path.contains("mangrove") || path.contains("cherry")
                || path.contains("bamboo") || path.contains("crimson") || path.contains("warped") || path.contains("pale_oak");
    }

    /**
     * Returns the first matching rule's price, so specific names must stay above the broader
     * patterns. For example "netherite_sword" hits the generic netherite rule and gets 1800 before
     * the tool-tier block can see it.
     */
    private static int buyPriceFor(class_1792 item, String path) {
        if (path.endsWith("_spawn_egg")) {
            // Checked before the boss names, so "zombie_villager_spawn_egg" costs 800 while
            // "wither_skeleton_spawn_egg" costs 5000.
            if (path.contains("villager") || path.contains("wandering")) return 800;
            if (path.contains("warden") || path.contains("wither") || path.contains("ender_dragon")) return 5000;
            if (path.contains("iron_golem") || path.contains("snow_golem")) return 1200;
            return 550;
        }
        if (path.equals("netherite_ingot")) return 2200;
        if (path.equals("netherite_scrap") || path.equals("ancient_debris")) return 950;
        if (path.contains("netherite")) return 1800;
        if (path.equals("diamond")) return 350;
        // Catches every non-ore diamond item: "diamond_block" gets 2800, and "diamond_sword" or
        // "diamond_horse_armor" get 550. "deepslate_diamond_ore" skips this rule and costs 200 in
        // the ore block.
        if (path.contains("diamond") && !path.endsWith("_ore")) return path.endsWith("_block") ? 2800 : 550;
        if (path.equals("emerald")) return 280;
        if (path.equals("emerald_block")) return 2200;
        if (path.equals("gold_ingot")) return 120;
        if (path.equals("gold_block")) return 1000;
        if (path.equals("iron_ingot")) return 80;
        if (path.equals("iron_block")) return 700;
        if (path.equals("copper_ingot")) return 40;
        if (path.equals("coal") || path.equals("charcoal")) return 15;
        if (path.equals("lapis_lazuli")) return 25;
        if (path.equals("redstone")) return 20;
        if (path.equals("quartz")) return 30;
        if (path.equals("amethyst_shard")) return 35;
        if (path.equals("elytra")) return 3500;
        if (path.equals("totem_of_undying")) return 1800;
        if (path.equals("nether_star")) return 4000;
        if (path.equals("beacon")) return 2800;
        if (path.equals("dragon_egg")) return 8000;
        if (path.equals("enchanted_golden_apple")) return 2200;
        if (path.equals("golden_apple")) return 200;
        if (path.equals("heart_of_the_sea") || path.equals("conduit")) return 1500;
        if (path.equals("shulker_box") || path.endsWith("_shulker_box")) return 900;
        if (path.equals("ender_chest")) return 750;
        if (path.equals("enchanting_table")) return 650;
        if (path.equals("anvil")) return 500;
        if (path.equals("obsidian") || path.equals("crying_obsidian")) return 45;
        if (path.equals("enchanted_book")) return 400;
        if (path.equals("experience_bottle")) return 40;
        // Ore prices by the metal named in the path. For example "nether_gold_ore" gives 60 and
        // "redstone_ore" gives 40, since only the exact path "redstone" is priced above.
        if (path.endsWith("_ore")) {
            if (path.contains("ancient") || path.contains("netherite")) return 400;
            if (path.contains("diamond") || path.contains("emerald")) return 200;
            if (path.contains("gold") || path.contains("iron")) return 60;
            return 40;
        }
        // Tier comes from the path prefix. For example "golden_boots" gives 180, and an unlisted
        // prefix such as "turtle_helmet" gives 100.
        if (path.endsWith("_sword") || path.endsWith("_pickaxe") || path.endsWith("_axe") || path.endsWith("_shovel")
                || path.endsWith("_hoe") || path.endsWith("_helmet") || path.endsWith("_chestplate")
                || path.endsWith("_leggings") || path.endsWith("_boots")) {
            if (path.startsWith("wooden_") || path.startsWith("leather_")) return 25;
            if (path.startsWith("stone_") || path.startsWith("chainmail_")) return 60;
            if (path.startsWith("iron_") || path.startsWith("golden_")) return 180;
            if (path.startsWith("diamond_")) return 550;
            return 100;
        }
        if (path.equals("bow") || path.equals("crossbow")) return 150;
        if (path.equals("trident") || path.equals("mace")) return 900;
        if (path.equals("shield")) return 120;
        if (path.equals("arrow")) return 3;
        // Substring match, so "potion", "splash_potion" and "lingering_potion" all cost 80.
        if (path.contains("potion")) return 80;
        // Prices items that are instances of class_1747 by the path of the class_2248 they wrap,
        // looked up in the registry class_7923.field_41175 and lowercased, rather than by the item
        // path.
        if (item instanceof class_1747 bi) {
            class_2248 block = bi.method_7711();
            String key = class_7923.field_41175.method_10221(block).method_12832().toLowerCase(Locale.ROOT);
            // Any block key containing "ore" as a substring costs 50; ore paths ending in "_ore"
            // were already priced above.
            if (key.contains("ore")) return 50;
            if (key.equals("dirt") || key.equals("cobblestone") || key.equals("stone") || key.equals("gravel")
                    || key.equals("sand") || key.equals("netherrack") || key.equals("deepslate")
                    || key.equals("cobbled_deepslate") || key.equals("tuff")) {
                return 2;
            }
            if (key.endsWith("_log") || key.endsWith("_stem") || key.endsWith("_planks")) return 4;
            if (key.contains("glass")) return 6;
            if (key.contains("wool") || key.contains("carpet")) return 8;
            if (key.contains("concrete") || key.contains("terracotta")) return 10;
            return 8;
        }
        // Items with the component class_9334.field_50075 that reach this point cost 180 if their
        // path says golden or enchanted ("golden_carrot"), 12 if it starts with cooked_, and 8
        // otherwise.
        if (item.method_57347().method_57832(class_9334.field_50075)) {
            if (path.contains("golden") || path.contains("enchanted")) return 180;
            if (path.startsWith("cooked_")) return 12;
            return 8;
        }
        return 20;
    }

    /**
     * Lookup by catalog id: a raw registry id for normal items or 10000 + offset for specials.
     * Returns null for any id not in the catalog.
     */
    public static Entry get(int id) {
        return BY_ID.get(id);
    }

    public static List<Entry> all() {
        return ALL;
    }

    /**
     * Returns a new mutable list in ALL order on each call. A null category matches nothing, since
     * every entry has a category, so byCategory(null) is empty, while filtered(null, ...) returns
     * everything.
     */
    public static List<Entry> byCategory(Category cat) {
        List<Entry> out = new ArrayList<>();
        for (Entry e : ALL) {
            if (e.category() == cat) out.add(e);
        }
        return out;
    }

    /**
     * Entradas que se muestran en la tienda. En modo venta se omiten las
     * entradas que solo se pueden comprar; con cat null no se filtra por categoria.
     */
    public static List<Entry> filtered(Category cat, boolean sellMode) {
        List<Entry> out = new ArrayList<>();
        for (Entry e : ALL) {
            // Only special entries are buyOnly, so sell mode drops exactly those. ENCHANTED,
            // MYSTERY and VILLAGERS then yield empty lists, while SPECIAL still shows registry
            // items such as shulker boxes.
            if (sellMode && e.buyOnly()) continue;
            if (cat != null && e.category() != cat) continue;
            out.add(e);
        }
        return out;
    }

    /** Busca una entrada vendible en el catálogo para el item id dado, o null si no aplica. */
    public static Entry findSellable(String itemId) {
        // Null or empty input returns null before the scan.
        if (itemId == null || itemId.isEmpty()) return null;
        // Linear scan over ALL. Registry paths are deduplicated and every special is buyOnly, so
        // at most one entry can match. Matching is exact and case-sensitive on the bare path, so a
        // namespaced id such as "minecraft:diamond" finds nothing.
        for (Entry e : ALL) {
            // Skips specials that share a path with a registry item. "enchanted_book", for
            // example, resolves to the registry entry (buy 400, sell 160), not to one of the
            // enchanted book specials.
            if (e.buyOnly()) continue;
            if (e.itemId().equals(itemId)) return e;
        }
        return null;
    }
}
