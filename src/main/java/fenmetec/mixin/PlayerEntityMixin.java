/*
 * Injects at the head of the player class's "attack" method, so it runs before the attack body on
 * every call. When the main-hand stack holds ENDER_PAL_BLADE_ITEM, it predicts from the attacker's
 * state whether the hit will be critical. If so, it hands the player and the living target to
 * EnderPalBladeItem.onCriticalHit, which makes the 50% roll and the spawn decision.
 */
package fenmetec.mixin;

import fenmetec.EnderPalBlade;
import fenmetec.item.EnderPalBladeItem;

import net.minecraft.class_1268;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1657.class)
public class PlayerEntityMixin {
    
    @Inject(method = "attack", at = @At("HEAD"))
    private void enderPalBlade$onAttack(class_1297 target, CallbackInfo ci) {
        // At runtime the mixin instance is the player; the cast through Object is needed because
        // the mixin class does not itself extend class_1657.
        class_1657 player = (class_1657) (Object) this;
        // Only the main hand is checked, so the blade held in the other hand never triggers the
        // hook.
        class_1799 mainHand = player.method_5998(class_1268.field_5808);
        
        // Check if player is holding the Ender Pal Blade
        if (mainHand.method_7909() == EnderPalBlade.ENDER_PAL_BLADE_ITEM) {
            // Check if this would be a critical hit before it happens
            boolean isCritical = player.field_6017 > 0.0 
                && !player.method_24828() 
                && !player.method_6101() 
                && !player.method_52535() 
                && !player.method_6059(class_1294.field_5919)
                && !player.method_5765()
                && !player.method_5624()
                && player.method_7261(0.5f) > 0.9f
                && target instanceof class_1309;
            
            // Every condition above must hold, and the first failing one skips the rest; this
            // instanceof binds livingTarget with the class_1309 type that onCriticalHit requires.
            if (isCritical && target instanceof class_1309 livingTarget) {
                // 50% chance to spawn pal
                EnderPalBladeItem.onCriticalHit(player, livingTarget);
            }
        }
    }
}
