package net.minecraft;

/** Stand-in for net.minecraft.enchantment.Enchantment: only its registry entry is used. */
public final class class_1887 {
}
