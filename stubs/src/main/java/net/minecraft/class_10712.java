// Stand-in for Minecraft's tooltip display component (class_10712), only passed along.
package net.minecraft;

public class class_10712 {}
