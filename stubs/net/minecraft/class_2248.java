// Stand-in for the game's Block: one state, a name by kind, solid or not, and its tags.
package net.minecraft;

import java.util.List;

public class class_2248 {
    private final String name;
    final boolean solid;
    final List<class_6862<class_2248>> tags;
    private final class_2680 state = new class_2680(this);

    @SafeVarargs
    public class_2248(String name, boolean solid, class_6862<class_2248>... tags) {
        this.name = name;
        this.solid = solid;
        this.tags = List.of(tags);
    }

    public class_2680 method_9564() {
        return state;
    }

    @Override
    public String toString() {
        return name;
    }
}
