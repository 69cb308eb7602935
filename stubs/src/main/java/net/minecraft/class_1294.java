// Stand-in for Minecraft's status effects (class_1294): blindness.
package net.minecraft;

public enum class_1294 { field_5919 }
