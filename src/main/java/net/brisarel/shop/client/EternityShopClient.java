/*
 * Client side of the shop. A key binding on O sends an open request, or opens the screen locally
 * when that payload cannot be sent. Each coin sync from the server is cached. The sync then either
 * opens a new ShopScreen or refreshes one already showing, depending on its openShop flag.
 */
package net.brisarel.shop.client;

import net.brisarel.shop.EternityShopMod;
import net.brisarel.shop.network.OpenShopC2SPayload;
import net.brisarel.shop.network.SyncCoinsS2CPayload;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public final class EternityShopClient implements ClientModInitializer {
	/**
	 * Starts at 0 until the first sync arrives; each new ShopScreen takes this value.
	 */
	public static int cachedCoins = 0;

	private static class_304 openShopKey;

	@Override
	public void onInitializeClient() {
		openShopKey = KeyBindingHelper.registerKeyBinding(new class_304(
				"key.eternityshop.open",
				class_3675.class_307.field_1668,
				GLFW.GLFW_KEY_O,
				class_304.class_11900.field_62556
		));

		// The coin count is stored at once, but screen changes are deferred to the client thread.
		ClientPlayNetworking.registerGlobalReceiver(SyncCoinsS2CPayload.ID, (payload, context) -> {
			cachedCoins = payload.coins();
			class_310 client = context.client();
			client.execute(() -> openShopSafely(client, payload.openShop()));
		});

		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			// Loops while method_1436 returns true. Presses made while a field is null or a screen
			// is set in field_1755 are dropped through continue.
			while (openShopKey.method_1436()) {
				if (client.field_1724 == null || client.field_1687 == null || client.field_1755 != null) {
					continue;
				}
				try {
					// Ask the server to open the shop; fall back to opening it locally
					if (ClientPlayNetworking.canSend(OpenShopC2SPayload.ID)) {
						ClientPlayNetworking.send(new OpenShopC2SPayload());
					} else {
						openShopSafely(client, true);
					}
				} catch (Exception e) {
					EternityShopMod.LOGGER.error("No se pudo abrir la tienda con O", e);
				}
			}
		});
	}

	/**
	 * When openShop is true, a fresh screen is built and the method returns without refreshing.
	 * When it is false, only a ShopScreen already shown is updated. Failures are logged, not
	 * rethrown.
	 */
	private static void openShopSafely(class_310 client, boolean openShop) {
		try {
			if (openShop) {
				if (client.field_1724 != null && client.field_1687 != null) {
					client.method_1507(new ShopScreen(cachedCoins));
				}
				return;
			}
			if (client.field_1755 instanceof ShopScreen shop) {
				shop.refreshCoins(cachedCoins);
			}
		} catch (Exception e) {
			EternityShopMod.LOGGER.error("Fallo al mostrar ShopScreen", e);
		}
	}
}
