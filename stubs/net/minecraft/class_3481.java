// Stand-in for the game's BlockTags.
package net.minecraft;

public class class_3481 {
    public static final class_6862<class_2248> field_15503 = new class_6862<>(), field_15475 = new class_6862<>(),
        field_20339 = new class_6862<>(), field_15462 = new class_6862<>();
}
