// Stand-in for Minecraft's sound event (class_3414), only passed along.
package net.minecraft;

public class class_3414 {}
