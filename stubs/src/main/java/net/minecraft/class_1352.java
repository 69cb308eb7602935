// Stand-in for Minecraft's goal (class_1352): by default it never starts, and goes on while it could start.
package net.minecraft;

import java.util.EnumSet;

public class class_1352 {
    public boolean method_6264() { return false; }
    public boolean method_6266() { return method_6264(); }
    public void method_6269() {}
    public void method_6268() {}
    public void method_6265(EnumSet<class_4134> controls) {} // the selector here ignores controls

    public enum class_4134 { field_18405 }
}
