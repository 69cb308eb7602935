// Stand-in for Minecraft's attributes (class_5134): max health, speed, attack damage, follow range, knockback resistance.
package net.minecraft;

public enum class_5134 { field_23716, field_23719, field_23721, field_23717, field_23718 }
