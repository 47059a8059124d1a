package net.minecraft;

/** Stand-in for net.minecraft.network.codec.ValueFirstEncoder. */
@FunctionalInterface
public interface class_9143<B, T> {
	void encode(T value, B buf);
}
