package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for net.minecraft.enchantment.Enchantments: the keys of the enchantments the shop sells, and their registry. */
public final class class_1893 {
	/**
	 * Only the keys below exist here; the game also defines others, such as the binding and
	 * vanishing curses, so the registry built from this list lacks them.
	 */
	private static final List<class_5321<class_1887>> KEYS = new ArrayList<>();

	public static final class_5321<class_1887> field_9111 = of("protection");
	public static final class_5321<class_1887> field_9095 = of("fire_protection");
	public static final class_5321<class_1887> field_9129 = of("feather_falling");
	public static final class_5321<class_1887> field_9107 = of("blast_protection");
	public static final class_5321<class_1887> field_9096 = of("projectile_protection");
	public static final class_5321<class_1887> field_9127 = of("respiration");
	public static final class_5321<class_1887> field_9105 = of("aqua_affinity");
	public static final class_5321<class_1887> field_9097 = of("thorns");
	public static final class_5321<class_1887> field_9128 = of("depth_strider");
	public static final class_5321<class_1887> field_9122 = of("frost_walker");
	public static final class_5321<class_1887> field_23071 = of("soul_speed");
	public static final class_5321<class_1887> field_38223 = of("swift_sneak");
	public static final class_5321<class_1887> field_9118 = of("sharpness");
	public static final class_5321<class_1887> field_9123 = of("smite");
	public static final class_5321<class_1887> field_9112 = of("bane_of_arthropods");
	public static final class_5321<class_1887> field_9121 = of("knockback");
	public static final class_5321<class_1887> field_9124 = of("fire_aspect");
	public static final class_5321<class_1887> field_9110 = of("looting");
	public static final class_5321<class_1887> field_9115 = of("sweeping_edge");
	public static final class_5321<class_1887> field_9131 = of("efficiency");
	public static final class_5321<class_1887> field_9099 = of("silk_touch");
	public static final class_5321<class_1887> field_9119 = of("unbreaking");
	public static final class_5321<class_1887> field_9130 = of("fortune");
	public static final class_5321<class_1887> field_9103 = of("power");
	public static final class_5321<class_1887> field_9116 = of("punch");
	public static final class_5321<class_1887> field_9126 = of("flame");
	public static final class_5321<class_1887> field_9125 = of("infinity");
	public static final class_5321<class_1887> field_9114 = of("luck_of_the_sea");
	public static final class_5321<class_1887> field_9100 = of("lure");
	public static final class_5321<class_1887> field_9120 = of("loyalty");
	public static final class_5321<class_1887> field_9106 = of("impaling");
	public static final class_5321<class_1887> field_9104 = of("riptide");
	public static final class_5321<class_1887> field_9117 = of("channeling");
	public static final class_5321<class_1887> field_9108 = of("multishot");
	public static final class_5321<class_1887> field_9098 = of("quick_charge");
	public static final class_5321<class_1887> field_9132 = of("piercing");
	public static final class_5321<class_1887> field_9101 = of("mending");

	private class_1893() {
	}

	private static class_5321<class_1887> of(String path) {
		class_5321<class_1887> key = class_5321.method_29179(class_7924.field_41265, class_2960.method_60654(path));
		KEYS.add(key);
		return key;
	}

	/** A registry with one enchantment for each key, as a world's data packs load it. */
	public static class_2378<class_1887> createRegistry() {
		// Each entry is a bare object here, while the game's enchantments carry data such as their
		// levels, costs and the items they fit.
		class_2378<class_1887> registry = new class_2378<>(null);
		for (class_5321<class_1887> key : KEYS) {
			class_2378.method_39197(registry, key, new class_1887());
		}
		return registry;
	}
}
