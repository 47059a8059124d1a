package net.minecraft;

/** Stand-in for net.minecraft.network.codec.PacketDecoder. */
@FunctionalInterface
public interface class_9141<B, T> {
	T decode(B buf);
}
