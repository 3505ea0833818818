// Stand-in for the game's TagKey.
package net.minecraft;

public class class_6862<T> {
}
