// Stand-in for the game's EntityAttributes.
package net.minecraft;

public class class_5134 {
    public static final class_6880<String> field_23716 = new class_6880.class_6883<>("max_health");
    public static final class_6880<String> field_23719 = new class_6880.class_6883<>("movement_speed");
    public static final class_6880<String> field_23721 = new class_6880.class_6883<>("attack_damage");
    public static final class_6880<String> field_23717 = new class_6880.class_6883<>("follow_range");
    public static final class_6880<String> field_23724 = new class_6880.class_6883<>("armor");
}
