package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

/** Stand-in for net.minecraft.nbt.NbtCompound: named int values. */
public final class class_2487 {
	/**
	 * Ints only; the game's compound holds every NBT type.
	 */
	private final Map<String, Integer> values = new LinkedHashMap<>();

	public void method_10569(String key, int value) {
		values.put(key, value);
	}

	public Optional<Integer> method_10550(String key) {
		return Optional.ofNullable(values.get(key));
	}

	@Override
	public String toString() {
		return values.toString();
	}
}
