package fenmetec;

import fenmetec.entity.EnderPalEntity;

import java.util.List;

import net.fabricmc.loader.StandInLoader;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1642;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_7923;

/**
 * The host's part in the tests: starts the mod through the loader stand-in, as the example does, and
 * lets a player land a hit.
 */
public class TestHost {
    /** Seeds whose first float wins (0.36) or loses (0.73) the 50% summon roll. */
    public static final long WIN = 12345, LOSE = 1;

    /** Starts the mod once a run and returns the blade registered under its id. */
    public static class_1792 start() throws ReflectiveOperationException {
        StandInLoader.start();
        return class_7923.field_41178.entries.get(class_2960.method_60655(EnderPalBlade.MOD_ID, "fenmetec"));
    }

    /** A player in the world, holding the blade and falling, so that its next hit is critical. */
    public static class_1657 fallingPlayer(class_3218 world) throws ReflectiveOperationException {
        class_1657 player = new class_1657(world);
        player.method_5673(class_1304.field_6173, new class_1799(start()));
        player.field_6017 = 1.0;
        player.onGround = false;
        world.method_8649(player);
        return player;
    }

    public static class_1642 zombie(class_1937 world) {
        class_1642 zombie = new class_1642(null, world);
        world.method_8649(zombie);
        return zombie;
    }

    /** The player hits the target, the summon roll seeded; gives the pals in its world. */
    public static List<EnderPalEntity> hit(class_1657 player, class_1309 target, long seed) {
        player.method_37908().field_9229.setSeed(seed);
        player.attack(target);
        return player.method_37908().entities.stream()
            .filter(EnderPalEntity.class::isInstance).map(EnderPalEntity.class::cast).toList();
    }
}
