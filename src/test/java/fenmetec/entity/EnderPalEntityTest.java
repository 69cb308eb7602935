/*
 * Drives the pal through a world built per test, since JUnit makes a new instance for each test,
 * so particles, sounds and entities start empty. summon makes a pal the way play does, through a
 * falling owner's critical hit under the winning seed, and it is the only method that sets owner.
 * load makes a pal from its type and saved data. Tests then call world.tick and check the pal's
 * fields, the world's counts and whether the pal is still in world.entities.
 */
package fenmetec.entity;

import static fenmetec.TestHost.*;
import static org.junit.jupiter.api.Assertions.*;

import fenmetec.EnderPalBlade;

import java.util.List;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1304;
import net.minecraft.class_1642;
import net.minecraft.class_1657;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_9282;
import net.minecraft.class_9334;

import org.junit.jupiter.api.Test;

class EnderPalEntityTest {
    final class_3218 world = new class_3218();
    class_1657 owner;

    /** A pal summoned by a new owner's critical hit on a zombie. */
    EnderPalEntity summon() throws Exception {
        owner = fallingPlayer(world);
        // The winning seed makes the summon roll succeed, and get(0) is the new pal because the
        // fresh world held none before.
        return hit(owner, zombie(world), WIN).get(0);
    }

    /** A pal made from its type and read from saved data, as the host loads one. */
    EnderPalEntity load(class_2487 nbt) {
        EnderPalEntity pal = EnderPalBlade.ENDER_PAL_ENTITY_TYPE.create(world);
        pal.method_5749(nbt);
        world.method_8649(pal);
        return pal;
    }

    void tick(class_1937 world, int times) {
        for (int i = 0; i < times; i++) {
            world.tick();
        }
    }

    @Test
    void summonedPalWearsPurpleLeatherAndDropsNothing() throws Exception {
        EnderPalEntity pal = summon();
        List<class_1304> slots = List.of(class_1304.field_6169, class_1304.field_6174, class_1304.field_6172, class_1304.field_6166);
        assertEquals(List.of(class_1802.field_8267, class_1802.field_8577, class_1802.field_8570, class_1802.field_8370),
            slots.stream().map(slot -> pal.equipment.get(slot).method_7909()).toList());
        slots.forEach(slot -> assertEquals(new class_9282(0x6A0DAD), pal.equipment.get(slot).components.get(class_9334.field_49644)));
        for (class_1304 slot : class_1304.values()) {
            assertEquals(0F, pal.dropChances.get(slot));
        }
        assertSame(class_1802.field_8371, pal.method_6047().method_7909());
        assertEquals("Ender Pal", pal.customName.text);
        assertEquals(class_124.field_1064, pal.customName.color);
        assertTrue(pal.nameVisible && pal.persistent && !pal.pickUpLoot);

        // A pal made with the constructor starts exactly at its owner's position and keeps that
        // owner.
        owner.method_5814(5, 6, 7);
        EnderPalEntity beside = new EnderPalEntity(world, owner);
        assertEquals(List.of(5.0, 6.0, 7.0), List.of(beside.x, beside.y, beside.z));
        assertSame(owner, beside.getOwner());
    }

    @Test
    void palLives600TicksWithIdleParticlesThenLeaves() throws Exception {
        EnderPalEntity pal = summon();
        tick(world, 20);
        // The summon gives 15 particles, and the first 20 ticks give 5 idle ones. Over the full
        // 600 ticks the idle ones reach 30 * 5, and leaving adds 20.
        assertEquals(15 + 5, world.particles);
        tick(world, 580);
        assertTrue(world.entities.contains(pal));
        // The pal is still present after 600 ticks and gone on the 601st, which fixes the lifetime
        // boundary.
        tick(world, 1);
        assertFalse(world.entities.contains(pal));
        assertEquals(15 + 30 * 5 + 20, world.particles);
        assertEquals(List.of(class_3417.field_14879, class_3417.field_14879), world.sounds);
    }

    @Test
    void palLeavesOnTheTickItsOwnerIsDeadOrUnknown() throws Exception {
        EnderPalEntity dead = summon();
        owner.health = 0;
        class_2487 nbt = new class_2487();
        // A random UUID matches no entity in the world. One tick removes both this pal and the pal
        // of the owner at health 0.
        nbt.method_10582("OwnerUUID", UUID.randomUUID().toString());
        EnderPalEntity unknown = load(nbt);
        world.tick();
        assertTrue(dead.removed && unknown.removed);
    }

    @Test
    void daylightFireIsPutOutOnlyUnderOpenSky() throws Exception {
        EnderPalEntity pal = summon();
        pal.onFire = true;
        world.time = 13000;
        world.tick();
        assertTrue(pal.onFire);
        world.time = 1000;
        // At time 13000 the fire stayed. Here a block at height 100 above the pal's column keeps
        // it burning in daytime, so only day and open sky together put it out.
        world.roofs.add(new class_2338(pal.method_24515().x(), 100, pal.method_24515().z()));
        world.tick();
        assertTrue(pal.onFire);
        world.roofs.clear();
        world.tick();
        assertFalse(pal.onFire);
    }

    @Test
    void onAClientWorldThePalNeitherAgesNorBurnsOut() {
        class_1937 client = new class_1937(true);
        EnderPalEntity pal = new EnderPalEntity(client, new class_1657(client));
        pal.onFire = true;
        client.method_8649(pal);
        // 700 ticks is past the 600-tick life, yet on the client world the pal stays, still burns
        // and plays no sound.
        tick(client, 700);
        assertTrue(client.entities.contains(pal) && pal.onFire);
        assertEquals(List.of(), client.sounds);
    }

    /** Moves the owner x blocks from the pal, ticks once, and gives where the pal then heads. */
    Object headingWithOwnerAt(EnderPalEntity pal, double x) {
        // Cleared first so that a null after the tick means no move was ordered on that tick.
        pal.navigation.heading = null;
        owner.method_5814(x, 0, 0);
        world.tick();
        return pal.navigation.heading;
    }

    @Test
    void followsAnOwnerTenBlocksAwayUntilWithinTwo() throws Exception {
        EnderPalEntity pal = summon();
        pal.method_5814(0, 0, 0);
        // With the pal at the origin, an owner 9 blocks away starts nothing, 10 starts a follow at
        // speed 1.0, 3 keeps it going and 2 ends it. So following starts at 10 blocks and stops at
        // 2 or closer.
        assertNull(headingWithOwnerAt(pal, 9));
        assertSame(owner, headingWithOwnerAt(pal, 10));
        assertEquals(1.0, pal.navigation.speed);
        assertSame(owner, headingWithOwnerAt(pal, 3));
        assertNull(headingWithOwnerAt(pal, 2));
    }

    @Test
    void targetsWhoeverHurtTheOwnerElseWhatTheOwnerHitButNeverTheOwner() {
        class_1657 owner = new class_1657(world);
        class_1642 hitByOwner = zombie(world), hurtOwner = zombie(world);
        owner.attacking = hitByOwner;
        EnderPalEntity pal = new EnderPalEntity(world, owner);
        world.method_8649(pal);
        world.tick();
        assertSame(hitByOwner, pal.target);
        owner.attacker = hurtOwner;
        world.tick();
        assertSame(hurtOwner, pal.target);

        // This owner both hurt itself and hit itself, which checks that neither source can make
        // the pal target its owner.
        class_1657 hurtItself = new class_1657(world);
        hurtItself.attacker = hurtItself;
        hurtItself.attacking = hurtItself;
        EnderPalEntity loyal = new EnderPalEntity(world, hurtItself);
        world.method_8649(loyal);
        world.tick();
        assertNull(loyal.target);
    }

    @Test
    void onlyTheSneakingOwnerDismissesThePal() throws Exception {
        EnderPalEntity pal = summon();
        class_1657 other = new class_1657(world);
        other.sneaking = true;
        // A sneaking stranger and the owner not sneaking get the same result, and the pal stays.
        // The sneaking owner gets the other result, and the pal is removed, adding 20 particles to
        // the summon's 15.
        assertEquals(class_1269.field_5811, pal.method_5992(other, class_1268.field_5808));
        assertEquals(class_1269.field_5811, pal.method_5992(owner, class_1268.field_5808));
        assertFalse(pal.removed);
        owner.sneaking = true;
        assertEquals(class_1269.field_5812, pal.method_5992(owner, class_1268.field_5808));
        assertTrue(pal.removed);
        assertEquals(15 + 20, world.particles);
    }

    @Test
    void savedPalKeepsItsTimeAndFindsItsOwner() throws Exception {
        EnderPalEntity pal = summon();
        tick(world, 100);
        class_2487 nbt = new class_2487();
        pal.method_5652(nbt);
        // After 100 ticks the saved count is 100, so it rises by one per tick from 0 at summon.
        assertEquals(Optional.of(100), nbt.method_10550("LifeTime"));
        assertEquals(Optional.of(owner.uuid.toString()), nbt.method_10558("OwnerUUID"));
        world.entities.remove(pal);
        EnderPalEntity loaded = load(nbt);
        // The saved UUID resolves back to the same player. The loaded pal resumes at 100, so 500
        // more ticks reach 600 and the next one removes it.
        assertSame(owner, loaded.getOwner());
        tick(world, 500);
        assertTrue(world.entities.contains(loaded));
        tick(world, 1);
        assertFalse(world.entities.contains(loaded));
    }

    @Test
    void unreadableOwnerLeavesAndMissingLifeTimeStartsAtZero() throws Exception {
        summon();
        class_2487 unreadable = new class_2487();
        unreadable.method_10582("OwnerUUID", "not-a-uuid");
        EnderPalEntity ownerless = load(unreadable);
        class_2487 noLifeTime = new class_2487();
        noLifeTime.method_10582("OwnerUUID", owner.uuid.toString());
        EnderPalEntity fresh = load(noLifeTime);
        world.tick();
        // An owner string that is not a UUID leaves the owner null, and the pal is removed on the
        // first tick, as with an unknown owner.
        assertNull(ownerless.getOwner());
        assertTrue(ownerless.removed);
        // With no LifeTime the count starts at 0, so the pal is present after 1 + 599 ticks and
        // gone on the next.
        tick(world, 599);
        assertTrue(world.entities.contains(fresh));
        tick(world, 1);
        assertFalse(world.entities.contains(fresh));
    }
}
