package net.minecraft;

/** Stand-in for net.minecraft.scoreboard.ScoreHolder: scores are kept under this name. */
public interface class_9015 {
	String method_5820();
}
