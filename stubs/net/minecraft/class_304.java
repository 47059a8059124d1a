package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for net.minecraft.client.option.KeyBinding: a key and the presses not yet handled. */
public class class_304 {
	/** Every binding made, as the game keeps them by key. */
	public static final List<class_304> ALL = new ArrayList<>();

	public final String translationKey;
	public final class_3675.class_307 type;
	public final int code;
	public final class_11900 category;
	private int timesPressed;

	public class_304(String translationKey, class_3675.class_307 type, int code, class_11900 category) {
		this.translationKey = translationKey;
		this.type = type;
		this.code = code;
		this.category = category;
		ALL.add(this);
	}

	/** KeyBinding.onKeyPressed: one press for every binding on this key code. */
	public static void method_1420(int code) {
		for (class_304 binding : ALL) {
			if (binding.code == code) {
				binding.timesPressed++;
			}
		}
	}

	public boolean method_1436() {
		if (timesPressed == 0) {
			return false;
		}
		timesPressed--;
		return true;
	}

	/** Stand-in for KeyBinding.Category. */
	public record class_11900(class_2960 comp_4879) {
		public static final class_11900 field_62556 = new class_11900(class_2960.method_60654("misc"));
	}
}
