/*
 * Checks the blade item itself: its settings, the right-click burst, its tooltip against the mod's
 * English language file, and the summon a critical hit can trigger through TestHost.hit. Each test
 * builds its own world, so particle counts, sounds and messages start empty. start returns the
 * same registered blade every time because the loader starts only once a run.
 */
package fenmetec.item;

import static fenmetec.TestHost.*;
import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.Gson;

import fenmetec.entity.EnderPalEntity;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.class_10712;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1304;
import net.minecraft.class_1642;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_9886;

import org.junit.jupiter.api.Test;

class EnderPalBladeItemTest {

    @Test
    void bladeIsOneGlintingSword() throws Exception {
        class_1792 blade = start();
        assertEquals(1, blade.settings.maxCount);
        assertTrue(blade.method_7886(new class_1799(blade)));
        assertSame(class_9886.field_52590, blade.settings.material);
        assertEquals(8.0F, blade.settings.attackDamage);
        assertEquals(-2.4F, blade.settings.attackSpeed);
        assertSame(blade, blade.method_7854().method_7909());
    }

    @Test
    void rightClickBurstsOnlyOnTheServerAndSucceedsOnBoth() throws Exception {
        class_1792 blade = start();
        class_3218 server = new class_3218();
        assertEquals(class_1269.field_5812, blade.method_7836(server, new class_1657(server), class_1268.field_5808));
        // On a server world the right-click gives 20 particles and one sound. On a client world
        // the same call returns the same result but plays nothing.
        assertEquals(20, server.particles);
        assertEquals(List.of(class_3417.field_14696), server.sounds);
        class_1937 client = new class_1937(true);
        assertEquals(class_1269.field_5812, blade.method_7836(client, new class_1657(client), class_1268.field_5808));
        assertEquals(List.of(), client.sounds);
    }

    @Test
    void tooltipKeysResolveAndAdvancedModeAddsThreeLines() throws Exception {
        Map<?, ?> lang = new Gson().fromJson(new InputStreamReader(
            getClass().getResourceAsStream("/assets/ender-pal-blade-2chefpcj/lang/en_us.json")), Map.class);
        List<class_2561> basic = new ArrayList<>(), advanced = new ArrayList<>();
        start().method_67187(null, null, new class_10712(), basic::add, new class_1836(false));
        start().method_67187(null, null, new class_10712(), advanced::add, new class_1836(true));
        // Basic mode gives five translatable lines whose keys must all exist in en_us.json.
        // Advanced mode gives three more, one of which is the literal attack damage line.
        assertEquals(5, basic.size());
        basic.forEach(line -> assertTrue(line.translatable && lang.containsKey(line.text), line.text));
        assertEquals(8, advanced.size());
        assertTrue(advanced.stream().anyMatch(line -> line.text.equals("Attack Damage: +8.0")));
    }

    @Test
    void criticalHitSummonsAPalBesideThePlayer() throws Exception {
        class_3218 world = new class_3218();
        class_1657 player = fallingPlayer(world);
        player.method_5814(10, 64, -5);
        class_1642 mob = zombie(world);
        List<EnderPalEntity> pals = hit(player, mob, WIN);
        assertEquals(1, pals.size());
        EnderPalEntity pal = pals.get(0);
        assertSame(player, pal.getOwner());
        // The pal's first target is the mob the player just hit.
        assertSame(mob, pal.target);
        // The pal lands 2 to 4 blocks from the player horizontally, but at the player's exact
        // height of 64.
        double distance = Math.hypot(pal.x - player.x, pal.z - player.z);
        assertTrue(distance >= 2 && distance < 4, "distance " + distance);
        assertEquals(64, pal.y);
        // The hit gives 15 particles and the summon sound, with no burst because the blade was
        // never right-clicked.
        assertEquals(15, world.particles);
        assertEquals(List.of(class_3417.field_14879), world.sounds);
        assertEquals("Your Ender Pal has been summoned!", player.messages.get(0).text);
    }

    @Test
    void noPalOnALosingRollANonCriticalHitOrWithAnotherItem() throws Exception {
        class_3218 world = new class_3218();
        class_1657 player = fallingPlayer(world);
        class_1642 mob = zombie(world);
        // Each case changes one condition from the winning setup: the losing seed, standing on the
        // ground, a charge of 0.9 instead of 1, sprinting, or holding another item. None of them
        // summons a pal or sends a message.
        assertEquals(List.of(), hit(player, mob, LOSE));
        player.onGround = true;
        assertEquals(List.of(), hit(player, mob, WIN));
        player.onGround = false;
        player.attackCharge = 0.9F;
        assertEquals(List.of(), hit(player, mob, WIN));
        player.attackCharge = 1;
        player.sprinting = true;
        assertEquals(List.of(), hit(player, mob, WIN));
        player.method_5673(class_1304.field_6173, new class_1799(class_1802.field_8371));
        assertEquals(List.of(), hit(player, mob, WIN));
        assertEquals(List.of(), player.messages);
    }

    @Test
    void fiveOwnPalsWithin64BlocksStopTheNextSummon() throws Exception {
        class_3218 world = new class_3218();
        class_1657 player = fallingPlayer(world);
        class_1642 mob = zombie(world);
        // The world starts with six pals. Four own pals are near, one is 65 blocks away and one
        // has another owner. The first hit adds a fifth near pal, giving 7 in all, because the far
        // and foreign pals are not counted. The second hit then finds five within 64 blocks, stays
        // at 7 and sends the limit message as the second message.
        for (int i = 0; i < 4; i++) {
            world.method_8649(new EnderPalEntity(world, player));
        }
        EnderPalEntity far = new EnderPalEntity(world, player);
        far.method_5814(65, 0, 0);
        world.method_8649(far);
        world.method_8649(new EnderPalEntity(world, new class_1657(world)));
        assertEquals(7, hit(player, mob, WIN).size()); // the far pal and the other player's are not counted
        assertEquals(7, hit(player, mob, WIN).size());
        assertEquals("Your Ender Pal limit has been reached (5).", player.messages.get(1).text);
    }
}
