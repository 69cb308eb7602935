// Stand-in for Minecraft's data component types (class_9334): the dyed colour.
package net.minecraft;

public enum class_9334 { field_49644 }
