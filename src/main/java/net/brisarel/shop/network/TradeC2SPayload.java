/*
 * Gives the trade request the id trade and a codec built from write and the private buffer
 * constructor, which move entryId, amount and sell in that fixed order.
 */
package net.brisarel.shop.network;

import net.brisarel.shop.EternityShopMod;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/** A buy or sell of amount units of the catalog entry entryId, sent by the shop screen. */
public record TradeC2SPayload(int entryId, int amount, boolean sell) implements class_8710 {
	public static final class_8710.class_9154<TradeC2SPayload> ID =
			new class_8710.class_9154<>(class_2960.method_60655(EternityShopMod.MOD_ID, "trade"));
	public static final class_9139<class_9129, TradeC2SPayload> CODEC =
			class_8710.method_56484(TradeC2SPayload::write, TradeC2SPayload::new);

	private TradeC2SPayload(class_9129 buf) {
		this(buf.readInt(), buf.readInt(), buf.readBoolean());
	}

	/**
	 * Both leading fields are ints, so writing them in an order other than the one the constructor
	 * reads would decode without error yet swap the entry id and the amount.
	 */
	private void write(class_9129 buf) {
		buf.writeInt(entryId);
		buf.writeInt(amount);
		buf.writeBoolean(sell);
	}

	@Override
	public class_8710.class_9154<? extends class_8710> method_56479() {
		return ID;
	}
}
