// Stand-in for Minecraft's living entity (class_1309): health, equipment, effects, who hurt it and whom it hit last.
package net.minecraft;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.Set;

public class class_1309 extends class_1297 {
    public float health = 20;
    public class_1309 attacker, attacking;
    public boolean climbing, noCritical;
    public final Set<class_1294> effects = EnumSet.noneOf(class_1294.class);
    public final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);

    public class_1309(class_1299<?> type, class_1937 world) { super(type, world); }

    @Override
    public boolean method_5805() { return super.method_5805() && health > 0; }

    public class_1309 method_6065() { return attacker; }
    public class_1309 method_6052() { return attacking; }
    public boolean method_6059(class_1294 effect) { return effects.contains(effect); }
    public boolean method_6101() { return climbing; }
    public boolean method_52535() { return noCritical; }
    public void method_5673(class_1304 slot, class_1799 stack) { equipment.put(slot, stack); }
    public class_1799 method_5998(class_1268 hand) {
        // An empty hand gives a new stack with a null item in this stub, unlike Minecraft, which
        // gives the shared empty stack.
        return equipment.getOrDefault(hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171, new class_1799(null));
    }
    public class_1799 method_6047() { return method_5998(class_1268.field_5808); }
    public boolean method_18395(class_1309 target) { return target.method_5805(); }
    // The host's own sounds are not modelled.
    protected class_3414 method_6011(class_1282 source) { return null; }
    protected class_3414 method_6002() { return null; }
}
