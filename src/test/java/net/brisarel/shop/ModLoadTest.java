/*
 * Checks what the mod's initializers leave behind once the shared host has started: the opener
 * item in the registry, limited to one per stack and added to one item group, the payload
 * receivers on both sides, the /monedas command, the catalog size and the O key binding.
 */
package net.brisarel.shop;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Set;
import java.util.stream.StreamSupport;

import example.ExampleHost;
import net.brisarel.shop.network.OpenShopC2SPayload;
import net.brisarel.shop.network.SyncCoinsS2CPayload;
import net.brisarel.shop.network.TradeC2SPayload;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_3675;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class ModLoadTest {
	@Test
	void initializerRegistersOpenerPayloadsCommandsAndCatalog() {
		ExampleHost host = TestHost.fresh(0);
		class_1792 opener = class_7923.field_41178.method_63535(class_2960.method_60655("eternityshop", "shop_opener"));
		assertSame(EternityShopMod.SHOP_OPENER, opener);
		assertEquals(1, opener.method_7882());
		// A new, empty entries object passed to the event shows exactly what the mod's listeners
		// add to that group: one stack, the opener.
		FabricItemGroupEntries tools = new FabricItemGroupEntries();
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).invoker().modifyEntries(tools);
		assertEquals(List.of(opener), tools.getDisplayStacks().stream().map(class_1799::method_7909).toList());

		// On the client, canSend is true only when the server declared a receiver for that id.
		assertTrue(ClientPlayNetworking.canSend(TradeC2SPayload.ID));
		assertTrue(ClientPlayNetworking.canSend(OpenShopC2SPayload.ID));
		TestHost.run("/monedas");
		assertTrue(TestHost.output().contains("[chat] [Tienda] Tienes 0 monedas."), TestHost.output());

		Set<String> excluded = Set.of("air", "barrier", "bedrock");
		// Counts every registry item in the minecraft namespace except the three excluded paths;
		// the opener lives under eternityshop and is not counted.
		long vanilla = StreamSupport.stream(class_7923.field_41178.spliterator(), false)
				.map(class_7923.field_41178::method_10221)
				.filter(id -> id.method_12836().equals("minecraft") && !excluded.contains(id.method_12832()))
				.count();
		// The 57 are the buy-only specials: 37 books, 4 mystery boxes, 15 villagers and 1 paxel,
		// as ShopCatalogTest lists them.
		assertEquals(vanilla + 57, ShopCatalog.all().size());
		assertTrue(TestHost.STARTUP.contains("Eternity Shop 1.1.0 listo (catalogo " + (vanilla + 57) + " items + monedas sync)"),
				TestHost.STARTUP);
	}

	@Test
	void clientRegistersOpenKeyOnOAndCoinReceiver() {
		ExampleHost host = TestHost.fresh(0);
		class_304 key = class_304.ALL.stream().filter(binding -> binding.translationKey.equals("key.eternityshop.open"))
				.findFirst().orElseThrow();
		assertEquals(GLFW.GLFW_KEY_O, key.code);
		assertEquals(class_3675.class_307.field_1668, key.type);
		assertEquals(class_304.class_11900.field_62556, key.category);
		// The server can send sync_coins only because the client registered a receiver for it.
		assertTrue(ServerPlayNetworking.canSend(host.player, SyncCoinsS2CPayload.ID));
	}
}
