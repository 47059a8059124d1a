package net.minecraft;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for net.minecraft.client.gui.DrawContext: draws into an image, with a block for each
 * character of text and a coloured square for each item, and keeps every string it drew.
 */
public class class_332 {
	public final BufferedImage image;
	public final List<String> strings = new ArrayList<>();
	private final Graphics2D graphics;

	public class_332(int width, int height) {
		this.image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		this.graphics = image.createGraphics();
	}

	public void method_25294(int x1, int y1, int x2, int y2, int color) {
		graphics.setColor(new Color(color, true));
		graphics.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
	}

	public void method_51433(class_327 textRenderer, String text, int x, int y, int color, boolean shadow) {
		strings.add(text);
		for (int i = 0; i < text.length(); i++) {
			if (!Character.isWhitespace(text.charAt(i))) {
				method_25294(x + i * 6, y + 1, x + i * 6 + 5, y + 8, color);
			}
		}
	}

	public void method_51445(class_1799 stack, int x, int y) {
		method_25294(x, y, x + 16, y + 16, 0xFF000000 | stack.method_7909().toString().hashCode());
	}

	public void method_51438(class_327 textRenderer, class_2561 text, int x, int y) {
		String line = text.getString();
		// The box sits at fixed offsets from x and y here; the game's tooltip also moves to stay
		// inside the screen.
		method_25294(x + 10, y - 14, x + 16 + textRenderer.method_1727(line), y, 0xF0100010);
		method_51433(textRenderer, line, x + 13, y - 11, 0xFFFFFFFF, false);
	}
}
