/*
 * Checks the woven hostile-mob handler. After a Requiem use, a class_1588 that already targets the
 * player keeps that target until its own next method_5773, then drops it and stops its navigation,
 * and method_5980 can no longer set a target. The stack gets Requiem straight through its custom
 * data before use. Weakness at another amplifier leaves targeting alone.
 */
package priratro.mixin;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import host.Loader;
import net.minecraft.*;
import priratro.GoldenExperience;

class HostileMobMixinTest {
    private final class_3218 world = new class_3218();
    private final class_1657 player = new class_1657(world);
    private final class_1588 mob = new class_1588(null, world);

    @BeforeAll
    static void launch() throws Exception {
        Loader.launch();
    }

    @Test
    void afterRequiemAHostileDropsItsTargetOnItsNextTickAndCannotTakeOne() {
        class_2487 nbt = new class_2487();
        nbt.method_10582("CurrentAbility", "Requiem");
        class_1799 stack = new class_1799(GoldenExperience.GoldenExperience_ITEM);
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
        player.method_6122(class_1268.field_5808, stack);
        world.method_8649(player);
        world.method_8649(mob);
        mob.method_5980(player);
        stack.method_7909().method_7836(world, player, class_1268.field_5808);
        // The use itself leaves the target in place; it is dropped only during the mob's tick.
        assertSame(player, mob.method_5968());
        mob.method_5773();
        assertNull(mob.method_5968());
        assertTrue(mob.method_5942().stopped);
        mob.method_5980(player);
        assertNull(mob.method_5968());
    }

    @Test
    void weaknessOfAnyOtherAmplifierLeavesTargetingAlone() {
        // Amplifier 254 instead of the 255 that Requiem applies, so only that exact amplifier
        // pacifies.
        mob.method_6092(new class_1293(class_1294.field_5911, 600, 254));
        mob.method_5980(player);
        mob.method_5773();
        assertSame(player, mob.method_5968());
        assertFalse(mob.method_5942().stopped);
    }
}
