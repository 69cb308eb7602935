// Stand-in for Minecraft's mob navigation (class_1408): keeps where and how fast the mob heads.
package net.minecraft;

public class class_1408 {
    public class_1297 heading;
    public double speed;

    public boolean method_6335(class_1297 entity, double speed) {
        heading = entity;
        this.speed = speed;
        return true;
    }
}
