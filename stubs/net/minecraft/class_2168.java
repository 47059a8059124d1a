package net.minecraft;

import java.util.function.Supplier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.server.MinecraftServer;

/** Stand-in for net.minecraft.server.command.ServerCommandSource: who runs a command, where, and at which level. */
public record class_2168(MinecraftServer server, class_3218 world, class_3222 player, double x, double y, double z,
		int level, boolean silent) {
	public boolean method_9259(int required) {
		return level >= required;
	}

	public class_2168 method_9206(int newLevel) {
		return new class_2168(server, world, player, x, y, z, newLevel, silent);
	}

	public class_2168 method_9217() {
		return new class_2168(server, world, player, x, y, z, level, true);
	}

	public class_3222 method_9207() throws CommandSyntaxException {
		if (player == null) {
			throw new CommandSyntaxException("A player is required to run this command here");
		}
		return player;
	}

	public MinecraftServer method_9211() {
		return server;
	}

	public class_3218 method_9225() {
		return world;
	}

	/** Feedback goes to the player's chat unless the source is silent. */
	public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
		// broadcastToOps is ignored here; in the game this feedback can also reach other operators
		// and the server log.
		if (!silent && player != null) {
			player.method_7353(feedback.get(), false);
		}
	}

	public void method_9213(class_2561 message) {
		if (!silent && player != null) {
			player.method_7353(class_2561.method_43470("").method_10852(message).method_27692(class_124.field_1061), false);
		}
	}
}
