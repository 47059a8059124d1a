package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for net.minecraft.entity.player.PlayerEntity: an inventory and the chat it receives. */
public class class_1657 extends class_1297 {
	private final class_1661 inventory;
	/** Every message sent to this player, as plain text. */
	public final List<String> messages = new ArrayList<>();

	public class_1657(class_1937 world, String name, class_1661 inventory) {
		super("minecraft:player", world, class_2561.method_43470(name), 0.5, 64, 0.5, "");
		this.inventory = inventory;
	}

	public class_1661 method_31548() {
		return inventory;
	}

	public void method_7353(class_2561 message, boolean overlay) {
		messages.add(message.getString());
	}
}
