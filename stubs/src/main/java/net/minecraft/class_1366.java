// Stand-in for a Minecraft goal (class_1366) that the mod only adds.
package net.minecraft;

public class class_1366 extends class_1352 {
    public class_1366(class_1642 mob, double speed, boolean pauseWhenIdle) {}
}
