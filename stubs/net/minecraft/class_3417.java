// Stand-in for the game's SoundEvents.
package net.minecraft;

public class class_3417 {
    public static final class_3414 field_15016 = new class_3414(), field_15119 = new class_3414(),
        field_14792 = new class_3414();
    public static final class_6880.class_6883<class_3414> field_14725 = new class_6880.class_6883<>(new class_3414());
}
