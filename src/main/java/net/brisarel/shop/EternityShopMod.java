/*
 * Registers the shop opener item and adds it to a creative item group, then registers two
 * client-to-server payload types and one server-to-client payload type before binding the
 * receivers that use their IDs. Each client request is handed to the server thread, where
 * ShopService runs the trade or sync. Coin balances are also pushed on join and on a shared tick
 * counter. Shop commands are registered last, and a log line reports the catalog size.
 */
package net.brisarel.shop;

import net.brisarel.shop.item.ShopOpenerItem;
import net.brisarel.shop.network.OpenShopC2SPayload;
import net.brisarel.shop.network.SyncCoinsS2CPayload;
import net.brisarel.shop.network.TradeC2SPayload;
import net.brisarel.shop.server.ShopCommands;
import net.brisarel.shop.server.ShopService;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class EternityShopMod implements ModInitializer {
	public static final String MOD_ID = "eternityshop";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
	/**
	 * The same key is used for the registry entry and for the item's settings builder.
	 */
	public static final class_5321<class_1792> OPENER_KEY =
			class_5321.method_29179(class_7924.field_41197, class_2960.method_60655(MOD_ID, "shop_opener"));
	/**
	 * Stays null until onInitialize assigns it.
	 */
	public static class_1792 SHOP_OPENER;

	/**
	 * Counts every server tick, so ticks 40, 80, 120 and so on pass the check below.
	 */
	private static int syncTick;

	@Override
	public void onInitialize() {
		SHOP_OPENER = class_2378.method_39197(
				class_7923.field_41178,
				OPENER_KEY,
				new ShopOpenerItem(new class_1792.class_1793().method_7889(1).method_63686(OPENER_KEY))
		);
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register(entries -> entries.method_45421(SHOP_OPENER));

		PayloadTypeRegistry.playC2S().register(TradeC2SPayload.ID, TradeC2SPayload.CODEC);
		PayloadTypeRegistry.playC2S().register(OpenShopC2SPayload.ID, OpenShopC2SPayload.CODEC);
		PayloadTypeRegistry.playS2C().register(SyncCoinsS2CPayload.ID, SyncCoinsS2CPayload.CODEC);

		// Receivers run off the server thread, so the player is captured and the work goes through
		// execute. The sell flag picks sell or buy, and the balance is synced after either call.
		ServerPlayNetworking.registerGlobalReceiver(TradeC2SPayload.ID, (payload, context) -> {
			class_3222 player = context.player();
			context.server().execute(() -> {
				// A false flag, or any value other than true, is treated as a buy.
				if (payload.sell()) {
					ShopService.sell(player, payload.entryId(), payload.amount());
				} else {
					ShopService.buy(player, payload.entryId(), payload.amount());
				}
				ShopService.syncCoins(player);
			});
		});
		ServerPlayNetworking.registerGlobalReceiver(OpenShopC2SPayload.ID, (payload, context) -> {
			class_3222 player = context.player();
			// This reply and the shop opener item pass true; trade, join and periodic syncs use the
			// one-argument form.
			context.server().execute(() -> ShopService.syncCoins(player, true));
		});
		// The balance is sent once the connection joins, using the handler's field_14140 player.
		ServerPlayConnectionEvents.JOIN.register((handler, sender, server) ->
				server.execute(() -> ShopService.syncCoins(handler.field_14140)));
		// Push coin balances to every online player every 40 ticks
		ServerTickEvents.END_SERVER_TICK.register(server -> {
			if (++syncTick % 40 != 0) {
				return;
			}
			// Each player in the list returned by method_14571 gets its own sync.
			for (class_3222 player : server.method_3760().method_14571()) {
				ShopService.syncCoins(player);
			}
		});

		ShopCommands.register();

		// The catalog is read only to count its entries for this message.
		LOGGER.info("Eternity Shop {} listo (catalogo {} items + monedas sync)", "1.1.0", ShopCatalog.all().size());
	}
}
