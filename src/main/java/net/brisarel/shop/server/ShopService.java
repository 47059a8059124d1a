/*
 * Runs a server-side shop whose currency is a per-player score in the oneblock.coins scoreboard
 * objective. Every coin read or write goes through ensureObjective, which creates the objective on
 * first use, and every write goes through setCoins, which ends by pushing the new balance to the
 * client. buy and sell look up a catalog entry, clamp the quantity and move coins, then add or
 * remove inventory items. deliver picks how a bought entry is handed over from its special code: a
 * villager summon command, a mystery box, a multi-tool, an enchanted single item or plain stacks.
 * Chat messages and a sound report each outcome to the player.
 */
package net.brisarel.shop.server;

import net.brisarel.shop.ShopCatalog;
import net.brisarel.shop.network.SyncCoinsS2CPayload;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_1893;
import net.minecraft.class_2168;
import net.minecraft.class_2378;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_266;
import net.minecraft.class_269;
import net.minecraft.class_274;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_9014;
import net.minecraft.class_9279;
import net.minecraft.class_9304;
import net.minecraft.class_9334;
import net.minecraft.server.MinecraftServer;

/** Economía + entrega de artículos en el servidor. Moneda = scoreboard oneblock.coins. */
public final class ShopService {

	/**
	 * The objective name is used both to look the objective up and to create it, so the two can
	 * never disagree.
	 */
	public static final String COINS_OBJECTIVE = "oneblock.coins";

	/**
	 * Holds only static methods and is never instantiated.
	 */
	private ShopService() {
	}

	private static class_269 scoreboard(class_3222 player) {
		return player.method_51469().method_14170();
	}

	/**
	 * The objective is created lazily here, so getCoins and setCoins work even before anything
	 * else has set up the scoreboard; later calls find the existing one and skip creation.
	 */
	public static class_266 ensureObjective(class_3222 player) {
		class_269 sb = scoreboard(player);
		class_266 objective = sb.method_1170(COINS_OBJECTIVE);
		if (objective == null) {
			objective = sb.method_1168(
					COINS_OBJECTIVE,
					class_274.field_1468,
					class_2561.method_43470("Monedas OB"),
					class_274.class_275.field_1472,
					true,
					null);
		}
		return objective;
	}

	public static int getCoins(class_3222 player) {
		class_266 objective = ensureObjective(player);
		class_9014 score = scoreboard(player).method_1180(player, objective);
		// A score that was set negative elsewhere reads as 0, so callers never see a negative
		// balance.
		return Math.max(0, score.method_55409());
	}

	public static void setCoins(class_3222 player, int value) {
		class_266 objective = ensureObjective(player);
		// Negative values are stored as 0, and the sync afterwards keeps the client display in
		// step with the stored score.
		scoreboard(player).method_1180(player, objective).method_55410(Math.max(0, value));
		syncCoins(player);
	}

	/**
	 * The clamp happens before storing: with 10 coins and delta -25, next is max(0, -15) = 0, and
	 * 0 is both stored and returned.
	 */
	public static int addCoins(class_3222 player, int delta) {
		int next = Math.max(0, getCoins(player) + delta);
		setCoins(player, next);
		return next;
	}

	public static void syncCoins(class_3222 player) {
		syncCoins(player, false);
	}

	/**
	 * Returns silently when the client cannot receive the payload, so a player without the client
	 * side still has a working balance, just no pushed update; openShop is passed through
	 * unchanged in the payload.
	 */
	public static void syncCoins(class_3222 player, boolean openShop) {
		if (!ServerPlayNetworking.canSend(player, SyncCoinsS2CPayload.ID)) {
			return;
		}
		ServerPlayNetworking.send(player, new SyncCoinsS2CPayload(getCoins(player), openShop));
	}

	public static void buy(class_3222 player, int entryId, int amount) {
		ShopCatalog.Entry entry = ShopCatalog.get(entryId);
		if (entry == null) {
			player.method_7353(class_2561.method_43470("[Tienda] ").method_27692(class_124.field_1061)
					.method_10852(class_2561.method_43470("Item desconocido.").method_27692(class_124.field_1080)), false);
			return;
		}
		// Buy-only entries always give exactly 1 regardless of the request; others are clamped to
		// 1..64, so amount 100 gives 64 and amount 0 or -5 gives 1.
		int qty = entry.buyOnly() ? 1 : Math.max(1, Math.min(amount, 64));
		int totalCost = entry.buyPrice() * qty;
		int coins = getCoins(player);
		// Nothing is charged or delivered on this path; the message shows the full cost for the
		// clamped quantity, e.g. price 12 times qty 5 shows 60.
		if (coins < totalCost) {
			player.method_7353(class_2561.method_43470("[Tienda] ").method_27692(class_124.field_1061)
					.method_10852(class_2561.method_43470("Necesitas " + totalCost + " monedas.").method_27692(class_124.field_1080)), false);
			return;
		}

		// Coins are taken first and delivery follows; deliver can return without adding an item
		// when the entry's item does not resolve.
		setCoins(player, coins - totalCost);
		deliver(player, entry, qty);
		player.method_7353(class_2561.method_43470("[Tienda] ").method_27692(class_124.field_1060)
				.method_10852(class_2561.method_43470("Compra: " + entry.name() + " x" + qty).method_27692(class_124.field_1068)), false);
		player.method_51469().method_8396(null, player.method_24515(), class_3417.field_14815,
				class_3419.field_15248, 1f, 1f);
	}

	/**
	 * Mirrors buy, but rejects buy-only entries and requires the player to hold at least the
	 * clamped quantity before anything is removed.
	 */
	public static void sell(class_3222 player, int entryId, int amount) {
		ShopCatalog.Entry entry = ShopCatalog.get(entryId);
		if (entry == null) {
			player.method_7353(class_2561.method_43470("[Tienda] ").method_27692(class_124.field_1061)
					.method_10852(class_2561.method_43470("Item desconocido.").method_27692(class_124.field_1080)), false);
			return;
		}
		if (entry.buyOnly()) {
			player.method_7353(class_2561.method_43470("[Tienda] ").method_27692(class_124.field_1061)
					.method_10852(class_2561.method_43470("Este articulo no se puede vender.").method_27692(class_124.field_1080)), false);
			return;
		}
		int qty = Math.max(1, Math.min(amount, 64));
		// Resolution is checked here because selling must count real inventory items, and the
		// fallback item from resolveItem marks an id that could not be resolved.
		class_1792 item = resolveItem(entry);
		if (item == class_1802.field_8162) {
			player.method_7353(class_2561.method_43470("[Tienda] ").method_27692(class_124.field_1061)
					.method_10852(class_2561.method_43470("Item invalido.").method_27692(class_124.field_1080)), false);
			return;
		}
		int owned = countItems(player, item);
		if (owned < qty) {
			player.method_7353(class_2561.method_43470("[Tienda] ").method_27692(class_124.field_1061)
					.method_10852(class_2561.method_43470("No tienes suficientes (" + owned + "/" + qty + ").").method_27692(class_124.field_1080)), false);
			return;
		}
		// removeItems runs only after the count check, so it always finds enough items; the gain
		// is then price times quantity, e.g. sellPrice 3 and qty 10 adds 30.
		removeItems(player, item, qty);
		int gain = entry.sellPrice() * qty;
		setCoins(player, getCoins(player) + gain);
		player.method_7353(class_2561.method_43470("[Tienda] ").method_27692(class_124.field_1060)
				.method_10852(class_2561.method_43470("Venta: " + entry.name() + " x" + qty + " (+" + gain + ")").method_27692(class_124.field_1068)), false);
		player.method_51469().method_8396(null, player.method_24515(), class_3417.field_14627,
				class_3419.field_15248, 0.8f, 1.2f);
	}

	/**
	 * Catalog ids are always looked up in the minecraft namespace; any exception while building
	 * the id or looking it up yields the fallback item that callers compare against.
	 */
	private static class_1792 resolveItem(ShopCatalog.Entry entry) {
		try {
			return class_7923.field_41178.method_63535(class_2960.method_60655("minecraft", entry.itemId()));
		} catch (Exception ignored) {
			return class_1802.field_8162;
		}
	}

	/**
	 * Sums the counts of every matching stack across all slot indexes the inventory reports, so
	 * items split over several slots add up.
	 */
	private static int countItems(class_3222 player, class_1792 item) {
		int count = 0;
		for (int i = 0; i < player.method_31548().method_5439(); i++) {
			class_1799 stack = player.method_31548().method_5438(i);
			if (stack.method_31574(item)) {
				count += stack.method_7947();
			}
		}
		return count;
	}

	/**
	 * Walks the slots in order and shrinks matching stacks until the amount is taken, stopping
	 * early once done; e.g. slots holding 10 and 64 with amount 20 end as 0 and 54.
	 */
	private static void removeItems(class_3222 player, class_1792 item, int amount) {
		int remaining = amount;
		for (int i = 0; i < player.method_31548().method_5439() && remaining > 0; i++) {
			class_1799 stack = player.method_31548().method_5438(i);
			if (stack.method_31574(item)) {
				int take = Math.min(remaining, stack.method_7947());
				stack.method_7934(take);
				remaining -= take;
			}
		}
	}

	private static void giveItems(class_3222 player, class_1792 item, int amount) {
		// The per-chunk size is floored at 1 so the loop always makes progress; with a reported
		// value of 16, amount 40 is added as 16, 16 and 8.
		int max = Math.max(1, item.method_7882());
		int remaining = amount;
		while (remaining > 0) {
			int chunk = Math.min(max, remaining);
			player.method_31548().method_7398(new class_1799(item, chunk));
			remaining -= chunk;
		}
	}

	/**
	 * The order of the checks matters: villager and mystery-box codes are matched by prefix and
	 * the multi-tool by exact name, all before the item is resolved, so those entries never need a
	 * resolvable plain item.
	 */
	private static void deliver(class_3222 player, ShopCatalog.Entry entry, int amount) {
		String special = entry.special();

		if (special != null && special.startsWith("VILLAGER_")) {
			runAs(player, villagerCommand(special));
			return;
		}
		if (special != null && special.startsWith("MBOX")) {
			giveMysteryBox(player, special, entry);
			return;
		}
		if ("MULTI_TOOL".equals(special)) {
			giveMultiTool(player);
			return;
		}

		class_1792 item = resolveItem(entry);
		if (item == class_1802.field_8162) {
			return;
		}

		// Any other code except NONE produces exactly one item and ignores amount; codes unknown
		// to applySpecial still give one unenchanted item.
		if (special != null && !special.equals("NONE")) {
			class_1799 single = new class_1799(item, 1);
			applySpecial(player, single, special);
			// Only BOOK_ codes get the entry name attached under component field_49631, styled
			// with field_1075.
			if (special.startsWith("BOOK_")) {
				single.method_57379(class_9334.field_49631,
						class_2561.method_43470(entry.name()).method_27692(class_124.field_1075));
			}
			player.method_31548().method_7398(single);
			return;
		}

		giveItems(player, item, amount);
	}

	/**
	 * Falls back to item field_8377 unless the registry contains eternitymultitool:multitool, so
	 * this works with or without that item being registered.
	 */
	private static void giveMultiTool(class_3222 player) {
		class_1792 base = class_1802.field_8377;
		class_2960 multiId = class_2960.method_60655("eternitymultitool", "multitool");
		if (class_7923.field_41178.method_10250(multiId)) {
			base = class_7923.field_41178.method_63535(multiId);
		}
		class_1799 stack = new class_1799(base, 1);
		class_2378<class_1887> enchants = player.method_56673().method_30530(class_7924.field_41265);
		// enchant builds on the stack's current enchantments, so the second call keeps the level-4
		// enchantment added by the first.
		enchant(stack, enchants, class_1893.field_9131, 4);
		enchant(stack, enchants, class_1893.field_9119, 3);
		stack.method_57379(class_9334.field_49631, class_2561.method_43470("Paxel OB").method_27692(class_124.field_1065));
		player.method_31548().method_7398(stack);
	}

	/**
	 * Each BOOK_ code maps to one enchantment key and a fixed level applied through enchantBook;
	 * codes not listed fall to the default branch and leave the stack unchanged.
	 */
	private static void applySpecial(class_3222 player, class_1799 stack, String special) {
		if (special == null || special.equals("NONE")) {
			return;
		}
		class_2378<class_1887> enchants = player.method_56673().method_30530(class_7924.field_41265);
		switch (special) {
			case "BOOK_EFF5" -> enchantBook(stack, enchants, class_1893.field_9131, 5);
			case "BOOK_FORTUNE3" -> enchantBook(stack, enchants, class_1893.field_9130, 3);
			case "BOOK_SILK" -> enchantBook(stack, enchants, class_1893.field_9099, 1);
			case "BOOK_UNB3" -> enchantBook(stack, enchants, class_1893.field_9119, 3);
			case "BOOK_MENDING" -> enchantBook(stack, enchants, class_1893.field_9101, 1);
			case "BOOK_SHARP5" -> enchantBook(stack, enchants, class_1893.field_9118, 5);
			case "BOOK_SMITE5" -> enchantBook(stack, enchants, class_1893.field_9123, 5);
			case "BOOK_BANE5" -> enchantBook(stack, enchants, class_1893.field_9112, 5);
			case "BOOK_KB2" -> enchantBook(stack, enchants, class_1893.field_9121, 2);
			case "BOOK_FA2" -> enchantBook(stack, enchants, class_1893.field_9124, 2);
			case "BOOK_LOOT3" -> enchantBook(stack, enchants, class_1893.field_9110, 3);
			case "BOOK_SWEEP3" -> enchantBook(stack, enchants, class_1893.field_9115, 3);
			case "BOOK_PROT4" -> enchantBook(stack, enchants, class_1893.field_9111, 4);
			case "BOOK_FPROT4" -> enchantBook(stack, enchants, class_1893.field_9095, 4);
			case "BOOK_BPROT4" -> enchantBook(stack, enchants, class_1893.field_9107, 4);
			case "BOOK_PPROT4" -> enchantBook(stack, enchants, class_1893.field_9096, 4);
			case "BOOK_FF4" -> enchantBook(stack, enchants, class_1893.field_9129, 4);
			case "BOOK_RESP3" -> enchantBook(stack, enchants, class_1893.field_9127, 3);
			case "BOOK_AQUA" -> enchantBook(stack, enchants, class_1893.field_9105, 1);
			case "BOOK_THORNS3" -> enchantBook(stack, enchants, class_1893.field_9097, 3);
			case "BOOK_DS3" -> enchantBook(stack, enchants, class_1893.field_9128, 3);
			case "BOOK_FW2" -> enchantBook(stack, enchants, class_1893.field_9122, 2);
			case "BOOK_SS3" -> enchantBook(stack, enchants, class_1893.field_23071, 3);
			case "BOOK_SNEAK3" -> enchantBook(stack, enchants, class_1893.field_38223, 3);
			case "BOOK_POWER5" -> enchantBook(stack, enchants, class_1893.field_9103, 5);
			case "BOOK_PUNCH2" -> enchantBook(stack, enchants, class_1893.field_9116, 2);
			case "BOOK_FLAME" -> enchantBook(stack, enchants, class_1893.field_9126, 1);
			case "BOOK_INFINITY" -> enchantBook(stack, enchants, class_1893.field_9125, 1);
			case "BOOK_MULTI" -> enchantBook(stack, enchants, class_1893.field_9108, 1);
			case "BOOK_PIERCE4" -> enchantBook(stack, enchants, class_1893.field_9132, 4);
			case "BOOK_QC3" -> enchantBook(stack, enchants, class_1893.field_9098, 3);
			case "BOOK_LOYAL3" -> enchantBook(stack, enchants, class_1893.field_9120, 3);
			case "BOOK_IMP5" -> enchantBook(stack, enchants, class_1893.field_9106, 5);
			case "BOOK_RIPTIDE3" -> enchantBook(stack, enchants, class_1893.field_9104, 3);
			case "BOOK_CHANNEL" -> enchantBook(stack, enchants, class_1893.field_9117, 1);
			case "BOOK_LUCK3" -> enchantBook(stack, enchants, class_1893.field_9114, 3);
			case "BOOK_LURE3" -> enchantBook(stack, enchants, class_1893.field_9100, 3);
			default -> {
			}
		}
	}

	/**
	 * An enchantment key missing from the registry makes this a silent no-op; otherwise the
	 * existing component, or field_49385 when absent, is copied into a builder, extended with the
	 * entry at the given level and written back.
	 */
	private static void enchant(class_1799 stack, class_2378<class_1887> registry, class_5321<class_1887> key, int level) {
		var entry = registry.method_10223(key.method_29177()).orElse(null);
		if (entry == null) {
			return;
		}
		// Enchantments are stored as an ItemEnchantmentsComponent.
		class_9304.class_9305 builder = new class_9304.class_9305(
				stack.method_58695(class_9334.field_49633, class_9304.field_49385));
		builder.method_57547(entry, level);
		stack.method_57379(class_9334.field_49633, builder.method_57549());
	}

	/**
	 * Identical to enchant except for the component it reads and writes.
	 */
	private static void enchantBook(class_1799 stack, class_2378<class_1887> registry, class_5321<class_1887> key, int level) {
		var entry = registry.method_10223(key.method_29177()).orElse(null);
		if (entry == null) {
			return;
		}
		// Books keep their enchantments in the stored-enchantments component.
		class_9304.class_9305 builder = new class_9304.class_9305(
				stack.method_58695(class_9334.field_49643, class_9304.field_49385));
		builder.method_57547(entry, level);
		stack.method_57379(class_9334.field_49643, builder.method_57549());
	}

	/**
	 * The item is used as resolved without a fallback check, so an unresolvable id still produces
	 * a box from the fallback item.
	 */
	private static void giveMysteryBox(class_3222 player, String special, ShopCatalog.Entry entry) {
		class_1792 item = resolveItem(entry);
		class_1799 box = new class_1799(item, 1);
		// Only exact MBOX1 to MBOX3 get tiers 1 to 3; any other code starting with MBOX, such as
		// MBOX or MBOX9, becomes tier 4 and gets the field_1061 colour.
		int tier = switch (special) {
			case "MBOX1" -> 1;
			case "MBOX2" -> 2;
			case "MBOX3" -> 3;
			default -> 4;
		};
		class_124 color = switch (tier) {
			case 1 -> class_124.field_1060;
			case 2 -> class_124.field_1054;
			case 3 -> class_124.field_1076;
			default -> class_124.field_1061;
		};
		// The mystery-box tier rides in the custom data (NBT) component.
		box.method_57379(class_9334.field_49631, class_2561.method_43470("Mystery Box T" + tier).method_27692(color));
		class_2487 custom = new class_2487();
		// The tier is stored as an int under oneblock_mystery, and the displayed name carries the
		// same number, e.g. Mystery Box T2.
		custom.method_10569("oneblock_mystery", tier);
		box.method_57379(class_9334.field_49628, class_9279.method_57456(custom));
		player.method_31548().method_7398(box);
	}

	/**
	 * Each code maps to a profession id, a display name and a colour; an unrecognised VILLAGER_
	 * code summons the same villager as VILLAGER_NONE.
	 */
	private static String villagerCommand(String special) {
		return switch (special) {
			case "VILLAGER_NONE" -> summonVillager("none", "Sin profesion", "gray");
			case "VILLAGER_NITWIT" -> summonVillager("nitwit", "Nitwit", "dark_green");
			case "VILLAGER_FARMER" -> summonVillager("farmer", "Granjero", "green");
			case "VILLAGER_LIBRARIAN" -> summonVillager("librarian", "Librero", "aqua");
			case "VILLAGER_ARMORER" -> summonVillager("armorer", "Armero", "gray");
			case "VILLAGER_TOOL" -> summonVillager("toolsmith", "Herramientas", "yellow");
			case "VILLAGER_WEAPON" -> summonVillager("weaponsmith", "Armas", "gold");
			case "VILLAGER_CLERIC" -> summonVillager("cleric", "Clerigo", "light_purple");
			case "VILLAGER_FLETCHER" -> summonVillager("fletcher", "Flechero", "white");
			case "VILLAGER_BUTCHER" -> summonVillager("butcher", "Carnicero", "red");
			case "VILLAGER_FISH" -> summonVillager("fisherman", "Pescador", "blue");
			case "VILLAGER_CARTO" -> summonVillager("cartographer", "Cartografo", "dark_aqua");
			case "VILLAGER_LEATHER" -> summonVillager("leatherworker", "Peletero", "gold");
			case "VILLAGER_MASON" -> summonVillager("mason", "Albanil", "dark_gray");
			case "VILLAGER_SHEPHERD" -> summonVillager("shepherd", "Pastor", "white");
			default -> summonVillager("none", "Sin profesion", "gray");
		};
	}

	/**
	 * Builds a summon command for a level-1 plains villager 1.5 blocks along x from the command
	 * source, kept by PersistenceRequired; e.g. farmer, Granjero, green gives the name JSON
	 * {"text":"Granjero OB","color":"green"}.
	 */
	private static String summonVillager(String profession, String name, String color) {
		return "summon villager ~1.5 ~ ~ {VillagerData:{profession:\"minecraft:" + profession
				+ "\",level:1,type:\"minecraft:plains\"},PersistenceRequired:1b,CustomName:'{\"text\":\""
				+ name + " OB\",\"color\":\"" + color + "\"}'}";
	}

	/**
	 * Returns without running anything when no server is reachable from the player; the relative
	 * coordinates in the command resolve against this player-derived source.
	 */
	private static void runAs(class_3222 player, String command) {
		MinecraftServer server = player.method_51469().method_8503();
		if (server == null) {
			return;
		}
		// Run the command as the player with permission level 2.
		class_2168 source = player.method_64396().method_9206(2).method_9217();
		try {
			// Any exception from parsing or running the command is swallowed, so a failed summon
			// sends the player no message.
			server.method_3734().method_9235().execute(command, source);
		} catch (Exception ignored) {
		}
	}
}
