// Stand-in for the game's PigEntityRenderer.
package net.minecraft;

public class class_932 extends class_897<class_1452> {
    public class_932(class_5617.class_5618 context) {
    }
}
