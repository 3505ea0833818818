// Stand-in for the game's SaplingBlock.
package net.minecraft;

public class class_2473 extends class_2261 {
    private static final class_2248 TREE = new class_2248("log", true, class_3481.field_15475);
    private final class_2680 stageOne = new class_2680(this);

    public class_2473() {
        super("sapling", class_3481.field_15462);
    }

    public void method_9652(class_3218 world, class_5819 random, class_2338 pos, class_2680 state) {
        // a stage 0 sapling only moves to stage 1; tree generation is the engine's, a log stands in for it
        world.method_8501(pos, state == stageOne ? TREE.method_9564() : stageOne);
    }
}
