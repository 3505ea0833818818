// Stand-in for the game's Goal; the engine's AI does not run.
package net.minecraft;

public abstract class class_1352 {
}
