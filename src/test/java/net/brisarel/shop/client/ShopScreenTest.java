/*
 * Drives the shop screen through the host's key, click, scroll and tick commands, then checks the
 * text and pixels it draws. It covers the three ways to open the shop, paging and buying in buy
 * mode, and how sell mode caps the amount by the items owned. The click coordinates are fixed, so
 * they must track the screen's layout.
 */
package net.brisarel.shop.client;

import static net.brisarel.shop.TestHost.coins;
import static net.brisarel.shop.TestHost.run;
import static net.brisarel.shop.TestHost.screenText;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import example.ExampleHost;
import net.brisarel.shop.ShopCatalog;
import net.brisarel.shop.TestHost;
import net.brisarel.shop.network.OpenShopC2SPayload;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_437;
import net.minecraft.class_638;
import org.junit.jupiter.api.Test;

/** Clicks are at the screen's own coordinates on the host's 640 x 360 window: the panel's corner is at 85, 21. */
class ShopScreenTest {
	/**
	 * The confirm button, at 408, 278 inside the panel.
	 */
	private static final String CONFIRM = "click 493 299";

	/**
	 * Sums stack counts over the 36 main inventory slots, hotbar included, whose item id is
	 * minecraft:path.
	 */
	private static int owned(String path) {
		int count = 0;
		for (int slot = 0; slot < 36; slot++) {
			var stack = TestHost.HOST.player.method_31548().method_5438(slot);
			count += stack.method_7909().toString().equals("minecraft:" + path) ? stack.method_7947() : 0;
		}
		return count;
	}

	@Test
	void keyOOpensTheShopWithTheServerBalanceAndDropsPressesWhenItCannot() {
		ExampleHost host = TestHost.fresh(321);
		// The cache is zeroed so that 321 on screen can only come from the server's reply.
		EternityShopClient.cachedCoins = 0;
		run("key o", "tick 1");
		class_437 shop = host.client.field_1755;
		assertInstanceOf(ShopScreen.class, shop);
		assertTrue(screenText().contains("Monedas  321"));

		run("key o", "tick 2");
		assertSame(shop, host.client.field_1755);
		run("click 504 323");
		assertNull(host.client.field_1755);

		class_638 world = host.client.field_1687;
		// With no world the press is dropped, not queued: restoring the world and ticking still
		// opens nothing.
		host.client.field_1687 = null;
		run("key o");
		host.client.field_1687 = world;
		run("tick 2");
		assertNull(host.client.field_1755);
	}

	@Test
	@SuppressWarnings("unchecked")
	void keyOOpensTheShopLocallyWithTheCachedBalanceWhereTheServerCannotReceive() {
		// The balance matches the server's, as the 40-tick sync may land in this tick too.
		ExampleHost host = TestHost.fresh(55);
		// Without the server receiver the client cannot send open_shop, so it opens the screen at
		// once with cachedCoins. The finally puts the receiver back because every test shares the
		// one host.
		var receiver = (ServerPlayNetworking.PlayPayloadHandler<OpenShopC2SPayload>)
				ServerPlayNetworking.unregisterGlobalReceiver(OpenShopC2SPayload.ID.comp_2242());
		try {
			EternityShopClient.cachedCoins = 55;
			run("key o");
			assertInstanceOf(ShopScreen.class, host.client.field_1755);
			assertTrue(screenText().contains("Monedas  55"));
		} finally {
			ServerPlayNetworking.registerGlobalReceiver(OpenShopC2SPayload.ID, receiver);
		}
	}

	@Test
	void openerItemOpensTheShopWithTheBalance() {
		ExampleHost host = TestHost.fresh(88);
		run("give eternityshop:shop_opener", "use 0");
		assertInstanceOf(ShopScreen.class, host.client.field_1755);
		assertTrue(screenText().contains("Monedas  88"));
	}

	@Test
	void buyModePagesSelectsAndConfirms() {
		TestHost.fresh(100);
		run("key o", "tick 1");
		int all = ShopCatalog.filtered(null, false).size();
		// Twenty entries per page, rounded up: 45 entries would give (45 + 19) / 20 = 3 pages.
		int pages = (all + 19) / 20;
		assertTrue(screenText().contains("1 / " + pages + " | > | " + all + " ítems"));
		run("click 275 323", "scroll 400 150 -1");
		assertTrue(screenText().contains("3 / " + pages));
		// From page 3, scrolling up gives 2 and the first previous click gives 1; the second click
		// stays at 1, so paging stops at the first page.
		run("scroll 400 150 1", "click 213 323", "click 213 323");
		assertTrue(screenText().contains("1 / " + pages));

		// Dirt (2 coins) is second in the grid; 16 then + makes 17.
		run("click 291 91", "click 153 299", "click 210 299");
		assertTrue(screenText().contains("Compras  Dirt  ×17  =  34"));
		run(CONFIRM);
		assertEquals(List.of(66, 17), List.of(coins(), owned("dirt")));
		assertTrue(screenText().contains("Monedas  66"));

		// The diamond pickaxe (550) is first: its price and the selection line turn red.
		run("click 231 91");
		var context = TestHost.render();
		// The pickaxe's 550 is above the 66 left, so its selection line and grid price draw in
		// red, while dirt's price in the next cell stays green.
		assertEquals(0xFFFF6B6B, context.image.getRGB(104, 274));
		assertEquals(0xFFFF6B6B, context.image.getRGB(228, 79));
		assertEquals(0xFF7CFFB2, context.image.getRGB(288, 79));

		// A click on the last categories needs the list scrolled; a buy-only entry stays at 1.
		run("scroll 140 150 -1", "scroll 140 150 -1", "click 140 254", "click 231 91", "click 183 299");
		assertTrue(screenText().contains("Compras  Libro Efficiency V  ×1  =  1200"));
		assertTrue(screenText().contains("1 / 2 | > | 37 ítems"));
		run("click 275 323", "click 275 323", "scroll 400 150 -1");
		// Two next clicks and a scroll from page 1 end on 2 / 2, so paging also stops at the last
		// page.
		assertTrue(screenText().contains("2 / 2 | > | 37 ítems"));
	}

	@Test
	void sellModeCapsTheAmountAtWhatIsOwnedAndPredictsWhatRemains() {
		TestHost.fresh(0);
		// 70 diamonds fill hotbar slot 0 with 64 and slot 1 with 6.
		run("give diamond 70", "key o", "tick 1", "click 320 57", "click 221 224");
		assertTrue(screenText().contains("Vendes  Diamond  ×6  =  +840"));
		run("click 210 299", "click 241 299");
		assertTrue(screenText().contains("×64  =  +8960"));
		run("click 183 299");
		assertTrue(screenText().contains("×6  =  +840"));
		run("click 153 299", CONFIRM);
		// Selling 16 pays 16 × 140 = 2240 and leaves 70 − 16 = 54 diamonds.
		assertEquals(List.of(2240, 54), List.of(coins(), owned("diamond")));
		assertTrue(screenText().contains("Vendes  Diamond  ×16  =  +2240"));
		run("click 241 299", "click 210 299");
		// The same clicks that showed 64 before are now held to the 54 owned: 54 × 140 = 7560, and
		// 2240 + 7560 = 9800.
		assertTrue(screenText().contains("Vendes  Diamond  ×54  =  +7560"));
		run(CONFIRM);
		assertEquals(List.of(9800, 0), List.of(coins(), owned("diamond")));
		assertTrue(screenText().contains("Clic en un ítem de tu inventario"));

		run("click 242 57");
		assertTrue(screenText().contains("Elige un ítem del catálogo"));
	}
}
