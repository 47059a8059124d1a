/*
 * Exercises the server's shop logic through the same trade payload the screen sends, each followed
 * by one tick for the server to handle it. It then checks the balance objective, inventory slots,
 * chat and sound lines in the host output, and spawned entities. Cases cover the balance and its
 * pushes to the client, buying with clamping and refusals, each kind of special, and selling.
 */
package net.brisarel.shop.server;

import static net.brisarel.shop.TestHost.coins;
import static net.brisarel.shop.TestHost.output;
import static net.brisarel.shop.TestHost.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.IntStream;

import example.ExampleHost;
import net.brisarel.shop.ShopCatalog;
import net.brisarel.shop.TestHost;
import net.brisarel.shop.client.EternityShopClient;
import net.brisarel.shop.network.TradeC2SPayload;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1297;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_1893;
import net.minecraft.class_2378;
import net.minecraft.class_3244;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.class_9304;
import net.minecraft.class_9334;
import org.junit.jupiter.api.Test;

class ShopServiceTest {
	/** A trade as the shop screen sends it, then the tick in which the server handles it. */
	private static void trade(int id, int amount, boolean sell) {
		ClientPlayNetworking.send(new TradeC2SPayload(id, amount, sell));
		run("tick 1");
	}

	private static int id(String path) {
		return ShopCatalog.findSellable(path).id();
	}

	private static class_1799 slot(int index) {
		return TestHost.HOST.player.method_31548().method_5438(index);
	}

	/**
	 * Enchantments are looked up in the player's registry manager, since they are data-driven; the
	 * level reads 0 when the enchantment is absent.
	 */
	private static int level(class_9304 enchantments, class_5321<class_1887> key) {
		class_2378<class_1887> registry = TestHost.HOST.player.method_56673().method_30530(class_7924.field_41265);
		return enchantments.method_57536(registry.method_10223(key.method_29177()).orElseThrow());
	}

	@Test
	void balanceLivesInTheObjectiveNeverBelowZeroAndIsPushedEveryFortyTicks() {
		ExampleHost host = TestHost.fresh(5);
		assertEquals("Monedas OB",
				host.server.method_3845().method_1170(ShopService.COINS_OBJECTIVE).displayName().getString());
		// 5 − 8 stops at 0 instead of going negative, and setCoins with −5 also leaves 0.
		assertEquals(0, ShopService.addCoins(host.player, -8));
		ShopService.setCoins(host.player, -5);
		assertEquals(0, coins());

		run("key o", "tick 1");
		assertTrue(TestHost.screenText().contains("Monedas  0"));
		// A score set directly shows within 40 ticks, then the next change exactly 40 ticks after that.
		run("scoreboard " + ShopService.COINS_OBJECTIVE + " 777");
		for (int tick = 1; !TestHost.screenText().contains("Monedas  777"); tick++) {
			assertTrue(tick < 40);
			run("tick 1");
		}
		// After the push that showed 777, 38 more ticks still show 777 and the next one brings
		// 778.
		run("scoreboard " + ShopService.COINS_OBJECTIVE + " 778", "tick 38");
		assertTrue(TestHost.screenText().contains("Monedas  777"));
		run("tick 1");
		assertTrue(TestHost.screenText().contains("Monedas  778"));
		run("scoreboard " + ShopService.COINS_OBJECTIVE + " -30");
		assertEquals(0, coins());
		run("scoreboard " + ShopService.COINS_OBJECTIVE + " 64");
		// Firing the join event by hand pushes the balance, so cachedCoins holds 64 one tick
		// later.
		ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(new class_3244(host.player), payload -> { }, host.server);
		run("tick 1");
		assertEquals(64, EternityShopClient.cachedCoins);
	}

	@Test
	void buyTakesPriceTimesAmountAndGivesStacksOfTheMaxCount() {
		TestHost.fresh(1000);
		// 40 pearls for 800 coins puts them at 20 each; pearls stack to 16, so they land as 16, 16
		// and 8.
		trade(id("ender_pearl"), 40, false);
		assertEquals(200, coins());
		assertEquals(List.of(16, 16, 8), IntStream.range(0, 3).mapToObj(i -> slot(i).method_7947()).toList());
		assertTrue(output().contains("[chat] [Tienda] Compra: Ender Pearl x40"), output());
		assertTrue(output().contains("[sound] minecraft:entity.villager.yes"), output());
	}

	@Test
	void buyClampsTheAmountAndRefusesShortOrUnknown() {
		TestHost.fresh(1000);
		// 100 is held to one stack of 64: 64 × 2 = 128 and 1000 − 128 = 872.
		trade(id("cobblestone"), 100, false);
		assertEquals(List.of(64, 872), List.of(slot(0).method_7947(), coins()));
		trade(id("cobblestone"), 0, false);
		assertEquals(870, coins());
		// 3 diamonds cost 1050 while 870 remain, so the trade is refused and nothing is taken.
		trade(id("diamond"), 3, false);
		assertTrue(output().contains("[chat] [Tienda] Necesitas 1050 monedas."), output());
		trade(99_999, 1, false);
		assertTrue(output().contains("[chat] [Tienda] Item desconocido."), output());
		assertEquals(870, coins());
		// The first mystery box caps at 1 and costs 400. Slot 0 is full and slot 1 holds the
		// cobblestone bought with amount 0, so the box lands in slot 2.
		trade(10011, 5, false);
		assertEquals(List.of(470, 1), List.of(coins(), slot(2).method_7947()));
	}

	@Test
	void bookCarriesItsStoredEnchantmentAndName() {
		TestHost.fresh(1200);
		// The book costs 1200, the whole balance, and holds Efficiency V as a stored enchantment.
		trade(10100, 1, false);
		class_1799 book = slot(0);
		assertEquals("minecraft:enchanted_book", book.method_7909().toString());
		assertEquals(5, level(book.method_58694(class_9334.field_49643), class_1893.field_9131));
		assertEquals("Libro Efficiency V", book.method_7964().getString());
		assertEquals(0, coins());
	}

	@Test
	void paxelIsAnEnchantedDiamondPickaxe() {
		TestHost.fresh(1600);
		trade(10030, 1, false);
		class_1799 paxel = slot(0);
		assertEquals("minecraft:diamond_pickaxe", paxel.method_7909().toString());
		// Unlike the book, the paxel's levels sit in the item's own enchantment component, at 4
		// and 3.
		assertEquals(4, level(paxel.method_58694(class_9334.field_49633), class_1893.field_9131));
		assertEquals(3, level(paxel.method_58694(class_9334.field_49633), class_1893.field_9119));
		assertEquals("Paxel OB", paxel.method_7964().getString());
	}

	@Test
	void mysteryBoxCarriesItsTierInCustomData() {
		TestHost.fresh(750);
		trade(10012, 1, false);
		class_1799 box = slot(0);
		assertEquals("minecraft:yellow_shulker_box", box.method_7909().toString());
		assertEquals("Mystery Box T2", box.method_7964().getString());
		// The tier is read back as an int under oneblock_mystery in the item's custom data.
		assertEquals(2, box.method_58694(class_9334.field_49628).method_57461().method_10550("oneblock_mystery").orElseThrow());
	}

	@Test
	void villagerIsSummonedBesideThePlayer() {
		ExampleHost host = TestHost.fresh(650);
		// The villager at 650 spends the whole balance and is spawned as the newest overworld
		// entity, 1.5 blocks along x from the player, with nothing put in the inventory.
		trade(10022, 1, false);
		List<class_1297> entities = host.server.method_30002().entities;
		class_1297 villager = entities.get(entities.size() - 1);
		assertEquals("minecraft:villager", villager.type);
		assertEquals("Granjero OB", villager.method_5477().getString());
		assertEquals(List.of(host.player.x + 1.5, host.player.y, host.player.z), List.of(villager.x, villager.y, villager.z));
		assertTrue(villager.nbt.contains("profession:\"minecraft:farmer\""), villager.nbt);
		assertEquals(0, coins());
		assertTrue(slot(0).method_7960());
	}

	@Test
	void sellTakesTheItemsAndPaysTheSellPrice() {
		TestHost.fresh(50);
		run("give diamond 5");
		// 3 × 140 = 420 is paid, 50 + 420 = 470, and 5 − 3 = 2 diamonds stay.
		trade(id("diamond"), 3, true);
		assertEquals(List.of(470, 2), List.of(coins(), slot(0).method_7947()));
		assertTrue(output().contains("[chat] [Tienda] Venta: Diamond x3 (+420)"), output());
		assertTrue(output().contains("[sound] minecraft:entity.experience_orb.pickup"), output());
		trade(id("diamond"), 5, true);
		assertTrue(output().contains("[chat] [Tienda] No tienes suficientes (2/5)."), output());
		trade(10100, 1, true);
		assertTrue(output().contains("[chat] [Tienda] Este articulo no se puede vender."), output());
		// An amount of 0 sells 1: 470 + 140 = 610, with one diamond left.
		trade(id("diamond"), 0, true);
		assertEquals(List.of(610, 1), List.of(coins(), slot(0).method_7947()));
	}
}
