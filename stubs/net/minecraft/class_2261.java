// Stand-in for the game's PlantBlock.
package net.minecraft;

public class class_2261 extends class_2248 {
    @SafeVarargs
    public class_2261(String name, class_6862<class_2248>... tags) {
        super(name, false, tags);
    }
}
