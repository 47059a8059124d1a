package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/** Stand-in for Fabric API's PayloadTypeRegistry: the codec of each payload id, for each direction. */
public final class PayloadTypeRegistry<B extends class_2540> {
	private static final PayloadTypeRegistry<class_9129> PLAY_C2S = new PayloadTypeRegistry<>();
	private static final PayloadTypeRegistry<class_9129> PLAY_S2C = new PayloadTypeRegistry<>();

	private final Map<class_2960, class_9139<? super B, ? extends class_8710>> codecs = new HashMap<>();

	private PayloadTypeRegistry() {
	}

	/**
	 * Fabric API also has configurationC2S and configurationS2C registries, which are absent here.
	 */
	public static PayloadTypeRegistry<class_9129> playC2S() {
		return PLAY_C2S;
	}

	public static PayloadTypeRegistry<class_9129> playS2C() {
		return PLAY_S2C;
	}

	/**
	 * Fabric API's register returns the payload type it made; this one returns nothing.
	 */
	public <T extends class_8710> void register(class_8710.class_9154<T> id, class_9139<? super B, T> codec) {
		if (codecs.putIfAbsent(id.comp_2242(), codec) != null) {
			throw new IllegalArgumentException("Packet type " + id.comp_2242() + " is already registered!");
		}
	}

	/** Stand-in only: the payload as the other side reads it, written and read through its codec. */
	@SuppressWarnings("unchecked")
	public static class_8710 transfer(PayloadTypeRegistry<class_9129> direction, class_8710 payload) {
		class_2960 id = payload.method_56479().comp_2242();
		class_9139<class_9129, class_8710> codec = (class_9139<class_9129, class_8710>) (class_9139<?, ?>) direction.codecs.get(id);
		if (codec == null) {
			throw new IllegalArgumentException("Payload type " + id + " is not registered");
		}
		class_9129 buf = new class_9129();
		codec.encode(buf, payload);
		class_8710 read = codec.decode(buf);
		if (buf.readableBytes() > 0) {
			throw new IllegalStateException("Payload " + id + " left " + buf.readableBytes() + " bytes unread");
		}
		return read;
	}
}
