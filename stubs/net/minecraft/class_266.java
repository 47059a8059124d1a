package net.minecraft;

/** Stand-in for net.minecraft.scoreboard.ScoreboardObjective. */
public record class_266(String name, class_274 criterion, class_2561 displayName) {
}
