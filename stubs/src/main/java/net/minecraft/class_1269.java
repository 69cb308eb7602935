// Stand-in for Minecraft's action result (class_1269): success or pass.
package net.minecraft;

public enum class_1269 { field_5812, field_5811 }
