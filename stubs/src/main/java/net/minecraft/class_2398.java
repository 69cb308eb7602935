// Stand-in for Minecraft's particle types (class_2398): portal particles.
package net.minecraft;

public enum class_2398 { field_11214 }
