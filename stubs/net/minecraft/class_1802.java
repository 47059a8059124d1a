package net.minecraft;

import java.util.List;

/**
 * Stand-in for net.minecraft.item.Items: a short list of vanilla items across the shop's categories,
 * registered in this order when the class loads (air first, raw id 0).
 */
public final class class_1802 {
	public static final class_1792 field_8162 = block("air", 64);
	public static final class_1792 field_8077 = block("barrier", 64);
	public static final class_1792 field_8377 = item("diamond_pickaxe", 1);

	static {
		for (String path : List.of("dirt", "cobblestone", "stone", "oak_planks", "oak_log", "glass", "iron_door",
				"stone_button", "coal_ore", "diamond_ore", "torch", "bedrock", "bookshelf", "blast_furnace", "smithing_table",
				"grindstone", "brewing_stand", "smoker", "cartography_table", "stonecutter", "white_wool")) {
			block(path, 64);
		}
		for (String path : List.of("shulker_box", "lime_shulker_box", "yellow_shulker_box", "purple_shulker_box",
				"red_shulker_box")) {
			block(path, 1);
		}
		for (String path : List.of("diamond", "iron_ingot", "redstone", "netherite_ingot", "leather", "wheat",
				"stick", "cow_spawn_egg")) {
			item(path, 64);
		}
		for (String path : List.of("diamond_sword", "iron_helmet", "bow", "fishing_rod", "enchanted_book")) {
			item(path, 1);
		}
		item("ender_pearl", 16);
		item("egg", 16);
		food("bread", 5);
		food("cooked_beef", 8);
		food("golden_apple", 4);
		food("poisonous_potato", 2);
	}

	private class_1802() {
	}

	private static class_1792 register(String path, class_1792 item) {
		return class_2378.method_39197(class_7923.field_41178,
				class_5321.method_29179(class_7924.field_41197, class_2960.method_60654(path)), item);
	}

	/**
	 * Tools, weapons and armour made here get only a max stack size, without the durability or
	 * other components the game gives them.
	 */
	private static class_1792 item(String path, int maxCount) {
		return register(path, new class_1792(new class_1792.class_1793().method_7889(maxCount)));
	}

	private static void food(String path, int nutrition) {
		// Every food shares the same 0.6f here, while in the game their saturation values differ.
		register(path, new class_1792(new class_1792.class_1793().method_57349(class_9334.field_50075, new class_4174(nutrition, 0.6f))));
	}

	private static class_1792 block(String path, int maxCount) {
		class_2248 block = class_2378.method_39197(class_7923.field_41175,
				class_5321.method_29179(class_7924.field_41254, class_2960.method_60654(path)), new class_2248());
		return register(path, new class_1747(block, new class_1792.class_1793().method_7889(maxCount)));
	}
}
