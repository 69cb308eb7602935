// Stand-in for Minecraft's player (class_1657): the messages shown to it, and its hit on another entity.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1657 extends class_1309 {
    public final List<class_2561> messages = new ArrayList<>();
    public float attackCharge = 1;

    public class_1657(class_1937 world) { super(null, world); }

    public float method_7261(float baseTime) { return attackCharge; }
    public void method_7353(class_2561 text, boolean overlay) { messages.add(text); }

    /** The player's hit, named as the mod's mixin names it: each side learns of the other. */
    public void attack(class_1297 target) {
        if (target instanceof class_1309 living) {
            living.attacker = this;
            attacking = living;
        }
    }
}
