package net.minecraft;

/** Stand-in for net.minecraft.scoreboard.ScoreAccess. */
public interface class_9014 {
	int method_55409();

	void method_55410(int score);
}
