package net.minecraft;

/** Stand-in for net.minecraft.scoreboard.number.NumberFormat. */
public interface class_9022 {
}
