package net.minecraft;

/** Stand-in for net.minecraft.sound.SoundEvents: the sounds the shop plays. */
public final class class_3417 {
	public static final class_3414 field_14627 = new class_3414(class_2960.method_60654("entity.experience_orb.pickup"));
	public static final class_3414 field_14815 = new class_3414(class_2960.method_60654("entity.villager.yes"));

	private class_3417() {
	}
}
