// Stand-in for Fabric API's FabricEntityTypeBuilder: builds an entity type from a factory and dimensions.
package net.fabricmc.fabric.api.object.builder.v1.entity;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_4048;
import net.minecraft.class_5321;

public class FabricEntityTypeBuilder<T extends class_1297> {
    final class_1299.class_4049<T> factory;
    class_4048 dimensions;

    FabricEntityTypeBuilder(class_1299.class_4049<T> factory) { this.factory = factory; }

    /**
     * The spawn group is dropped here, unlike Fabric API, whose built entity type carries it.
     */
    public static <T extends class_1297> FabricEntityTypeBuilder<T> create(class_1311 group, class_1299.class_4049<T> factory) {
        return new FabricEntityTypeBuilder<>(factory);
    }

    public FabricEntityTypeBuilder<T> dimensions(class_4048 dimensions) { this.dimensions = dimensions; return this; }

    // Tracking only matters to a networked host.
    public FabricEntityTypeBuilder<T> trackRangeBlocks(int blocks) { return this; }

    public FabricEntityTypeBuilder<T> trackedUpdateRate(int rate) { return this; }

    public class_1299<T> build(class_5321<class_1299<?>> key) { return new class_1299<>(factory, dimensions); }
}
