package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for net.minecraft.item.Item: a max stack size, default data components and the use action. */
public class class_1792 implements class_1935 {
	private final int maxCount;
	private final class_9323 components;

	public class_1792(class_1793 settings) {
		this.maxCount = settings.maxCount;
		this.components = new class_9323(settings.components);
	}

	public int method_7882() {
		return maxCount;
	}

	public class_9323 method_57347() {
		return components;
	}

	@Override
	public class_1792 method_8389() {
		return this;
	}

	/** Item.use: an ordinary item does nothing. */
	public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
		return class_1269.field_5811;
	}

	@Override
	public String toString() {
		return String.valueOf(class_7923.field_41178.method_10221(this));
	}

	/** Stand-in for Item.Settings. */
	public static class class_1793 {
		private int maxCount = 64;
		private final Map<class_9331<?>, Object> components = new HashMap<>();

		public class_1793 method_7889(int maxCount) {
			this.maxCount = maxCount;
			return this;
		}

		/** The key names the item for translations and models, which this stand-in does not have. */
		public class_1793 method_63686(class_5321<class_1792> key) {
			return this;
		}

		public <T> class_1793 method_57349(class_9331<T> type, T value) {
			components.put(type, value);
			return this;
		}
	}
}
