package net.minecraft;

/** Stand-in for net.minecraft.client.gui.screen.Screen: title, size, text renderer, and the input and render hooks. */
public abstract class class_437 {
	private final class_2561 title;
	public int field_22789;
	public int field_22790;
	protected class_327 field_22793;

	protected class_437(class_2561 title) {
		this.title = title;
	}

	public class_2561 method_25440() {
		return title;
	}

	/** Screen.init(client, width, height): sizes the screen, then calls init(). */
	public final void method_25423(class_310 client, int width, int height) {
		this.field_22789 = width;
		this.field_22790 = height;
		// Ignores the client; the game takes the client's text renderer instead.
		this.field_22793 = new class_327();
		method_25426();
	}

	protected void method_25426() {
	}

	/**
	 * Draws nothing here; the game's screen draws its added widgets.
	 */
	public void method_25394(class_332 context, int mouseX, int mouseY, float deltaTicks) {
	}

	public void method_52752(class_332 context) {
		context.method_25294(0, 0, field_22789, field_22790, 0xC0101010);
	}

	public boolean method_25402(class_11909 click, boolean doubled) {
		return false;
	}

	public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
		return false;
	}

	public boolean method_25421() {
		return true;
	}

	public void method_25419() {
		class_310.method_1551().method_1507(null);
	}
}
