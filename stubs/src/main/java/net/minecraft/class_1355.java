// Stand-in for Minecraft's goal selector (class_1355): goals by priority, lowest number first.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

public class class_1355 {
    final List<Map.Entry<Integer, class_1352>> goals = new ArrayList<>();
    final Set<class_1352> running = new LinkedHashSet<>();

    public void method_6277(int priority, class_1352 goal) {
        goals.add(Map.entry(priority, goal));
        goals.sort(Map.Entry.comparingByKey());
    }

    public void method_35113(Predicate<class_1352> filter) {
        goals.removeIf(entry -> filter.test(entry.getValue()));
        running.removeIf(filter);
    }

    /** Stops the goals that may not go on, starts those that can, then ticks the running ones. */
    public void tick() {
        running.removeIf(goal -> !goal.method_6266());
        for (Map.Entry<Integer, class_1352> entry : goals) {
            if (!running.contains(entry.getValue()) && entry.getValue().method_6264()) {
                entry.getValue().method_6269();
                running.add(entry.getValue());
            }
        }
        running.forEach(class_1352::method_6268);
    }
}
