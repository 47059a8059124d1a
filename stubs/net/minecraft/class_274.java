package net.minecraft;

/** Stand-in for net.minecraft.scoreboard.ScoreboardCriterion. */
public record class_274(String name) {
	public static final class_274 field_1468 = new class_274("dummy");

	/** Stand-in for ScoreboardCriterion.RenderType (INTEGER). */
	public enum class_275 {
		field_1472
	}
}
