package net.minecraft;

/** Stand-in for net.minecraft.component.DataComponentTypes: the components the mod reads or sets. */
public final class class_9334 {
	public static final class_9331<class_9279> field_49628 = new class_9331<>("minecraft:custom_data");
	public static final class_9331<class_2561> field_49631 = new class_9331<>("minecraft:custom_name");
	public static final class_9331<class_9304> field_49633 = new class_9331<>("minecraft:enchantments");
	public static final class_9331<class_9304> field_49643 = new class_9331<>("minecraft:stored_enchantments");
	public static final class_9331<class_4174> field_50075 = new class_9331<>("minecraft:food");

	private class_9334() {
	}
}
