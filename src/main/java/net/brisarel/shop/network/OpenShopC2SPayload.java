/*
 * Gives the shop-open request its id, open_shop in the mod's namespace, and a unit codec: the
 * record has no fields, so encoding writes no bytes and decoding always yields the single instance
 * built here.
 */
package net.brisarel.shop.network;

import net.brisarel.shop.EternityShopMod;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/** Asks the server to open the shop; it carries nothing. */
public record OpenShopC2SPayload() implements class_8710 {
	public static final class_8710.class_9154<OpenShopC2SPayload> ID =
			new class_8710.class_9154<>(class_2960.method_60655(EternityShopMod.MOD_ID, "open_shop"));
	public static final class_9139<class_9129, OpenShopC2SPayload> CODEC = class_9139.method_56431(new OpenShopC2SPayload());

	@Override
	public class_8710.class_9154<? extends class_8710> method_56479() {
		return ID;
	}
}
