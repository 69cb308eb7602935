/*
 * Defines an item whose constructor folds a fixed damage bonus and attack speed into its settings,
 * which always reports a glint, plays a particle burst and sound around the user on use, and lists
 * its traits in a tooltip. Its static onCriticalHit is called from outside, by the attack hook in
 * PlayerEntityMixin. On a 50% roll it spawns an EnderPalEntity that is owned by the attacker,
 * aimed at the struck target and placed on a ring around the player. It refuses once that player
 * already owns five pals within 64 blocks.
 */
package fenmetec.item;

import fenmetec.EnderPalBlade;
import fenmetec.entity.EnderPalEntity;

import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_9886;

public class EnderPalBladeItem extends class_1792 {
    
    /**
     * Passed to the settings call in the constructor and also printed in the advanced tooltip,
     * where float concatenation renders it as "+8.0".
     */
    private static final float EXTRA_DAMAGE = 8.0F;
    // Swords have -2.4 base attack speed
    private static final float ATTACK_SPEED = -2.4F;
    
    public EnderPalBladeItem(class_1792.class_1793 settings) {
        // The settings object is extended with the damage and speed values before it reaches the
        // superclass constructor.
        super(settings.method_66333(class_9886.field_52590, EXTRA_DAMAGE, ATTACK_SPEED));
    }
    
    @Override
    public boolean method_7886(class_1799 stack) {
        return true; // Always has enchantment glint
    }
    
    @Override
    public class_1799 method_7854() {
        return new class_1799(this);
    }
    
    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // Cosmetic particle burst and sound around the user
        if (!world.field_9236 && world instanceof class_3218 serverWorld) {
            for (int i = 0; i < 20; i++) {
                // X and Z offsets span -1 to 1 around the user, e.g. a roll of 0.75 gives (0.75 -
                // 0.5) * 2 = 0.5; Y spans 0 to 2 upward only, so the burst sits around and above
                // the user.
                double offsetX = (world.field_9229.method_43058() - 0.5) * 2.0;
                double offsetY = world.field_9229.method_43058() * 2.0;
                double offsetZ = (world.field_9229.method_43058() - 0.5) * 2.0;
                serverWorld.method_65096(class_2398.field_11214, 
                    user.method_23317() + offsetX, 
                    user.method_23318() + offsetY, 
                    user.method_23321() + offsetZ, 
                    1, 0, 0, 0, 0.1);
            }
            world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(), 
                class_3417.field_14696, class_3419.field_15248, 0.6F, 1.5F);
        }
        // The same result is returned whether or not the guarded effects ran.
        return class_1269.field_5812;
    }
    
    /**
     * Called when a critical hit is detected (via Mixin).
     * 50% chance to spawn an Ender Pal near the player that targets the hit mob.
     */
    public static void onCriticalHit(class_1657 player, class_1309 target) {
        class_1937 world = player.method_37908();
        
        // Everything below is gated here: nothing runs while world.field_9236 is true, and the
        // float roll passes only when below 0.5, so about half of the calls go on.
        if (!world.field_9236 && world.field_9229.method_43057() < 0.50f) {
            // Check if player already has 5 active Ender Pals within 64 blocks
            int existingPals = world.method_8390(
                EnderPalEntity.class,
                player.method_5829().method_1014(64.0),
                pal -> player.equals(pal.getOwner())
            ).size();
            
            // Only pals whose owner equals this player are counted, so unowned pals
            // (player.equals(null) is false) and other players' pals never block; at exactly 5
            // nothing spawns, while 4 lets a fifth through.
            if (existingPals >= 5) {
                player.method_7353(
                    class_2561.method_43470("Your Ender Pal limit has been reached (5).")
                        .method_27692(class_124.field_1080),
                    true
                );
                return;
            }
            
            EnderPalEntity enderPal = new EnderPalEntity(
                EnderPalBlade.ENDER_PAL_ENTITY_TYPE,
                world
            );
            
            // Owner and target are set before the entity is added to the world below, so it
            // already holds both when added.
            enderPal.setOwner(player);
            enderPal.method_5980(target);
            
            // Picks a point on a ring: the angle is uniform over a full turn and the distance runs
            // from 2 to 4 blocks, e.g. angle 0 and a roll of 0.5 give distance 3, placing the pal
            // 3 blocks along +X at the player's Z.
            double angle = world.field_9229.method_43058() * 2.0 * Math.PI;
            double distance = 2.0 + world.field_9229.method_43058() * 2.0;
            double x = player.method_23317() + Math.cos(angle) * distance;
            double z = player.method_23321() + Math.sin(angle) * distance;
            // The pal keeps the player's own height; only X and Z are offset.
            double y = player.method_23318();
            
            enderPal.method_5814(x, y, z);
            
            world.method_8649(enderPal);
            
            // The pattern match supplies the typed world that the particle call needs.
            if (world instanceof class_3218 serverWorld) {
                for (int i = 0; i < 15; i++) {
                    // The effects center on the spawn point rather than the player, with a tighter
                    // spread of -0.75 to 0.75 horizontally and 0 to 1.5 upward.
                    double offsetX = (world.field_9229.method_43058() - 0.5) * 1.5;
                    double offsetY = world.field_9229.method_43058() * 1.5;
                    double offsetZ = (world.field_9229.method_43058() - 0.5) * 1.5;
                    serverWorld.method_65096(class_2398.field_11214, 
                        x + offsetX, 
                        y + offsetY, 
                        z + offsetZ, 
                        1, 0, 0, 0, 0.1);
                }
                world.method_43128(null, x, y, z, 
                    class_3417.field_14879, class_3419.field_15251, 0.8F, 1.2F);
            }
            
            // Sent only on the success path; the limit branch has already returned with its own
            // message.
            player.method_7353(
                class_2561.method_43470("Your Ender Pal has been summoned!")
                    .method_27692(class_124.field_1064),
                true
            );
        }
    }
    
    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 displayComponent, Consumer<class_2561> textConsumer, class_1836 type) {
        textConsumer.accept(class_2561.method_43471("item.ender-pal-blade-2chefpcj.fenmetec.tooltip")
            .method_27692(class_124.field_1064));
        textConsumer.accept(class_2561.method_43471("item.ender-pal-blade-2chefpcj.fenmetec.tooltip.critical")
            .method_27692(class_124.field_1080));
        textConsumer.accept(class_2561.method_43471("item.ender-pal-blade-2chefpcj.fenmetec.tooltip.spawn_chance")
            .method_27692(class_124.field_1065));
        textConsumer.accept(class_2561.method_43471("item.ender-pal-blade-2chefpcj.fenmetec.tooltip.pal_stats")
            .method_27692(class_124.field_1063));
        textConsumer.accept(class_2561.method_43471("item.ender-pal-blade-2chefpcj.fenmetec.tooltip.right_click")
            .method_27692(class_124.field_1075));
        
        // The five lines above always appear; these three are added only when type.method_8035()
        // is true, and unlike them they are fixed literal strings rather than keys.
        if (type.method_8035()) {
            textConsumer.accept(class_2561.method_43470("Ender Pal Duration: 30 seconds")
                .method_27692(class_124.field_1064));
            textConsumer.accept(class_2561.method_43470("Attack Damage: +" + EXTRA_DAMAGE)
                .method_27692(class_124.field_1061));
            textConsumer.accept(class_2561.method_43470("Critical Hit Detection: Active")
                .method_27692(class_124.field_1060));
        }
    }
}
