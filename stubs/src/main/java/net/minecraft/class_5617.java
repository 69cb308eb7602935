// Stand-in for Minecraft's entity renderer factory (class_5617) and its context (class_5618).
package net.minecraft;

public interface class_5617 {
    class_3886 create(class_5618 context);

    class class_5618 {}
}
