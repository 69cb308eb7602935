// Stand-in for Minecraft's creative tabs (class_7706): the Combat tab's key.
package net.minecraft;

public class class_7706 {
    public static final class_5321<?> field_40202 = class_7924.key("item_group", "combat");
}
