// Stand-in for the game's PlayerEntity.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1657 extends class_1309 {
    public final List<class_2561> messages = new ArrayList<>();
    private final class_1796 cooldowns = new class_1796();

    public class_1657(class_1937 world) {
        super(null, world);
    }

    /**
     * Messages are only collected; the overlay flag is ignored.
     */
    public void method_7353(class_2561 message, boolean overlay) {
        messages.add(message);
    }

    public class_1796 method_7357() {
        return cooldowns;
    }
}
