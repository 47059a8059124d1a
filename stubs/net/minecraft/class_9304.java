package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for ItemEnchantmentsComponent: a level for each enchantment. */
public final class class_9304 {
	public static final class_9304 field_49385 = new class_9304(Map.of());

	private final Map<class_6880<class_1887>, Integer> levels;

	private class_9304(Map<class_6880<class_1887>, Integer> levels) {
		this.levels = levels;
	}

	/** ItemEnchantmentsComponent.getLevel: 0 where the enchantment is absent. */
	public int method_57536(class_6880<class_1887> enchantment) {
		return levels.getOrDefault(enchantment, 0);
	}

	@Override
	public String toString() {
		// Prints just the level map, unlike the game's component, whose text wraps the map in
		// ItemEnchantments{enchantments=...}.
		return levels.toString();
	}

	/** Stand-in for ItemEnchantmentsComponent.Builder. */
	public static final class class_9305 {
		private final Map<class_6880<class_1887>, Integer> levels;

		public class_9305(class_9304 base) {
			this.levels = new LinkedHashMap<>(base.levels);
		}

		public void method_57547(class_6880<class_1887> enchantment, int level) {
			if (level <= 0) {
				levels.remove(enchantment);
			} else {
				levels.put(enchantment, Math.min(level, 255));
			}
		}

		public class_9304 method_57549() {
			return new class_9304(Map.copyOf(levels));
		}
	}
}
