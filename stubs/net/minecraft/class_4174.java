package net.minecraft;

/** Stand-in for net.minecraft.component.type.FoodComponent. */
public record class_4174(int nutrition, float saturation) {
}
