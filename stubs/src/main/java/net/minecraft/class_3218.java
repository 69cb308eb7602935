// Stand-in for Minecraft's server world (class_3218): counts the particles spawned, finds entities by id.
package net.minecraft;

import java.util.UUID;

public class class_3218 extends class_1937 {
    public int particles;

    public class_3218() { super(false); }

    public void method_65096(class_2398 type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles += count;
    }

    public class_1297 method_66347(UUID uuid) {
        return entities.stream().filter(e -> e.uuid.equals(uuid)).findFirst().orElse(null);
    }
}
