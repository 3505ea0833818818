// Stand-in for the game's SaplingBlock.
package net.minecraft;

public class class_2473 extends class_2261 {
    public class_2473() {
        super("sapling", class_3481.field_15462);
    }

    public void method_9652(class_3218 world, class_5819 random, class_2338 pos, class_2680 state) {
        // tree generation is the engine's
    }
}
