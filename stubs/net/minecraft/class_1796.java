// Stand-in for the game's ItemCooldownManager.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1796 {
    private final Map<class_1792, Integer> ticksLeft = new HashMap<>();

    public void method_62835(class_1799 stack, int ticks) {
        ticksLeft.put(stack.method_7909(), ticks);
    }

    public boolean method_7904(class_1799 stack) {
        return ticksLeft.containsKey(stack.method_7909());
    }

    public void method_7903() {
        ticksLeft.replaceAll((item, ticks) -> ticks - 1);
        ticksLeft.values().removeIf(ticks -> ticks <= 0);
    }
}
