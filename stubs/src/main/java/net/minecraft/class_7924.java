// Stand-in for Minecraft's registry keys (class_7924): those of the item and entity type registries.
package net.minecraft;

public class class_7924 {
    public static final class_5321<?> field_41197 = key("root", "item"), field_41266 = key("root", "entity_type");

    static class_5321<?> key(String registry, String path) {
        return new class_5321<>(class_2960.method_60655("minecraft", registry), class_2960.method_60655("minecraft", path));
    }
}
