package net.minecraft;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Stand-in for net.minecraft.entity.player.PlayerInventory: 36 slots, the hotbar (0-8) first. */
public class class_1661 {
	private final class_1799[] slots = new class_1799[36];
	/** What offerOrDrop could not fit, dropped at the player's feet. */
	public final List<class_1799> dropped = new ArrayList<>();

	public class_1661() {
		Arrays.fill(slots, class_1799.field_8037);
	}

	public int method_5439() {
		return slots.length;
	}

	public class_1799 method_5438(int slot) {
		return slots[slot];
	}

	public void method_5447(int slot, class_1799 stack) {
		slots[slot] = stack;
	}

	/** Fills stacks of the same item and components first, then empty slots; the rest is dropped. */
	public void method_7398(class_1799 stack) {
		int max = stack.method_7909().method_7882();
		for (class_1799 slot : slots) {
			if (!slot.method_7960() && class_1799.method_31577(slot, stack) && slot.method_7947() < max) {
				int moved = Math.min(max - slot.method_7947(), stack.method_7947());
				slot.method_7934(-moved);
				stack.method_7934(moved);
			}
		}
		for (int i = 0; i < slots.length && !stack.method_7960(); i++) {
			if (slots[i].method_7960()) {
				slots[i] = stack.method_7971(max);
			}
		}
		if (!stack.method_7960()) {
			dropped.add(stack);
		}
	}
}
