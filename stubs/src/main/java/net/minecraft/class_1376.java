// Stand-in for a Minecraft goal (class_1376) that the mod only adds.
package net.minecraft;

public class class_1376 extends class_1352 {
    public class_1376(class_1642 mob) {}
}
