// Stand-in for Fabric API's ItemGroupEvents: one event per creative tab that fills its entries.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.class_5321;
import net.minecraft.class_7704;

public class ItemGroupEvents {
    static final Map<class_5321<?>, ModifyEntries> EVENTS = new HashMap<>();

    public static ModifyEntries modifyEntriesEvent(class_5321<?> tab) {
        return EVENTS.computeIfAbsent(tab, key -> new ModifyEntries());
    }

    /** The host accepts a tab's entries here, and every listener adds to them. */
    public static class ModifyEntries implements Consumer<class_7704> {
        final List<Consumer<class_7704>> listeners = new ArrayList<>();

        public void register(Consumer<class_7704> listener) { listeners.add(listener); }

        @Override
        public void accept(class_7704 entries) { listeners.forEach(listener -> listener.accept(entries)); }
    }
}
