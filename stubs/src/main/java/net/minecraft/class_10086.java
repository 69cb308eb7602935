// Stand-in for Minecraft's zombie render state (class_10086), only passed along.
package net.minecraft;

public class class_10086 {}
