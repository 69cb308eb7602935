// Stand-in for Minecraft's dyed colour component (class_9282).
package net.minecraft;

public record class_9282(int rgb) {}
