/*
 * Sets up the mod's shared content. Loading this class registers the companion entity type through
 * its static initializers. onInitialize then registers the blade item, attaches default attributes
 * to that entity type and adds the item to a creative item group. MOD_ID is both the logger name
 * and the namespace of every identifier built here, and the client initializer reuses LOGGER.
 */
package fenmetec;

import fenmetec.entity.EnderPalEntity;
import fenmetec.item.EnderPalBladeItem;

import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4048;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EnderPalBlade implements ModInitializer {
    
    public static final String MOD_ID = "ender-pal-blade-2chefpcj";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
    
    // Item da faca
    public static class_1792 ENDER_PAL_BLADE_ITEM;
    
    // Entidade do Ender Pal
    public static final class_5321<class_1299<?>> ENDER_PAL_ENTITY_TYPE_KEY = class_5321.method_29179(
        class_7924.field_41266,
        class_2960.method_60655(MOD_ID, "fenmetec")
    );

    /**
     * Registered during static initialization rather than in onInitialize, so the type exists as
     * soon as any code touches this class. Static fields initialize in source order, so
     * ENDER_PAL_ENTITY_TYPE_KEY must stay declared above this field; after a reorder it would
     * still be null here.
     */
    public static final class_1299<EnderPalEntity> ENDER_PAL_ENTITY_TYPE = class_2378.method_39197(
        class_7923.field_41177,
        ENDER_PAL_ENTITY_TYPE_KEY,
        FabricEntityTypeBuilder.<EnderPalEntity>create(class_1311.field_6302, EnderPalEntity::new)
            .dimensions(class_4048.method_18385(0.6f, 1.8f))
            .trackRangeBlocks(50)
            .trackedUpdateRate(3)
            .build(ENDER_PAL_ENTITY_TYPE_KEY)
    );
    
    @Override
    public void onInitialize() {
        LOGGER.info("Initializing Ender Pal Blade Mod!");
        
        // Registrar o item
        class_5321<class_1792> itemKey = class_5321.method_29179(
            class_7924.field_41197,
            class_2960.method_60655(MOD_ID, "fenmetec")
        );
        
        // ENDER_PAL_BLADE_ITEM stays null until this assignment, so the creative-group listener
        // below depends on running only after onInitialize. The item key reuses the path
        // "fenmetec" from the entity key but is built on a different registry reference.
        ENDER_PAL_BLADE_ITEM = registerItem(
            itemKey, 
            settings -> new EnderPalBladeItem(settings.method_7889(1)), 
            new class_1792.class_1793()
                .method_63686(itemKey)
                .method_7889(1)
        );
        
        // Registrar atributos da entidade
        FabricDefaultAttributeRegistry.register(
            ENDER_PAL_ENTITY_TYPE, 
            EnderPalEntity.createEnderPalAttributes()
        );
        
        // Adicionar o item ao grupo criativo
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register(entries -> {
            entries.method_45421(ENDER_PAL_BLADE_ITEM);
        });
        
        LOGGER.info("Ender Pal Blade Mod successfully initialized!");
    }
    
    /**
     * Passes the settings through method_63686 with the key, lets the factory build the item from
     * them, then registers that item under the same key and returns the registered instance.
     */
    private static <T extends class_1792> T registerItem(
            class_5321<class_1792> key,
            Function<class_1792.class_1793, T> itemFactory,
            class_1792.class_1793 settings
    ) {
        class_1792.class_1793 itemSettings = settings.method_63686(key);
        T item = itemFactory.apply(itemSettings);
        return class_2378.method_39197(class_7923.field_41178, key, item);
    }
}
