// Stand-in for Minecraft's sound events (class_3417): the four the mod plays.
package net.minecraft;

public class class_3417 {
    public static final class_3414 field_14696 = new class_3414(), field_14879 = new class_3414(), field_14797 = new class_3414(), field_14608 = new class_3414();
}
