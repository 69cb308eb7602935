/*
 * A summoned companion mob that follows one owner and fights whatever hurts, or is hit by, that
 * owner. It removes itself after a fixed lifetime, when its owner is gone or fails method_5805, or
 * when the owner dismisses it. The owner is held both as a live reference and as a UUID, and only
 * the UUID is saved. getOwner rebuilds the reference from the UUID on the server, and the per-call
 * checks in method_5773 and all three inner goals read the owner through it. Those goals replace
 * every goal of the base class.
 */
package fenmetec.entity;

import fenmetec.EnderPalBlade;

import java.util.EnumSet;
import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1347;
import net.minecraft.class_1352;
import net.minecraft.class_1361;
import net.minecraft.class_1366;
import net.minecraft.class_1376;
import net.minecraft.class_1394;
import net.minecraft.class_1642;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_9282;
import net.minecraft.class_9334;

public class EnderPalEntity extends class_1642 {
    
    private class_1309 owner;
    private UUID ownerUuid;
    private int lifeTime = 0;
    private static final int MAX_LIFETIME = 600;
    
    /**
     * The factory given to the entity type builder uses this constructor, so it runs for every
     * instance, including loaded ones. That is why equipment, name and the method_5880 flag are
     * set here; an instance built this way has no owner until setOwner or method_5749 supplies
     * one.
     */
    public EnderPalEntity(class_1299<? extends class_1642> entityType, class_1937 world) {
        super(entityType, world);
        this.method_5952(false);
        this.method_5971();
        this.initEnderPalEquipment();
        this.method_5665(class_2561.method_43470("Ender Pal").method_27692(class_124.field_1064));
        this.method_5880(true);
    }

    /**
     * Requires a non-null owner. setOwner accepts null, but the next line reads the owner's
     * coordinates so the pal appears at the owner's position.
     */
    public EnderPalEntity(class_1937 world, class_1309 owner) {
        this(EnderPalBlade.ENDER_PAL_ENTITY_TYPE, world);
        this.setOwner(owner);
        this.method_5814(owner.method_23317(), owner.method_23318(), owner.method_23321());
    }

    /**
     * Builds fresh helmet, chestplate, leggings and boots stacks and gives each the same
     * class_9282 colour component. It puts each stack in its own class_1304 slot, then passes 0f
     * to method_5946 for those four slots plus two more.
     */
    private void initEnderPalEquipment() {
        int purpleColor = 0x6A0DAD;
        class_1799 helmet = new class_1799(class_1802.field_8267);
        class_1799 chestplate = new class_1799(class_1802.field_8577);
        class_1799 leggings = new class_1799(class_1802.field_8570);
        class_1799 boots = new class_1799(class_1802.field_8370);
        
        helmet.method_57379(class_9334.field_49644, new class_9282(purpleColor));
        chestplate.method_57379(class_9334.field_49644, new class_9282(purpleColor));
        leggings.method_57379(class_9334.field_49644, new class_9282(purpleColor));
        boots.method_57379(class_9334.field_49644, new class_9282(purpleColor));
        
        this.method_5673(class_1304.field_6169, helmet);
        this.method_5673(class_1304.field_6174, chestplate);
        this.method_5673(class_1304.field_6172, leggings);
        this.method_5673(class_1304.field_6166, boots);
        
        this.method_5946(class_1304.field_6169, 0f);
        this.method_5946(class_1304.field_6174, 0f);
        this.method_5946(class_1304.field_6172, 0f);
        this.method_5946(class_1304.field_6166, 0f);
        this.method_5946(class_1304.field_6173, 0f);
        this.method_5946(class_1304.field_6171, 0f);
    }

    @Override
    protected void method_5959() {
        // Remove the goals added by the zombie base class so we control all behaviour.
        this.field_6201.method_35113(goal -> true);
        // The target selector is cleared as well, so only the two owner-based targeting goals
        // below ever pick targets.
        this.field_6185.method_35113(goal -> true);

        // ── Combat goals (goalSelector) ───────────────────────────────────────
        this.field_6201.method_6277(1, new class_1347(this));
        this.field_6201.method_6277(2, new class_1366(this, 1.2, false));
        // Follow the owner at a comfortable distance.
        this.field_6201.method_6277(3, new FollowOwnerGoal(this, 1.0, 10.0f, 2.0f, false));
        // Wander when not following.
        this.field_6201.method_6277(4, new class_1394(this, 0.8));
        // Look at a nearby player.
        this.field_6201.method_6277(5, new class_1361(this, class_1657.class, 8.0f));
        this.field_6201.method_6277(5, new class_1376(this));

        // ── Targeting goals (targetSelector) ─────────────────────────────────
        // Priority 1: attack whatever the owner was last hit by (revenge).
        this.field_6185.method_6277(1, new TrackOwnerAttackerGoal(this));
        // Priority 2: attack whatever the owner itself is currently attacking.
        this.field_6185.method_6277(2, new AttackWithOwnerGoal(this));
    }

    /**
     * Starts from the base class's attribute builder and overrides five attributes; onInitialize
     * hands the result to FabricDefaultAttributeRegistry for ENDER_PAL_ENTITY_TYPE.
     */
    public static class_5132.class_5133 createEnderPalAttributes() {
        return class_1642.method_26940()
            .method_26868(class_5134.field_23716, 20.0)
            .method_26868(class_5134.field_23719, 0.35)
            .method_26868(class_5134.field_23721, 6.0)
            .method_26868(class_5134.field_23717, 20.0)
            .method_26868(class_5134.field_23718, 0.2);
    }
    
    /**
     * Keeps ownerUuid in step with the reference, clearing both when owner is null, so the UUID
     * that gets saved matches the last owner set here.
     */
    public void setOwner(class_1309 owner) {
        this.owner = owner;
        this.ownerUuid = owner != null ? owner.method_5667() : null;
    }
    
    /**
     * Returns the cached owner. When only the UUID is known, as after loading, it looks the UUID
     * up with method_66347 in a class_3218 world. A result that is not a class_1309 leaves owner
     * null, so the lookup repeats on the next call. In any other world type it returns the cached
     * value unchanged.
     */
    public class_1309 getOwner() {
        if (this.owner == null && this.ownerUuid != null && this.method_37908() instanceof class_3218 world) {
            this.owner = world.method_66347(this.ownerUuid) instanceof class_1309 living ? living : null;
        }
        return this.owner;
    }
    
    @Override
    public void method_5773() {
        super.method_5773();
        
        // Runs only when field_9236 is false. Each removal path below spawns death particles,
        // calls method_31472 and returns, so nothing after it runs on that call.
        if (!this.method_37908().field_9236) {
            // Put out daylight fire so the pal doesn't burn.
            if (this.method_37908().method_8530() && this.method_37908().method_8311(this.method_24515()) && this.method_5809()) {
                this.method_5646();
            }
            
            // lifeTime counts calls of this branch and is saved, so the limit carries across
            // reloads. The pal survives 600 calls and is removed on the next one, when lifeTime
            // reaches 601.
            this.lifeTime++;
            if (this.lifeTime > MAX_LIFETIME) {
                this.spawnDeathParticles();
                this.method_31472();
                return;
            }
            
            // A pal loaded with a UUID that matches no living entity in this world is removed on
            // its first call here, as is one whose owner fails method_5805.
            class_1309 currentOwner = this.getOwner();
            if (currentOwner == null || !currentOwner.method_5805()) {
                this.spawnDeathParticles();
                this.method_31472();
                return;
            }
            
            // For a pal starting at 0, bursts happen at 20, 40 and so on up to 600, so at most 30
            // before expiry.
            if (this.lifeTime % 20 == 0) {
                this.spawnIdleParticles();
            }
        }
    }
    
    private void spawnIdleParticles() {
        if (this.method_37908() instanceof class_3218 serverWorld) {
            for (int i = 0; i < 5; i++) {
                // For a random value r from method_43058, the X and Z offsets are (r - 0.5) * 0.8,
                // so r = 0.9 gives 0.32. Y uses r * 1.2, so the particles spread upward from the
                // pal's position.
                double offsetX = (this.field_5974.method_43058() - 0.5) * 0.8;
                double offsetY = this.field_5974.method_43058() * 1.2;
                double offsetZ = (this.field_5974.method_43058() - 0.5) * 0.8;
                
                serverWorld.method_65096(
                    class_2398.field_11214,
                    this.method_23317() + offsetX,
                    this.method_23318() + offsetY,
                    this.method_23321() + offsetZ,
                    1, 0, 0, 0, 0.05
                );
            }
        }
    }
    
    private void spawnDeathParticles() {
        if (this.method_37908() instanceof class_3218 serverWorld) {
            for (int i = 0; i < 20; i++) {
                // Same pattern as the idle burst but with 20 particles, a wider 1.5 spread and
                // speed 0.1. The sound sits inside the class_3218 check too, so in any other world
                // neither particles nor sound appear.
                double offsetX = (this.field_5974.method_43058() - 0.5) * 1.5;
                double offsetY = this.field_5974.method_43058() * 1.5;
                double offsetZ = (this.field_5974.method_43058() - 0.5) * 1.5;
                
                serverWorld.method_65096(
                    class_2398.field_11214,
                    this.method_23317() + offsetX,
                    this.method_23318() + offsetY,
                    this.method_23321() + offsetZ,
                    1, 0, 0, 0, 0.1
                );
            }
            
            this.method_37908().method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(),
                class_3417.field_14879, this.method_5634(), 0.5f, 1.8f);
        }
    }
    
    @Override
    public boolean method_18395(class_1309 target) {
        // Both targeting goals call this check, so refusing the owner here stops them from ever
        // choosing the owner as a target.
        class_1309 currentOwner = this.getOwner();
        return target != currentOwner && super.method_18395(target);
    }
    
    @Override
    public class_1269 method_5992(class_1657 player, class_1268 hand) {
        // Only the owner can dismiss the pal, and only while method_5715 is true for them. If
        // getOwner returns null, the identity check fails for every player.
        if (player == this.getOwner() && player.method_5715()) {
            this.spawnDeathParticles();
            this.method_31472();
            return class_1269.field_5812;
        }
        return class_1269.field_5811;
    }
    
    @Override
    public class_1799 method_6047() {
        return new class_1799(class_1802.field_8371);
    }
    
    @Override
    protected class_3414 method_6011(class_1282 source) {
        return class_3417.field_14797;
    }
    
    @Override
    protected class_3414 method_6002() {
        return class_3417.field_14608;
    }
    
    @Override
    protected class_3414 method_5994() {
        return class_3417.field_14696;
    }
    
    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        // LifeTime is always written, while OwnerUUID is written only when known, as a string that
        // method_5749 parses back. The owner reference itself is not saved.
        nbt.method_10569("LifeTime", this.lifeTime);
        if (this.ownerUuid != null) {
            nbt.method_10582("OwnerUUID", this.ownerUuid.toString());
        }
    }
    
    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        // A missing LifeTime reads as 0, which restarts the lifetime. If OwnerUUID is present but
        // UUID.fromString rejects it, ownerUuid becomes null and method_5773 removes the pal on
        // its next call; without the key the field keeps its current value.
        this.lifeTime = nbt.method_10550("LifeTime").orElse(0);
        if (nbt.method_10545("OwnerUUID")) {
            try {
                this.ownerUuid = UUID.fromString(nbt.method_10558("OwnerUUID").orElse(""));
            } catch (IllegalArgumentException e) {
                this.ownerUuid = null;
            }
        }
    }
    
    // ========== Inner Classes ==========

    /**
     * Goal that keeps the EnderPal close to its owner.
     */
    public class FollowOwnerGoal extends class_1352 {
        private final EnderPalEntity enderPal;
        private class_1309 owner;
        private final double speed;
        private final float maxDistance;
        private final float minDistance;
        private final boolean leavesAllowed;

        public FollowOwnerGoal(EnderPalEntity enderPal, double speed, float maxDistance, float minDistance, boolean leavesAllowed) {
            this.enderPal = enderPal;
            this.speed = speed;
            this.maxDistance = maxDistance;
            this.minDistance = minDistance;
            this.leavesAllowed = leavesAllowed;
            this.method_6265(EnumSet.of(class_1352.class_4134.field_18405));
        }

        @Override
        public boolean method_6264() {
            class_1309 currentOwner = enderPal.getOwner();
            if (currentOwner == null || !currentOwner.method_5805()) {
                return false;
            }
            this.owner = currentOwner;
            // Compares squared distances: with maxDistance 10, a squared distance of 100 or more
            // starts the goal. The resolved owner is cached for method_6266 and method_6268.
            return enderPal.method_5858(this.owner) >= this.maxDistance * this.maxDistance;
        }

        @Override
        public boolean method_6266() {
            if (this.owner == null || !this.owner.method_5805()) {
                return false;
            }
            // Keeps running until the squared distance is 4 or less, for minDistance 2. Between
            // distances 2 and 10 a running goal keeps going while an idle one does not start.
            return !(enderPal.method_5858(this.owner) <= this.minDistance * this.minDistance);
        }

        @Override
        public void method_6268() {
            if (this.owner != null) {
                this.enderPal.method_5942().method_6335(this.owner, this.speed);
            }
        }
    }

    /**
     * Causes the EnderPal to attack whatever last hurt its owner.
     */
    public class TrackOwnerAttackerGoal extends class_1352 {
        private final EnderPalEntity enderPal;
        private class_1309 attacker;

        public TrackOwnerAttackerGoal(EnderPalEntity enderPal) {
            this.enderPal = enderPal;
        }

        @Override
        public boolean method_6264() {
            class_1309 currentOwner = enderPal.getOwner();
            if (currentOwner == null) {
                return false;
            }
            // Reads the owner's method_6065 result on every check and starts only if method_18395
            // accepts it, so the owner is never chosen; method_6269 then hands that entity to
            // method_5980.
            this.attacker = currentOwner.method_6065();
            return this.attacker != null && enderPal.method_18395(this.attacker);
        }

        @Override
        public void method_6269() {
            enderPal.method_5980(this.attacker);
            super.method_6269();
        }
    }

    /**
     * Causes the EnderPal to also attack whatever its owner is currently
     * attacking.
     */
    public class AttackWithOwnerGoal extends class_1352 {
        private final EnderPalEntity enderPal;
        private class_1309 target;

        public AttackWithOwnerGoal(EnderPalEntity enderPal) {
            this.enderPal = enderPal;
        }

        @Override
        public boolean method_6264() {
            class_1309 currentOwner = enderPal.getOwner();
            if (currentOwner == null) {
                return false;
            }
            // Same flow as TrackOwnerAttackerGoal but using the owner's method_6052 result; it is
            // registered at priority 2, after that goal's priority 1.
            this.target = currentOwner.method_6052();
            return this.target != null && enderPal.method_18395(this.target);
        }

        @Override
        public void method_6269() {
            enderPal.method_5980(this.target);
            super.method_6269();
        }
    }
}
