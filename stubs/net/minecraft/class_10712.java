// Stand-in for the game's TooltipDisplayComponent.
package net.minecraft;

/**
 * Empty here, while the game's is a record of what a tooltip hides.
 */
public interface class_10712 {
}
