// Stand-in for Minecraft's spawn group (class_1311), only passed along.
package net.minecraft;

public enum class_1311 { field_6302 }
