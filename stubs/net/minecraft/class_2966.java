package net.minecraft;

/** Stand-in for net.minecraft.Bootstrap: registers the vanilla items and blocks before any mod starts. */
public final class class_2966 {
	private class_2966() {
	}

	public static void method_12851() {
		class_1802.field_8162.method_8389();
	}
}
