package net.minecraft;

/** Stand-in for net.minecraft.block.Block: only its registry id is used. */
public class class_2248 {
}
