package net.minecraft;

/** Stand-in for net.minecraft.item.ItemGroups (TOOLS). */
public final class class_7706 {
	public static final class_5321<class_1761> field_41060 =
			class_5321.method_29179(class_7924.field_44688, class_2960.method_60654("tools_and_utilities"));

	private class_7706() {
	}
}
