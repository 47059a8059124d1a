package net.minecraft;

/** Stand-in for net.minecraft.client.util.InputUtil. */
public final class class_3675 {
	private class_3675() {
	}

	/** Stand-in for InputUtil.Type (KEYSYM). */
	public enum class_307 {
		field_1668
	}
}
