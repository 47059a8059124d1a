/*
 * Checks /monedas end to end for the one test player. It covers the balance line and the add
 * branch, which reads as an unknown command until op and leaves the balance alone. After op it
 * covers the new total, the floor at zero and the no-player error.
 */
package net.brisarel.shop.server;

import static net.brisarel.shop.TestHost.coins;
import static net.brisarel.shop.TestHost.output;
import static net.brisarel.shop.TestHost.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.brisarel.shop.TestHost;
import org.junit.jupiter.api.Test;

class ShopCommandsTest {
	@Test
	void monedasShowsTheBalanceAndAddNeedsOperatorRights() {
		TestHost.fresh(120);
		run("/monedas");
		assertTrue(output().contains("[chat] [Tienda] Tienes 120 monedas."), output());

		run("/monedas add Steve 500");
		assertTrue(output().contains("[chat] Unknown or incomplete command"), output());
		assertEquals(120, coins());

		run("op", "/monedas add Steve 500", "/monedas");
		assertTrue(output().contains("[chat] [Tienda] Monedas de Steve: 620"), output());
		assertTrue(output().contains("[chat] [Tienda] Tienes 620 monedas."), output());
		// 620 − 9999 would go negative, so the balance stops at 0.
		run("/monedas add Steve -9999");
		assertTrue(output().contains("[chat] [Tienda] Monedas de Steve: 0"), output());
		run("/monedas add Nadie 5");
		assertTrue(output().contains("[chat] No player was found"), output());
		assertEquals(0, coins());
	}
}
