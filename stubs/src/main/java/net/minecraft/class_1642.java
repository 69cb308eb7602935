// Stand-in for Minecraft's zombie (class_1642), which here also holds the mob's part: goals, target,
// navigation, equipment drops.
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

public class class_1642 extends class_1309 {
    public final class_1355 field_6201 = new class_1355(), field_6185 = new class_1355();
    public final Map<class_1304, Float> dropChances = new EnumMap<>(class_1304.class);
    public final class_1408 navigation = new class_1408();
    public class_1309 target;
    public boolean persistent, pickUpLoot = true;

    public class_1642(class_1299<? extends class_1642> type, class_1937 world) {
        super(type, world);
        method_5959();
    }

    /**
     * Only the look-around goal is added in this stub, unlike Minecraft's zombie, which adds more
     * goals.
     */
    protected void method_5959() { field_6201.method_6277(8, new class_1376(this)); }

    public static class_5132.class_5133 method_26940() {
        // Only follow range and speed are set in this stub, while Minecraft's zombie also sets
        // attack damage and armor.
        return new class_5132.class_5133().method_26868(class_5134.field_23717, 35.0).method_26868(class_5134.field_23719, 0.23);
    }

    public void method_5946(class_1304 slot, float chance) { dropChances.put(slot, chance); }
    public void method_5971() { persistent = true; }
    public void method_5952(boolean canPickUpLoot) { pickUpLoot = canPickUpLoot; }
    public void method_5980(class_1309 target) { this.target = target; }
    public class_1269 method_5992(class_1657 player, class_1268 hand) { return class_1269.field_5811; }
    public class_1408 method_5942() { return navigation; }
    protected class_3414 method_5994() { return null; }

    @Override
    public void method_5773() {
        super.method_5773();
        if (!world.field_9236) {
            field_6185.tick();
            field_6201.tick();
        }
    }
}
