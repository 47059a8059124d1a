package net.minecraft;

/** Stand-in for net.minecraft.util.Hand (MAIN_HAND). */
public enum class_1268 {
	field_5808
}
