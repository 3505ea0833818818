// Stand-in for Fabric API's ItemGroupEvents.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.class_1761;
import net.minecraft.class_5321;

public final class ItemGroupEvents {
    private static final Map<class_5321<class_1761>, ModifyEntries> EVENTS = new HashMap<>();

    public static ModifyEntries modifyEntriesEvent(class_5321<class_1761> group) {
        return EVENTS.computeIfAbsent(group, key -> new ModifyEntries());
    }

    public static final class ModifyEntries {
        private final List<Consumer<class_1761.class_7704>> listeners = new ArrayList<>();

        public void register(Consumer<class_1761.class_7704> listener) {
            listeners.add(listener);
        }

        /** The host fires this when it fills the group's creative tab. */
        public void fire(class_1761.class_7704 entries) {
            // Calls the listeners directly, whereas real Fabric API wraps them in an Event and
            // passes FabricItemGroupEntries.
            listeners.forEach(listener -> listener.accept(entries));
        }
    }
}
