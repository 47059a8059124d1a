package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for net.minecraft.item.ItemStack: an item, a count and the stack's own data components. */
public final class class_1799 {
	public static final class_1799 field_8037 = new class_1799(class_1802.field_8162, 0);

	private final class_1792 item;
	private int count;
	private final Map<class_9331<?>, Object> components = new HashMap<>();

	public class_1799(class_1935 item) {
		this(item, 1);
	}

	public class_1799(class_1935 item, int count) {
		this.item = item.method_8389();
		this.count = count;
	}

	public boolean method_7960() {
		return item == class_1802.field_8162 || count <= 0;
	}

	public class_1792 method_7909() {
		return method_7960() ? class_1802.field_8162 : item;
	}

	public int method_7947() {
		return method_7960() ? 0 : count;
	}

	public boolean method_31574(class_1792 other) {
		return method_7909() == other;
	}

	public void method_7934(int amount) {
		count -= amount;
	}

	/** ItemStack.split: takes up to amount items off this stack into a new one with the same components. */
	public class_1799 method_7971(int amount) {
		class_1799 taken = new class_1799(item, Math.min(amount, method_7947()));
		taken.components.putAll(components);
		method_7934(taken.count);
		return taken;
	}

	/** The custom name, else the item's id. */
	public class_2561 method_7964() {
		class_2561 name = method_58694(class_9334.field_49631);
		return name != null ? name : class_2561.method_43470(item.toString());
	}

	@SuppressWarnings("unchecked")
	public <T> T method_58694(class_9331<? extends T> type) {
		return (T) components.get(type);
	}

	public <T> T method_58695(class_9331<? extends T> type, T fallback) {
		T value = method_58694(type);
		return value != null ? value : fallback;
	}

	@SuppressWarnings("unchecked")
	public <T> T method_57379(class_9331<T> type, T value) {
		return (T) (value == null ? components.remove(type) : components.put(type, value));
	}

	/** ItemStack.areItemsAndComponentsEqual: whether the two stacks may merge. */
	public static boolean method_31577(class_1799 a, class_1799 b) {
		return a.item == b.item && a.components.equals(b.components);
	}
}
