package net.minecraft.server;

import java.util.ArrayDeque;
import java.util.Map;
import java.util.Queue;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1893;
import net.minecraft.class_2170;
import net.minecraft.class_269;
import net.minecraft.class_3218;
import net.minecraft.class_3324;
import net.minecraft.class_5455;
import net.minecraft.class_7924;

/** Stand-in for the integrated server: one world, its players, scoreboard and commands, and a task queue run each tick. */
public class MinecraftServer {
	private final class_5455 registryManager = new class_5455(Map.of(class_7924.field_41265, class_1893.createRegistry()));
	private final class_269 scoreboard = new class_269();
	private final class_3324 playerManager = new class_3324();
	private final Queue<Runnable> tasks = new ArrayDeque<>();
	private final class_3218 overworld;
	private final class_2170 commandManager;

	public MinecraftServer() {
		this.overworld = new class_3218(this);
		this.commandManager = new class_2170();
	}

	public class_5455 method_30611() {
		return registryManager;
	}

	public class_269 method_3845() {
		return scoreboard;
	}

	public class_3324 method_3760() {
		return playerManager;
	}

	public class_2170 method_3734() {
		return commandManager;
	}

	public class_3218 method_30002() {
		return overworld;
	}

	/** Queues a task for the server thread's next tick. */
	public void execute(Runnable task) {
		tasks.add(task);
	}

	/** One tick: the queued tasks, then the end-of-tick event. */
	public void tick() {
		for (Runnable task; (task = tasks.poll()) != null; ) {
			task.run();
		}
		ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
	}
}
