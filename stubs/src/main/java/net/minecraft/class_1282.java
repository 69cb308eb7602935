// Stand-in for Minecraft's damage source (class_1282), only passed along.
package net.minecraft;

public class class_1282 {}
