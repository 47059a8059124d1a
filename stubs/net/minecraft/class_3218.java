package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;

/** Stand-in for net.minecraft.server.world.ServerWorld: the server's world and the entities placed in it. */
public class class_3218 extends class_1937 {
	private final MinecraftServer server;
	public final List<class_1297> entities = new ArrayList<>();

	public class_3218(MinecraftServer server) {
		super(false, server.method_30611());
		this.server = server;
	}

	public class_269 method_14170() {
		return server.method_3845();
	}

	public MinecraftServer method_8503() {
		return server;
	}
}
