// Stand-in for Minecraft's items (class_1802): leather helmet, chestplate, leggings, boots and iron sword.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8267 = item(), field_8577 = item(), field_8570 = item(), field_8370 = item(), field_8371 = item();

    static class_1792 item() { return new class_1792(new class_1792.class_1793()); }
}
