// Stand-in for the game's ItemGroups.
package net.minecraft;

public class class_7706 {
    public static final class_5321<class_1761> field_40197 =
        new class_5321<>(null, class_2960.method_60655("minecraft", "functional_blocks"));
}
