package net.minecraft;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;

/**
 * Stand-in for net.minecraft.server.command.CommandManager: a Brigadier dispatcher holding the
 * vanilla summon command (level 2) and whatever the mods register through Fabric's callback.
 */
public class class_2170 {
	private static final Pattern CUSTOM_NAME = Pattern.compile("CustomName:'\\{\"text\":\"([^\"]*)\"");
	private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

	public class_2170() {
		// Each coordinate is read as raw text up to the next space and parsed only when the
		// command runs, so a bad number fails at that point; the game reads x y z as one argument
		// and also accepts ^ local coordinates.
		ArgumentType<String> coordinate = reader -> {
			int start = reader.getCursor();
			while (reader.canRead() && reader.peek() != ' ') {
				reader.skip();
			}
			return reader.getString().substring(start, reader.getCursor());
		};
		dispatcher.register(method_9247("summon").requires(source -> source.method_9259(2))
				.then(method_9244("entity", StringArgumentType.word())
						.then(method_9244("x", coordinate).then(method_9244("y", coordinate).then(method_9244("z", coordinate)
								.executes(context -> summon(context, ""))
								.then(method_9244("nbt", StringArgumentType.greedyString())
										.executes(context -> summon(context, StringArgumentType.getString(context, "nbt")))))))));
		// Mods are always told the environment is integrated here, as in single-player.
		CommandRegistrationCallback.EVENT.invoker().register(dispatcher, new class_7157() {
		}, class_5364.INTEGRATED);
	}

	public static LiteralArgumentBuilder<class_2168> method_9247(String literal) {
		return LiteralArgumentBuilder.literal(literal);
	}

	public static <T> RequiredArgumentBuilder<class_2168, T> method_9244(String name, ArgumentType<T> type) {
		return RequiredArgumentBuilder.argument(name, type);
	}

	public CommandDispatcher<class_2168> method_9235() {
		return dispatcher;
	}

	/** CommandManager.executeWithPrefix: runs a typed command; errors go back to the source in red. */
	public void method_44252(class_2168 source, String command) {
		try {
			dispatcher.execute(command.startsWith("/") ? command.substring(1) : command, source);
		} catch (CommandSyntaxException | RuntimeException e) {
			source.method_9213(class_2561.method_43470(e.getMessage()));
		}
	}

	/** Places the entity at the position, relative to the source where it starts with ~, with its NBT as given. */
	private static int summon(CommandContext<class_2168> context, String nbt) {
		class_2168 source = context.getSource();
		String type = StringArgumentType.getString(context, "entity");
		Matcher customName = CUSTOM_NAME.matcher(nbt);
		class_1297 entity = new class_1297("minecraft:" + type, source.method_9225(),
				class_2561.method_43470(customName.find() ? customName.group(1) : type),
				coordinate(source.x(), context.getArgument("x", String.class)),
				coordinate(source.y(), context.getArgument("y", String.class)),
				coordinate(source.z(), context.getArgument("z", String.class)), nbt);
		source.method_9225().entities.add(entity);
		source.method_9226(() -> class_2561.method_43470("Summoned new " + entity.method_5477().getString()), true);
		return 1;
	}

	private static double coordinate(double origin, String text) {
		if (!text.startsWith("~")) {
			return Double.parseDouble(text);
		}
		return origin + (text.length() > 1 ? Double.parseDouble(text.substring(1)) : 0);
	}

	/** Stand-in for CommandManager.RegistrationEnvironment. */
	public enum class_5364 {
		ALL, DEDICATED, INTEGRATED
	}
}
