package net.minecraft;

/** Stand-in for net.minecraft.server.network.ServerPlayerEntity. */
public class class_3222 extends class_1657 {
	/** The operator level: 0 for a plain player, 4 once the console ops them. */
	public int permissionLevel;

	public class_3222(class_3218 world, String name) {
		super(world, name, new class_1661());
	}

	public class_3218 method_51469() {
		return (class_3218) world;
	}

	public class_2168 method_64396() {
		return new class_2168(method_51469().method_8503(), method_51469(), this, x, y, z, permissionLevel, false);
	}
}
