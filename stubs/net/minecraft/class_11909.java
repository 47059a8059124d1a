package net.minecraft;

/** Stand-in for net.minecraft.client.gui.Click: where a mouse button was pressed. */
public record class_11909(double comp_4798, double comp_4799, class_11910 comp_4800) {
	public int method_74245() {
		return comp_4800.comp_4801();
	}
}
