// Stand-in for the game's EntityRenderer; rendering is the engine's.
package net.minecraft;

public class class_897<T extends class_1297> {
}
