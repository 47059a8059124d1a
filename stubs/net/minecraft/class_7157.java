package net.minecraft;

/** Stand-in for net.minecraft.command.CommandRegistryAccess. */
public interface class_7157 {
}
