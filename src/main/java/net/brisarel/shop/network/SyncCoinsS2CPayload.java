/*
 * Sends the balance from server to client under the id sync_coins; the codec pairs write, which
 * puts coins as an int and then openShop as a boolean, with the private buffer constructor.
 */
package net.brisarel.shop.network;

import net.brisarel.shop.EternityShopMod;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/** The player's balance; openShop asks the client to open the shop with it. */
public record SyncCoinsS2CPayload(int coins, boolean openShop) implements class_8710 {
	public static final class_8710.class_9154<SyncCoinsS2CPayload> ID =
			new class_8710.class_9154<>(class_2960.method_60655(EternityShopMod.MOD_ID, "sync_coins"));
	public static final class_9139<class_9129, SyncCoinsS2CPayload> CODEC =
			class_8710.method_56484(SyncCoinsS2CPayload::write, SyncCoinsS2CPayload::new);

	/**
	 * Must read in the order write uses, int then boolean, or each field decodes from the wrong
	 * bytes.
	 */
	private SyncCoinsS2CPayload(class_9129 buf) {
		this(buf.readInt(), buf.readBoolean());
	}

	private void write(class_9129 buf) {
		buf.writeInt(coins);
		buf.writeBoolean(openShop);
	}

	@Override
	public class_8710.class_9154<? extends class_8710> method_56479() {
		return ID;
	}
}
