// Stand-in for the game's LivingEntity.
package net.minecraft;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;

public class class_1309 extends class_1297 {
    private final Map<class_6880<String>, class_1293> effects = new HashMap<>();
    private final Map<class_1268, class_1799> hands = new EnumMap<>(class_1268.class);
    private float health;

    public class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        health = method_6063();
    }

    private float attribute(class_6880<String> attribute, double fallback) {
        class_5132.class_5133 registered = FabricDefaultAttributeRegistry.DEFAULTS.get(method_5864());
        return (float) (registered == null ? fallback : registered.values.getOrDefault(attribute, fallback));
    }

    public float method_6063() {
        return attribute(class_5134.field_23716, 20);
    }

    public float method_6032() {
        return health;
    }

    public void method_6033(float health) {
        this.health = Math.max(0, Math.min(health, method_6063()));
    }

    public void method_6025(float amount) {
        method_6033(health + amount);
    }

    @Override
    public boolean method_5805() {
        return super.method_5805() && health > 0;
    }

    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        if (!method_5805()) return false;
        method_6033(health - amount);
        return true;
    }

    public boolean method_6121(class_3218 world, class_1297 target) {
        return target.method_64397(world, new class_1282(), attribute(class_5134.field_23721, 2));
    }

    public boolean method_6092(class_1293 effect) {
        // Replaces any existing effect of the same kind; the game merges it with the current one.
        effects.put(effect.effect(), effect);
        return true;
    }

    public boolean method_6059(class_6880<String> effect) {
        return effects.containsKey(effect);
    }

    public class_1293 method_6112(class_6880<String> effect) {
        return effects.get(effect);
    }

    public class_1799 method_5998(class_1268 hand) {
        return hands.get(hand);
    }

    public void method_6122(class_1268 hand, class_1799 stack) {
        hands.put(hand, stack);
    }
}
