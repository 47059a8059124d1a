package net.minecraft;

/** Stand-in for net.minecraft.network.codec.PacketCodec: writes a value into a buffer and reads it back. */
public interface class_9139<B, V> extends class_9141<B, V> {
	void encode(B buf, V value);

	static <B, V> class_9139<B, V> method_56438(class_9143<B, V> encoder, class_9141<B, V> decoder) {
		return new class_9139<>() {
			@Override
			public V decode(B buf) {
				return decoder.decode(buf);
			}

			@Override
			public void encode(B buf, V value) {
				encoder.encode(value, buf);
			}
		};
	}

	/** PacketCodec.unit: writes nothing and always reads the same value. */
	static <B, V> class_9139<B, V> method_56431(V value) {
		return new class_9139<>() {
			@Override
			public V decode(B buf) {
				return value;
			}

			@Override
			public void encode(B buf, V ignored) {
			}
		};
	}
}
