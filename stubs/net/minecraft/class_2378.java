package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * Stand-in for net.minecraft.registry.Registry (and its defaulted form): values by id, raw ids in
 * registration order, and a default value for unknown ids where one is named.
 */
public class class_2378<T> implements Iterable<T> {
	private final List<T> byRawId = new ArrayList<>();
	private final Map<T, class_2960> ids = new IdentityHashMap<>();
	private final Map<class_2960, class_6880.class_6883<T>> byId = new HashMap<>();
	private final class_2960 defaultId;

	/** defaultId is the value that get falls back to, or null for none. */
	public class_2378(class_2960 defaultId) {
		this.defaultId = defaultId;
	}

	public static <V, T extends V> T method_39197(class_2378<V> registry, class_5321<V> key, T value) {
		class_2960 id = key.method_29177();
		if (registry.byId.containsKey(id)) {
			throw new IllegalStateException("Adding duplicate key '" + id + "' to registry");
		}
		registry.byId.put(id, new class_6880.class_6883<>(id, value));
		registry.ids.put(value, id);
		registry.byRawId.add(value);
		return value;
	}

	public class_2960 method_10221(T value) {
		return ids.get(value);
	}

	public int method_10206(T value) {
		return byRawId.indexOf(value);
	}

	public Optional<class_6880.class_6883<T>> method_10223(class_2960 id) {
		return Optional.ofNullable(byId.get(id));
	}

	public boolean method_10250(class_2960 id) {
		return byId.containsKey(id);
	}

	public T method_63535(class_2960 id) {
		class_6880.class_6883<T> entry = byId.containsKey(id) ? byId.get(id) : byId.get(defaultId);
		return entry == null ? null : entry.comp_349();
	}

	@Override
	public Iterator<T> iterator() {
		return Collections.unmodifiableList(byRawId).iterator();
	}
}
