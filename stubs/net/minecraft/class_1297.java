package net.minecraft;

/** Stand-in for net.minecraft.entity.Entity: a type, a name, a position in a world and its NBT as given. */
public class class_1297 implements class_9015 {
	public final String type;
	protected final class_1937 world;
	private final class_2561 name;
	public final double x;
	public final double y;
	public final double z;
	public final String nbt;

	public class_1297(String type, class_1937 world, class_2561 name, double x, double y, double z, String nbt) {
		this.type = type;
		this.world = world;
		this.name = name;
		this.x = x;
		this.y = y;
		this.z = z;
		this.nbt = nbt;
	}

	public class_2561 method_5477() {
		return name;
	}

	public class_2338 method_24515() {
		return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
	}

	public class_5455 method_56673() {
		return world.method_30349();
	}

	@Override
	public String method_5820() {
		return name.getString();
	}
}
