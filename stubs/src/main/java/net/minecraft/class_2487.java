// Stand-in for Minecraft's compound tag (class_2487): named ints and strings.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public class class_2487 {
    /**
     * Only ints and strings are kept, unlike Minecraft's compound, which holds any tag type.
     */
    final Map<String, Object> values = new HashMap<>();

    public void method_10569(String key, int value) { values.put(key, value); }
    public void method_10582(String key, String value) { values.put(key, value); }
    public boolean method_10545(String key) { return values.containsKey(key); }
    public Optional<Integer> method_10550(String key) { return values.get(key) instanceof Integer i ? Optional.of(i) : Optional.empty(); }
    public Optional<String> method_10558(String key) { return values.get(key) instanceof String s ? Optional.of(s) : Optional.empty(); }
}
