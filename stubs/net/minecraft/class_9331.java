package net.minecraft;

/** Stand-in for net.minecraft.component.ComponentType. */
public record class_9331<T>(String id) {
}
