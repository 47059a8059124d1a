package net.minecraft;

/** Stand-in for net.minecraft.sound.SoundCategory (PLAYERS). */
public enum class_3419 {
	field_15248
}
