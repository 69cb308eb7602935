// Stand-in for Minecraft's registry keys (class_7924): those of the item and entity type registries.
package net.minecraft;

public class class_7924 {
    static final class_5321<?> ROOT = new class_5321<>(null, class_2960.method_60655("minecraft", "root"));
    public static final class_5321<?> field_41197 = class_5321.method_29179(ROOT, class_2960.method_60655("minecraft", "item"));
    public static final class_5321<?> field_41266 = class_5321.method_29179(ROOT, class_2960.method_60655("minecraft", "entity_type"));
}
