package net.minecraft;

import java.util.Map;

/** Stand-in for net.minecraft.component.ComponentMap: an item's default data components. */
public final class class_9323 {
	private final Map<class_9331<?>, Object> values;

	public class_9323(Map<class_9331<?>, Object> values) {
		this.values = Map.copyOf(values);
	}

	public boolean method_57832(class_9331<?> type) {
		return values.containsKey(type);
	}
}
