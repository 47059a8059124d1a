package net.minecraft;

/** Stand-in for net.minecraft.client.input.MouseInput: which button (0 is left). */
public record class_11910(int comp_4801) {
}
