package net.minecraft;

/** Stand-in for net.minecraft.network.RegistryByteBuf, the buffer of play payloads. */
public class class_9129 extends class_2540 {
}
