// Stand-in for the game's GoalSelector.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;

public class class_1355 {
    public final Map<class_1352, Integer> goals = new LinkedHashMap<>();

    public void method_6277(int priority, class_1352 goal) {
        goals.put(goal, priority);
    }

    public void method_35113(Predicate<class_1352> predicate) {
        goals.keySet().removeIf(predicate);
    }
}
