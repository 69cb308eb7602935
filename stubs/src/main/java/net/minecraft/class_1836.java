// Stand-in for Minecraft's tooltip type (class_1836): advanced or not.
package net.minecraft;

public record class_1836(boolean advanced) {
    public boolean method_8035() { return advanced; }
}
