// Stand-in for Minecraft's text (class_2561): a literal string or a translation key, with a colour.
package net.minecraft;

public class class_2561 {
    public final String text;
    public final boolean translatable;
    public class_124 color;

    class_2561(String text, boolean translatable) { this.text = text; this.translatable = translatable; }

    public static class_5250 method_43470(String literal) { return new class_5250(literal, false); }

    public static class_5250 method_43471(String key) { return new class_5250(key, true); }
}
