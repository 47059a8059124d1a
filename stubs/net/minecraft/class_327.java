package net.minecraft;

/** Stand-in for net.minecraft.client.font.TextRenderer: every character is 6 pixels wide. */
public class class_327 {
	public int method_1727(String text) {
		return text.length() * 6;
	}
}
