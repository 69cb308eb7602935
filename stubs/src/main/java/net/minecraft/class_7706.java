// Stand-in for Minecraft's creative tabs (class_7706): the Combat tab's key.
package net.minecraft;

public class class_7706 {
    public static final class_5321<?> field_40202 = class_5321.method_29179(class_7924.ROOT, class_2960.method_60655("minecraft", "combat"));
}
