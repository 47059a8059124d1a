package net.minecraft;

import com.mojang.brigadier.Message;

/** Stand-in for net.minecraft.text.Text: plain text; as in the game, a text is a Brigadier message. */
public interface class_2561 extends Message {
	static class_5250 method_43470(String text) {
		return new class_5250(text);
	}
}
