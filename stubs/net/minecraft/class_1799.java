// Stand-in for the game's ItemStack.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1799 {
    private final class_1792 item;
    private final Map<class_9331<?>, Object> components = new HashMap<>();

    /**
     * No count is kept, and components start empty rather than from the item's defaults.
     */
    public class_1799(class_1792 item) {
        this.item = item;
    }

    public class_1792 method_7909() {
        return item;
    }

    @SuppressWarnings("unchecked")
    public <T> T method_58695(class_9331<? extends T> type, T fallback) {
        return (T) components.getOrDefault(type, fallback);
    }

    public <T> void method_57379(class_9331<T> type, T value) {
        components.put(type, value);
    }
}
