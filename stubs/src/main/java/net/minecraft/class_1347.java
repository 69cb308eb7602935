// Stand-in for a Minecraft goal (class_1347) that the mod only adds.
package net.minecraft;

public class class_1347 extends class_1352 {
    public class_1347(class_1642 mob) {}
}
