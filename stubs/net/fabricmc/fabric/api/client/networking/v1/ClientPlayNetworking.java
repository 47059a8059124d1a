package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_746;
import net.minecraft.class_8710;

/** Stand-in for Fabric API's ClientPlayNetworking: sends to the server player at the other end of the client's connection. */
public final class ClientPlayNetworking {
	private static final Map<class_2960, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

	private ClientPlayNetworking() {
	}

	public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
		return RECEIVERS.putIfAbsent(type.comp_2242(), handler) == null;
	}

	/** True only where the server registered a receiver for this id. */
	public static boolean canSend(class_8710.class_9154<?> type) {
		return ServerPlayNetworking.hasReceiver(type);
	}

	public static void send(class_8710 payload) {
		class_746 player = class_310.method_1551().field_1724;
		if (player == null) {
			throw new IllegalStateException("Cannot send packets when not in game!");
		}
		ServerPlayNetworking.receive(player.connection, PayloadTypeRegistry.transfer(PayloadTypeRegistry.playC2S(), payload));
	}

	/** Stand-in only: whether the client registered a receiver for this id. */
	public static boolean hasReceiver(class_8710.class_9154<?> type) {
		return RECEIVERS.containsKey(type.comp_2242());
	}

	/** Stand-in only: a payload from the server reaches its receiver. */
	@SuppressWarnings("unchecked")
	public static void receive(class_8710 payload) {
		PlayPayloadHandler<class_8710> handler = (PlayPayloadHandler<class_8710>) RECEIVERS.get(payload.method_56479().comp_2242());
		if (handler != null) {
			class_310 client = class_310.method_1551();
			handler.receive(payload, new Context(client, client.field_1724));
		}
	}

	@FunctionalInterface
	public interface PlayPayloadHandler<T extends class_8710> {
		void receive(T payload, Context context);
	}

	public record Context(class_310 client, class_746 player) {
	}
}
