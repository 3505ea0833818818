// Stand-in for the game's StatusEffects.
package net.minecraft;

/**
 * Effects here wrap plain names, not the game's StatusEffect objects.
 */
public class class_1294 {
    public static final class_6880<String> field_5909 = new class_6880.class_6883<>("slowness");
    public static final class_6880<String> field_5911 = new class_6880.class_6883<>("weakness");
    public static final class_6880<String> field_5924 = new class_6880.class_6883<>("regeneration");
}
