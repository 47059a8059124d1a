package net.minecraft;

import java.util.ArrayDeque;
import java.util.Queue;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

/** Stand-in for net.minecraft.client.MinecraftClient: player, world, open screen, and a task queue run each tick. */
public class class_310 {
	private static final class_310 INSTANCE = new class_310();

	public class_746 field_1724;
	public class_638 field_1687;
	public class_437 field_1755;
	/** The window's size in GUI pixels. */
	public int width = 640;
	public int height = 360;
	private final Queue<Runnable> tasks = new ArrayDeque<>();

	public static class_310 method_1551() {
		return INSTANCE;
	}

	public void method_1507(class_437 screen) {
		field_1755 = screen;
		if (screen != null) {
			screen.method_25423(this, width, height);
		}
	}

	/** Queues a task for the client thread's next tick. */
	public void execute(Runnable task) {
		tasks.add(task);
	}

	/** One tick: the queued tasks, then the end-of-tick event. */
	public void tick() {
		for (Runnable task; (task = tasks.poll()) != null; ) {
			task.run();
		}
		ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
	}
}
