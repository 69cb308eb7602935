// The example, playing the host: starts the mod, right-clicks the blade once, lands N critical hits
// on a zombie, ticks the world M times and prints what came back (see the README).
package example;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.util.Map;

import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.StandInLoader;
import net.minecraft.class_10086;
import net.minecraft.class_10712;
import net.minecraft.class_1268;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1642;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_5617;
import net.minecraft.class_7704;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

public class EnderPalExample {
    public static void main(String[] args) throws Exception {
        int hits = Integer.parseInt(args[0]), ticks = Integer.parseInt(args[1]);
        StandInLoader.start();
        System.out.println("items: " + class_7923.field_41178.entries.keySet());
        System.out.println("entity types: " + class_7923.field_41177.entries.keySet());

        class_2960 id = class_2960.method_60655("ender-pal-blade-2chefpcj", "fenmetec");
        class_1792 blade = class_7923.field_41178.entries.get(id);
        class_1299<?> palType = class_7923.field_41177.entries.get(id);
        class_7704 combat = new class_7704();
        // Fires the Combat tab's entry event once by hand, where the game fires it itself each
        // time it builds that tab's contents.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).accept(combat);
        System.out.println("Combat tab holds the blade: " + combat.items.contains(blade));
        System.out.println("pal texture: " + EntityRendererRegistry.FACTORIES.get(palType).create(new class_5617.class_5618()).method_4163(new class_10086()));

        Map<?, ?> lang = new Gson().fromJson(new InputStreamReader(
            EnderPalExample.class.getResourceAsStream("/assets/ender-pal-blade-2chefpcj/lang/en_us.json")), Map.class);
        // Translation keys are looked up by hand in en_us.json, where the game resolves
        // translatable text through its loaded language.
        blade.method_67187(new class_1799(blade), new class_1792.class_9635(), new class_10712(),
            text -> System.out.println("tooltip: " + (text.translatable ? lang.get(text.text) : text.text)), new class_1836(true));

        class_3218 world = new class_3218();
        class_1657 player = new class_1657(world);
        player.method_5673(class_1304.field_6173, new class_1799(blade));
        world.method_8649(player);
        System.out.println("right-click: " + blade.method_7836(world, player, class_1268.field_5808) + ", particles " + world.particles);

        class_1642 zombie = new class_1642(null, world);
        zombie.method_5814(2, 0, 0);
        world.method_8649(zombie);
        for (int i = 0; i < hits; i++) {
            player.field_6017 = 1.0; // falling, so the hit is critical
            player.onGround = false;
            player.attack(zombie);
        }
        player.messages.forEach(message -> System.out.println("message: " + message.text));
        System.out.println("pals alive after " + hits + " hits: " + world.entities.stream().filter(e -> e.type == palType).count());
        for (int i = 0; i < ticks; i++) {
            world.tick();
        }
        System.out.println("pals alive after " + ticks + " ticks: " + world.entities.stream().filter(e -> e.type == palType).count());
    }
}
