// Stand-in for Minecraft's entity (class_1297): its world, position, id and the plain states the mod reads.
package net.minecraft;

import java.util.UUID;

public class class_1297 {
    public final class_1299<?> type;
    final class_1937 world;
    public final UUID uuid = UUID.randomUUID();
    public final class_5819 field_5974 = new class_5819();
    public double x, y, z, field_6017;
    public boolean removed, onGround = true, onFire, sneaking, sprinting, vehicle, nameVisible;
    public class_2561 customName;

    public class_1297(class_1299<?> type, class_1937 world) { this.type = type; this.world = world; }

    public class_1937 method_37908() { return world; }
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public void method_5814(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public UUID method_5667() { return uuid; }
    public class_2338 method_24515() { return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    /**
     * The box has no size in this stub and sits on the entity's position, unlike Minecraft, where
     * it spans the entity's width and height.
     */
    public class_238 method_5829() { return new class_238(x, y, z, x, y, z); }
    public double method_5858(class_1297 e) { return (x - e.x) * (x - e.x) + (y - e.y) * (y - e.y) + (z - e.z) * (z - e.z); }
    public boolean method_5805() { return !removed; }
    public void method_31472() { removed = true; }
    public boolean method_5809() { return onFire; }
    public void method_5646() { onFire = false; }
    public boolean method_24828() { return onGround; }
    public boolean method_5765() { return vehicle; }
    public boolean method_5715() { return sneaking; }
    public boolean method_5624() { return sprinting; }
    public void method_5665(class_2561 name) { customName = name; }
    public void method_5880(boolean visible) { nameVisible = visible; }
    public class_3419 method_5634() { return class_3419.field_15251; }
    /**
     * Ticking does nothing for a plain entity in this stub, unlike Minecraft, where an entity's
     * tick runs its base update.
     */
    public void method_5773() {}
    public void method_5652(class_2487 nbt) {} // a plain entity has no custom data
    public void method_5749(class_2487 nbt) {}
}
