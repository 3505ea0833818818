// Stand-in for the game's StatusEffectInstance.
package net.minecraft;

/**
 * As a record, two instances here are equal whenever their three values match.
 */
public record class_1293(class_6880<String> effect, int method_5584, int method_5578) {
}
