/*
 * Drives a GoldenExperienceEntity through ticks, target search, attacks, damage, breeding and a
 * save and reload, then checks the world's recorded particles, sounds and entities. The entity is
 * built by the registered type's factory and added to a fresh class_3218. Each test gets its own
 * world and guardian from the field initializers, and Loader.launch runs first so that the type
 * exists. Helpers add class_1588 mobs at a chosen x and y with z fixed at 0, and call method_5773
 * a given number of times.
 */
package priratro.entity;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import host.Loader;
import net.minecraft.*;
import priratro.GoldenExperience;

class GoldenExperienceEntityTest {
    private final class_3218 world = new class_3218();
    /**
     * Field initializers run when JUnit builds the instance for each test, which is after the
     * static launch, so GoldenExperience_ENTITY_TYPE is already set here.
     */
    private final GoldenExperienceEntity guardian = guardian(world);

    @BeforeAll
    static void launch() throws Exception {
        Loader.launch();
    }

    private static GoldenExperienceEntity guardian(class_1937 world) {
        class_1299<GoldenExperienceEntity> type = GoldenExperience.GoldenExperience_ENTITY_TYPE;
        GoldenExperienceEntity guardian = type.factory.create(type, world);
        world.method_8649(guardian);
        return guardian;
    }

    private class_1588 hostile(double x, double y) {
        // The mob's type is made on the spot with its own factory, spawn group and 0.6 by 2
        // dimensions, and is never registered.
        class_1588 mob = new class_1588(new class_1299<>(class_1588::new, class_1311.field_6294, class_4048.method_18385(0.6f, 2)), world);
        mob.method_5814(x, y, 0);
        world.method_8649(mob);
        return mob;
    }

    private static void tick(class_1297 entity, int ticks) {
        for (int i = 0; i < ticks; i++) entity.method_5773();
    }

    @Test
    void itsConstructorLeavesExactlyItsOwnGoals() {
        Map<Class<?>, Integer> goals = new HashMap<>();
        guardian.field_6201.goals.forEach((goal, priority) -> goals.put(goal.getClass(), priority));
        assertEquals(Map.of(class_1347.class, 1, class_1366.class, 2, class_1394.class, 3, class_1361.class, 4, class_1376.class, 5), goals);
        // The target selector must hold exactly one goal, a class_1400 at priority 1 that is aimed
        // at class_1588.
        class_1400 target = (class_1400) guardian.field_6185.goals.keySet().iterator().next();
        assertEquals(Map.of(target, 1), guardian.field_6185.goals);
        assertEquals(class_1588.class, target.targetClass);
    }

    @Test
    void itLives1200ServerTicksWithParticlesEvery10AndAClientCountsNothing() {
        // 119 particles after 1199 ticks means one every 10 ticks; tick 1200 removes the guardian
        // from the world's entity list without adding another particle.
        tick(guardian, 1199);
        assertFalse(guardian.method_31481());
        assertEquals(119, world.particles.size());
        tick(guardian, 1);
        assertTrue(guardian.method_31481());
        assertFalse(world.entities.contains(guardian));
        assertEquals(119, world.particles.size());

        // A class_1937 built with true counts as a client world, and there the lifetime never runs
        // out.
        GoldenExperienceEntity onClient = guardian(new class_1937(true));
        tick(onClient, 1200);
        assertFalse(onClient.method_31481());
    }

    @Test
    void everySecondItTargetsTheNearestLivingHostileInsideItsSearchBox() {
        // If the guardian is at the origin, (0,9) lies outside the search box and (17,0) lies out
        // of reach along x, so the first search at tick 20 finds nothing. After that, (-5,8) at
        // squared distance 89 beats (10,0) at 100, and the mob at (1,0) is skipped because it has
        // 0 health.
        hostile(0, 9);
        hostile(17, 0);
        tick(guardian, 20);
        assertNull(guardian.method_5968());
        hostile(1, 0).method_6033(0);
        hostile(10, 0);
        class_1588 nearest = hostile(-5, 8);
        // Ticks 21 to 39 never search, so the choice appears only at tick 40.
        tick(guardian, 19);
        assertNull(guardian.method_5968());
        tick(guardian, 1);
        assertSame(nearest, guardian.method_5968());
    }

    @Test
    void aHitThatLandsPlaysSoundAndParticlesAndAMissPlaysNothing() {
        class_1588 target = hostile(2, 0);
        // The first attack lands and leaves the target at 12 health. Once the target is at 0
        // health, the second attack fails and adds no sound or particle.
        assertTrue(guardian.method_6121(world, target));
        assertEquals(12, target.method_6032());
        assertEquals(List.of(class_3417.field_15016), world.sounds);
        assertEquals(List.of(class_2398.field_11205), world.particles);
        target.method_6033(0);
        assertFalse(guardian.method_6121(world, target));
        assertEquals(1, world.sounds.size());
        assertEquals(1, world.particles.size());
    }

    @Test
    void everyHitOnItIsHalved() {
        // 10 damage halved is 5, and 30 max health (checked in LoadingTest) minus 5 leaves 25.
        guardian.method_64397(world, new class_1282(), 10);
        assertEquals(25, guardian.method_6032());
    }

    @Test
    void lifetimeAndOwnerAreSavedAndMissingOrEmptyValuesGiveDefaults() {
        class_1657 owner = new class_1657(world);
        guardian.setOwner(owner);
        // 100 ticks go into the save. The copy dies after 1100 more ticks (1099 still alive, then
        // 1 more), so the loaded lifetime carries on from 100 instead of restarting.
        tick(guardian, 100);
        GoldenExperienceEntity loaded = guardian(world);
        loaded.method_5651(guardian.method_5647(new class_2487()));
        assertEquals(owner.method_5667(), loaded.getOwnerUuid());
        tick(loaded, 1099);
        assertFalse(loaded.method_31481());
        tick(loaded, 1);
        assertTrue(loaded.method_31481());

        // An empty OwnerUUID string loads as no owner. Saving that entity then writes
        // LifetimeTicks 0 and leaves the OwnerUUID key out.
        class_2487 empty = new class_2487();
        empty.method_10582("OwnerUUID", "");
        loaded = guardian(world);
        loaded.method_5651(empty);
        assertNull(loaded.getOwnerUuid());
        class_2487 saved = loaded.method_5647(new class_2487());
        assertEquals(0, saved.method_10550("LifetimeTicks").orElseThrow());
        assertFalse(saved.method_10545("OwnerUUID"));
    }

    @Test
    void itIsTheGoldenGuardianNoItemBreedsItAndItsChildIsAPlainPig() {
        assertEquals("Golden Guardian", guardian.method_5477().method_10851());
        assertFalse(guardian.method_6481(new class_1799(GoldenExperience.GoldenExperience_ITEM)));
        // Breeding with itself yields a plain class_1452 in the same world, not another guardian.
        class_1296 child = guardian.method_5613(world, guardian);
        assertEquals(class_1452.class, child.getClass());
        assertSame(world, child.method_37908());
    }
}
