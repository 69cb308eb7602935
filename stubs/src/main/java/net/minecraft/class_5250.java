// Stand-in for Minecraft's mutable text (class_5250): its colour can be set.
package net.minecraft;

public class class_5250 extends class_2561 {
    class_5250(String text, boolean translatable) { super(text, translatable); }

    public class_5250 method_27692(class_124 formatting) { color = formatting; return this; }
}
