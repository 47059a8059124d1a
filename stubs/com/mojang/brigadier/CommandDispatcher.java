package com.mojang.brigadier;

import java.util.ArrayList;
import java.util.List;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

/**
 * Stand-in for Brigadier's CommandDispatcher: walks the registered tree word by word, skipping the
 * nodes whose requirement the source does not meet, then runs the command of the last node.
 */
public class CommandDispatcher<S> {
	private final List<ArgumentBuilder<S, ?>> roots = new ArrayList<>();

	public void register(LiteralArgumentBuilder<S> command) {
		roots.add(command);
	}

	public int execute(String input, S source) throws CommandSyntaxException {
		StringReader reader = new StringReader(input);
		CommandContext<S> context = new CommandContext<>(source, input);
		List<ArgumentBuilder<S, ?>> options = roots;
		ArgumentBuilder<S, ?> node = null;
		while (reader.canRead()) {
			if (node != null) {
				reader.skip();
			}
			ArgumentBuilder<S, ?> next = null;
			CommandSyntaxException error = null;
			int start = reader.getCursor();
			// Takes the first child in registration order that meets its requirement and parses to
			// a space or the end; Brigadier tries every child and keeps the best parse.
			for (ArgumentBuilder<S, ?> option : options) {
				if (!option.getRequirement().test(source)) {
					continue;
				}
				try {
					if (option.parse(reader, context) && (!reader.canRead() || reader.peek() == ' ')) {
						next = option;
						break;
					}
				} catch (CommandSyntaxException e) {
					error = e;
				}
				reader.setCursor(start);
			}
			if (next == null) {
				throw error != null ? error : new CommandSyntaxException("Unknown or incomplete command: " + input);
			}
			node = next;
			options = node.getChildren();
		}
		if (node == null || node.getCommand() == null) {
			throw new CommandSyntaxException("Unknown or incomplete command: " + input);
		}
		return node.getCommand().run(context);
	}
}
