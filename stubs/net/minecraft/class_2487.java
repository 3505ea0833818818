// Stand-in for the game's NbtCompound.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public class class_2487 {
    private final Map<String, Object> values = new HashMap<>();

    public void method_10569(String key, int value) {
        values.put(key, value);
    }

    public void method_10582(String key, String value) {
        values.put(key, value);
    }

    /**
     * Only a stored int is found here; the game also reads other numeric tags as ints.
     */
    public Optional<Integer> method_10550(String key) {
        return get(key, Integer.class);
    }

    public Optional<String> method_10558(String key) {
        return get(key, String.class);
    }

    public boolean method_10545(String key) {
        return values.containsKey(key);
    }

    private <T> Optional<T> get(String key, Class<T> type) {
        return Optional.ofNullable(values.get(key)).filter(type::isInstance).map(type::cast);
    }

    class_2487 method_10553() {
        class_2487 copy = new class_2487();
        copy.values.putAll(values);
        return copy;
    }
}
