package net.minecraft;

/** Stand-in for net.minecraft.util.Formatting: the colours the mod uses (YELLOW, GREEN, RED, GOLD, WHITE, AQUA, LIGHT_PURPLE, GRAY). */
public enum class_124 {
	field_1054, field_1060, field_1061, field_1065, field_1068, field_1075, field_1076, field_1080
}
