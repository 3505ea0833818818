// Stand-in for the game's PigEntity.
package net.minecraft;

public class class_1452 extends class_1296 {
    public class_1452(class_1299<? extends class_1452> type, class_1937 world) {
        super(type, world);
    }

    public class_1452 method_6574(class_3218 world, class_1296 mate) {
        // The child gets a null type, unlike the game's pig.
        return new class_1452(null, world);
    }

    @Override
    public class_1296 method_5613(class_3218 world, class_1296 mate) {
        return method_6574(world, mate);
    }
}
