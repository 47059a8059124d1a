package net.minecraft;

/** Stand-in for net.minecraft.util.math.BlockPos. */
public record class_2338(int x, int y, int z) {
}
