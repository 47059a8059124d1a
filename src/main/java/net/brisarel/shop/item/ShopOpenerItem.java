package net.brisarel.shop.item;

import net.brisarel.shop.server.ShopService;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_3222;

/** Opens the shop: on use, the server sends the balance with openShop true, as it does for the O key. */
public class ShopOpenerItem extends class_1792 {
	public ShopOpenerItem(class_1792.class_1793 settings) {
		super(settings);
	}

	@Override
	public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
		if (!world.method_8608() && user instanceof class_3222 player) {
			ShopService.syncCoins(player, true);
		}
		return class_1269.field_5812;
	}
}
