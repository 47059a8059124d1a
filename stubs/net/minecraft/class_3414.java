package net.minecraft;

/** Stand-in for net.minecraft.sound.SoundEvent. */
public record class_3414(class_2960 id) {
}
