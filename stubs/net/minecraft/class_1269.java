package net.minecraft;

/** Stand-in for net.minecraft.util.ActionResult (SUCCESS, PASS). */
public enum class_1269 {
	/**
	 * The game's ActionResult also has FAIL, which is absent here.
	 */
	field_5812("SUCCESS"), field_5811("PASS");

	private final String name;

	class_1269(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
