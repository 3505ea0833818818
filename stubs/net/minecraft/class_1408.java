// Stand-in for the game's EntityNavigation.
package net.minecraft;

public class class_1408 {
    public boolean stopped;

    public void method_6340() {
        stopped = true;
    }
}
