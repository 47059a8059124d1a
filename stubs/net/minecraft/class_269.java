package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for net.minecraft.scoreboard.Scoreboard: objectives by name and a score per holder and objective. */
public class class_269 {
	private final Map<String, class_266> objectives = new HashMap<>();
	private final Map<String, Map<class_266, Integer>> scores = new HashMap<>();

	public class_266 method_1170(String name) {
		return name == null ? null : objectives.get(name);
	}

	public class_266 method_1168(String name, class_274 criterion, class_2561 displayName,
			class_274.class_275 renderType, boolean displayAutoUpdate, class_9022 numberFormat) {
		// renderType, displayAutoUpdate and numberFormat are dropped here, unlike the game, which
		// keeps them on the objective.
		if (objectives.containsKey(name)) {
			throw new IllegalArgumentException("An objective with the name '" + name + "' already exists!");
		}
		class_266 objective = new class_266(name, criterion, displayName);
		objectives.put(name, objective);
		return objective;
	}

	/** A new score starts at 0. */
	public class_9014 method_1180(class_9015 holder, class_266 objective) {
		Map<class_266, Integer> row = scores.computeIfAbsent(holder.method_5820(), name -> new HashMap<>());
		row.putIfAbsent(objective, 0);
		return new class_9014() {
			@Override
			public int method_55409() {
				return row.get(objective);
			}

			@Override
			public void method_55410(int score) {
				row.put(objective, score);
			}
		};
	}
}
