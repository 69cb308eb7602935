// Stand-in for Minecraft's item stack (class_1799): an item and its components.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1799 {
    final class_1792 item;
    public final Map<class_9334, Object> components = new HashMap<>();

    public class_1799(class_1792 item) { this.item = item; }

    public class_1792 method_7909() { return item; }

    public void method_57379(class_9334 type, Object value) { components.put(type, value); }
}
