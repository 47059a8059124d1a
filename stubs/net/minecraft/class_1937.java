package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for net.minecraft.world.World: its side, its registries, and the sounds played in it. */
public class class_1937 {
	private final boolean client;
	private final class_5455 registries;
	/** Each sound played, as "id at x y z". */
	public final List<String> sounds = new ArrayList<>();

	public class_1937(boolean client, class_5455 registries) {
		this.client = client;
		this.registries = registries;
	}

	public boolean method_8608() {
		return client;
	}

	public class_5455 method_30349() {
		return registries;
	}

	public void method_8396(class_1657 source, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
		sounds.add(sound.id() + " at " + pos.x() + " " + pos.y() + " " + pos.z());
	}
}
