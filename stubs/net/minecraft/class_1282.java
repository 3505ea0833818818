// Stand-in for the game's DamageSource.
package net.minecraft;

/**
 * Carries no type, attacker or position here, unlike the game's damage source.
 */
public class class_1282 {
}
