package net.minecraft;

/** Stand-in for net.minecraft.registry.Registries: the item and block registries, both defaulted to air. */
public final class class_7923 {
	public static final class_2378<class_1792> field_41178 = new class_2378<>(class_2960.method_60654("air"));
	public static final class_2378<class_2248> field_41175 = new class_2378<>(class_2960.method_60654("air"));

	private class_7923() {
	}
}
