package net.minecraft;

/** Stand-in for net.minecraft.server.network.ServerPlayNetworkHandler. */
public class class_3244 {
	public final class_3222 field_14140;

	public class_3244(class_3222 player) {
		this.field_14140 = player;
	}
}
