package net.minecraft;

/** Stand-in for net.minecraft.util.ActionResult (SUCCESS, PASS). */
public enum class_1269 {
	field_5812, field_5811
}
