// Stand-in for Minecraft's random (class_5819): a seedable java.util.Random.
package net.minecraft;

import java.util.Random;

public class class_5819 extends Random {
    public double method_43058() { return nextDouble(); }

    public float method_43057() { return nextFloat(); }
}
