/*
 * Checks what starting the mod leaves in the registries and Fabric maps: the blade item, the pal
 * entity type by id, the pal's default attributes, the combat tab entry, and a client renderer
 * with the zombie texture. TestHost.start runs the loader's entrypoints only once a run, so both
 * tests read the same state whichever one runs first.
 */
package fenmetec;

import static org.junit.jupiter.api.Assertions.*;

import fenmetec.client.render.EnderPalEntityRenderer;
import fenmetec.item.EnderPalBladeItem;

import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.class_10086;
import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_3886;
import net.minecraft.class_5134;
import net.minecraft.class_5617;
import net.minecraft.class_7704;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

class EnderPalBladeTest {

    @Test
    void startRegistersTheBladeThePalAndItsCombatTabEntry() throws Exception {
        class_1792 blade = TestHost.start();
        assertInstanceOf(EnderPalBladeItem.class, blade);
        assertSame(EnderPalBlade.ENDER_PAL_ENTITY_TYPE,
            class_7923.field_41177.entries.get(class_2960.method_60655("ender-pal-blade-2chefpcj", "fenmetec")));
        // The builder's values must equal this map exactly, so a changed default or an added
        // attribute fails.
        assertEquals(Map.of(class_5134.field_23716, 20.0, class_5134.field_23719, 0.35, class_5134.field_23721, 6.0,
                class_5134.field_23717, 20.0, class_5134.field_23718, 0.2),
            FabricDefaultAttributeRegistry.BUILDERS.get(EnderPalBlade.ENDER_PAL_ENTITY_TYPE).values);
        class_7704 combat = new class_7704();
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).accept(combat);
        // A fresh entries object goes to the tab's listeners, so list equality means the blade is
        // the only item they add.
        assertEquals(List.of(blade), combat.items);
    }

    @Test
    void clientStartGivesThePalTheZombieTexture() throws Exception {
        TestHost.start();
        class_3886 renderer = EntityRendererRegistry.FACTORIES.get(EnderPalBlade.ENDER_PAL_ENTITY_TYPE).create(new class_5617.class_5618());
        assertInstanceOf(EnderPalEntityRenderer.class, renderer);
        assertEquals("minecraft:textures/entity/zombie/zombie.png", renderer.method_4163(new class_10086()).toString());
    }
}
