package net.minecraft;

/**
 * Stand-in for net.minecraft.client.network.ClientPlayerEntity: the client's copy of the player. It
 * shares the server player's inventory, as the game keeps the two in sync.
 */
public class class_746 extends class_1657 {
	/** The server player at the other end of this client's connection. */
	public final class_3222 connection;

	public class_746(class_638 world, class_3222 serverPlayer) {
		super(world, serverPlayer.method_5477().getString(), serverPlayer.method_31548());
		this.connection = serverPlayer;
	}
}
