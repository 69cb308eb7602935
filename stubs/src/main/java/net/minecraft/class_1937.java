// Stand-in for Minecraft's world (class_1937): the entities it holds, its time and roofs, the sounds played.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

public class class_1937 {
    public final boolean field_9236;
    public final class_5819 field_9229 = new class_5819();
    public final List<class_1297> entities = new ArrayList<>();
    public final List<class_3414> sounds = new ArrayList<>();
    public final Set<class_2338> roofs = new HashSet<>();
    public long time;

    public class_1937(boolean client) { field_9236 = client; }

    /**
     * Day is simply the first half of each 24000-tick cycle in this stub, unlike Minecraft, which
     * judges it by ambient darkness.
     */
    public boolean method_8530() { return time % 24000 < 12000; }

    public boolean method_8311(class_2338 pos) {
        return roofs.stream().noneMatch(roof -> roof.x() == pos.x() && roof.z() == pos.z() && roof.y() > pos.y());
    }

    /**
     * The sound is only recorded in this stub, and its position, volume and pitch are ignored.
     */
    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        sounds.add(sound);
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> filter) {
        return entities.stream().filter(type::isInstance).map(type::cast).filter(e -> box.contains(e) && filter.test(e)).toList();
    }

    public boolean method_8649(class_1297 entity) { return entities.add(entity); }

    /** The host's tick: every entity held is ticked once, then those removed are dropped. */
    public void tick() {
        for (class_1297 entity : new ArrayList<>(entities)) {
            if (!entity.removed) {
                entity.method_5773();
            }
        }
        entities.removeIf(entity -> entity.removed);
    }
}
