/*
 * Pins down how the catalog is built and looked up. Ordinary entries come from the item registry
 * under their raw ids, priced by rule, with a sell price of 40 percent of the buy price rounded
 * down but never below 1. Specials sit at fixed ids above 10000, are buy-only, and drop out of
 * sell mode and findSellable.
 */
package net.brisarel.shop;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.stream.IntStream;

import net.brisarel.shop.ShopCatalog.Category;
import net.brisarel.shop.ShopCatalog.Entry;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ShopCatalogTest {
	@BeforeAll
	static void startHost() {
		// Touching HOST runs TestHost's static setup, which starts the host and with it the
		// registries the catalog reads, before any test here.
		assertNotNull(TestHost.HOST);
	}

	private static Entry entry(String path) {
		return ShopCatalog.findSellable(path);
	}

	@Test
	void registryItemsArePricedByTheFirstMatchingRuleAndSellForFortyPercentFloorOne() {
		// Cobblestone at 2 gives 0.8, floored to 0 and raised to 1; bread at 8 gives 3.2, floored
		// to 3; diamond at 350 gives exactly 140.
		Map<String, List<Integer>> prices = Map.ofEntries(
				Map.entry("diamond", List.of(350, 140)), Map.entry("cobblestone", List.of(2, 1)),
				Map.entry("bread", List.of(8, 3)), Map.entry("diamond_pickaxe", List.of(550, 220)),
				Map.entry("netherite_ingot", List.of(2200, 880)), Map.entry("coal_ore", List.of(40, 16)),
				Map.entry("diamond_ore", List.of(200, 80)),
				Map.entry("iron_helmet", List.of(180, 72)), Map.entry("cow_spawn_egg", List.of(550, 220)),
				Map.entry("oak_planks", List.of(4, 1)), Map.entry("glass", List.of(6, 2)),
				Map.entry("cooked_beef", List.of(12, 4)), Map.entry("golden_apple", List.of(200, 80)),
				Map.entry("shulker_box", List.of(900, 360)), Map.entry("stick", List.of(20, 8)),
				Map.entry("white_wool", List.of(8, 3)));
		prices.forEach((path, expected) ->
				assertEquals(expected, List.of(entry(path).buyPrice(), entry(path).sellPrice()), path));
		assertEquals("Cow Spawn Egg", entry("cow_spawn_egg").name());
	}

	@Test
	void categoriesFollowTheOrderOfTheChecks() {
		// Each expectation holds only while the catalog's checks keep their order; iron_door, for
		// one, is expected under WOOD.
		Map<String, Category> categories = Map.ofEntries(
				Map.entry("cow_spawn_egg", Category.ANIMALS), Map.entry("iron_door", Category.WOOD),
				Map.entry("oak_log", Category.WOOD), Map.entry("stone_button", Category.REDSTONE),
				Map.entry("iron_helmet", Category.ARMOR), Map.entry("diamond_sword", Category.TOOLS),
				Map.entry("poisonous_potato", Category.FARM), Map.entry("bread", Category.FOOD),
				Map.entry("ender_pearl", Category.RESOURCES), Map.entry("shulker_box", Category.SPECIAL),
				Map.entry("bookshelf", Category.UTILITY), Map.entry("white_wool", Category.DECORATION),
				Map.entry("dirt", Category.BLOCKS), Map.entry("stick", Category.MISC));
		categories.forEach((path, expected) -> assertEquals(expected, entry(path).category(), path));
	}

	@Test
	void onlyMinecraftItemsOutsideTheExclusionsAreListedUnderTheirRawIds() {
		assertNull(entry("air"));
		assertNull(entry("barrier"));
		assertNull(entry("bedrock"));
		// The opener is registered under the eternityshop namespace, so the minecraft-only filter
		// leaves it out.
		assertTrue(ShopCatalog.all().stream().noneMatch(e -> e.itemId().equals("shop_opener")));
		Entry diamond = entry("diamond");
		// A bare path falls back to the minecraft namespace; the ordinary entry's id equals the
		// item's raw registry id.
		assertEquals(class_7923.field_41178.method_10206(class_7923.field_41178.method_63535(class_2960.method_60654("diamond"))),
				diamond.id());
		assertEquals(diamond, ShopCatalog.get(diamond.id()));
		assertEquals("NONE", diamond.special());
		// An id that no entry holds gives null rather than throwing.
		assertNull(ShopCatalog.get(9_999));
	}

	@Test
	void specialsTakeTheirFixedIdsAndAreBuyOnly() {
		List<Entry> books = ShopCatalog.byCategory(Category.ENCHANTED);
		assertEquals(IntStream.rangeClosed(10100, 10136).boxed().toList(), books.stream().map(Entry::id).toList());
		assertTrue(books.stream().allMatch(e -> e.itemId().equals("enchanted_book") && e.special().startsWith("BOOK_")));
		assertEquals("Libro Efficiency V", ShopCatalog.get(10100).name());

		Entry paxel = ShopCatalog.get(10030);
		// Buy-only entries still carry a sell price, here 640, which is 40 percent of 1600.
		assertEquals(List.of("Paxel OB", "MULTI_TOOL", 1600, 640), List.of(paxel.name(), paxel.special(), paxel.buyPrice(), paxel.sellPrice()));
		assertEquals(List.of(10011, 10012, 10013, 10014),
				ShopCatalog.byCategory(Category.MYSTERY).stream().map(Entry::id).toList());
		// The ids are sorted before the compare, so only the set is checked; the range skips
		// 10030, which belongs to the paxel.
		List<Integer> villagers = ShopCatalog.byCategory(Category.VILLAGERS).stream().map(Entry::id).sorted().toList();
		assertEquals(IntStream.rangeClosed(10021, 10036).filter(id -> id != 10030).boxed().toList(), villagers);
		// 37 books, 4 mystery boxes, 15 villagers and the paxel make 57.
		assertEquals(57, ShopCatalog.all().stream().filter(Entry::buyOnly).count());

		// Sell mode and findSellable skip the buy-only specials, even where they show as a registry item.
		assertTrue(ShopCatalog.filtered(null, true).stream().noneMatch(Entry::buyOnly));
		// Buy mode with a category lists all 37 books, while sell mode lists none of them.
		assertEquals(37, ShopCatalog.filtered(Category.ENCHANTED, false).size());
		assertTrue(ShopCatalog.filtered(Category.ENCHANTED, true).isEmpty());
		// The plain enchanted_book from the registry is a separate, sellable entry at 400 and 160,
		// apart from the 37 buy-only books.
		assertFalse(entry("enchanted_book").buyOnly());
		assertEquals(List.of(400, 160), List.of(entry("enchanted_book").buyPrice(), entry("enchanted_book").sellPrice()));
	}
}
