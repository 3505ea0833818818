/*
 * Tests the item's use handler for each ability, which is kept as a CurrentAbility string in the
 * stack's class_9334.field_49628 component. Each test makes a fresh world and a player at 5 health
 * holding the item in class_1268.field_5808. Sneak-use moves to the next ability. A plain use runs
 * the current ability, sends a message, plays a sound and particle and starts the stack's
 * cooldown, but on a client world nothing happens. Results are read from the world's blocks,
 * sounds, particles and entities, from the player's messages and from the tooltip lines.
 */
package priratro.item;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import host.Loader;
import net.minecraft.*;
import priratro.GoldenExperience;
import priratro.entity.GoldenExperienceEntity;

class GoldenExperienceItemTest {
    private final class_3218 world = new class_3218();
    private final class_1657 user = player(world);
    /**
     * Read once from the hand; the tests expect the item to write its ability data into this same
     * stack object.
     */
    private final class_1799 stack = user.method_5998(class_1268.field_5808);

    @BeforeAll
    static void launch() throws Exception {
        Loader.launch();
    }

    private static class_1657 player(class_1937 world) {
        class_1657 player = new class_1657(world);
        player.method_6122(class_1268.field_5808, new class_1799(GoldenExperience.GoldenExperience_ITEM));
        player.method_6033(5);
        world.method_8649(player);
        return player;
    }

    /**
     * Every spawned mob sits at (3,0,0) with 2 health, so healing and restoring show up as changes
     * from 2.
     */
    private <T extends class_1309> T spawn(T entity) {
        entity.method_5814(3, 0, 0);
        entity.method_6033(2);
        world.method_8649(entity);
        return entity;
    }

    /**
     * The item reads the sneak flag to choose between cycling and running the ability. The flag is
     * left set after the call.
     */
    private class_1269 use(boolean sneaking) {
        user.method_5660(sneaking);
        return stack.method_7909().method_7836(user.method_37908(), user, class_1268.field_5808);
    }

    /**
     * Writes the ability straight into the custom data component, where sneak-use keeps it, so a
     * test can start from any name, even an unknown one.
     */
    private void select(String ability) {
        class_2487 nbt = new class_2487();
        nbt.method_10582("CurrentAbility", ability);
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
    }

    private String lastMessage() {
        return user.messages.get(user.messages.size() - 1).method_10851();
    }

    @Test
    void sneakUseCyclesTheAbilityKeptOnTheStackAndWrapsFromRequiem() {
        // With no data the tooltip shows Overgrowth, yet the first sneak-use also lands on
        // Overgrowth. After Requiem the cycle wraps back to Overgrowth.
        for (String ability : List.of("Overgrowth", "Healing Spirit", "Creature", "Requiem", "Overgrowth")) {
            assertEquals(class_1269.field_5812, use(true));
            class_2487 data = stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461();
            assertEquals(ability, data.method_10558("CurrentAbility").orElseThrow());
            assertEquals("Golden Experience: " + ability, lastMessage());
        }
        assertEquals(5, world.sounds.size());
        // The shared default field_49302 must not gain the key, so cycling never changes that
        // default value.
        assertFalse(class_9279.field_49302.method_57461().method_10545("CurrentAbility"));
    }

    @Test
    void overgrowthPlantsOnAirOverSolidGroundAndStartsTheCooldown() {
        // Builds a floor at y -1 over x and z from -16 to 15, using class_2246.field_10382 along x
        // = 0 and field_10219 everywhere else. Nothing may be planted above the x = 0 row.
        for (int x = -16; x < 16; x++) {
            for (int z = -16; z < 16; z++) {
                world.method_8501(new class_2338(x, -1, z), (x == 0 ? class_2246.field_10382 : class_2246.field_10219).method_9564());
            }
        }
        use(false);
        int planted = 0;
        for (int x = -16; x < 16; x++) {
            for (int z = -16; z < 16; z++) {
                class_2680 state = world.method_8320(new class_2338(x, 0, z));
                if (!state.method_26215()) {
                    assertNotEquals(0, x);
                    // A block still tagged class_3481.field_15462 fails the test, so each sapling
                    // must grow during the same use.
                    assertFalse(state.method_26164(class_3481.field_15462), "a sapling did not grow");
                    planted++;
                }
            }
        }
        // Planting is random, so only a range is checked: 40 to 64 of the 992 field_10219 cells.
        assertTrue(planted >= 40 && planted <= 64, "planted " + planted);
        assertEquals("Overgrowth activated! Nature flourishes around you.", lastMessage());
        assertTrue(user.method_7357().method_7904(stack));
        assertEquals(List.of(class_3417.field_15119), world.sounds);
        assertEquals(List.of(class_2398.field_11215), world.particles);
    }

    @Test
    void healingSpiritHealsTheUserOtherPlayersAndPassiveMobsButNotHostiles() {
        select("Healing Spirit");
        class_1657 friend = player(world);
        class_1452 pig = spawn(new class_1452(null, world));
        class_1588 hostile = spawn(new class_1588(null, world));
        // The user goes from 5 to 15 health with regeneration for 200 ticks at amplifier 2, and
        // the second player goes from 5 to 13. The pig goes from 2 to 10 with regeneration for 100
        // ticks at amplifier 1. The class_1588 stays at 2 with no regeneration.
        use(false);
        assertEquals(15, user.method_6032());
        assertEquals(new class_1293(class_1294.field_5924, 200, 2), user.method_6112(class_1294.field_5924));
        assertEquals(13, friend.method_6032());
        assertEquals(10, pig.method_6032());
        assertEquals(new class_1293(class_1294.field_5924, 100, 1), pig.method_6112(class_1294.field_5924));
        assertEquals(2, hostile.method_6032());
        assertFalse(hostile.method_6059(class_1294.field_5924));
    }

    @Test
    void creatureSummonsAGuardianOwnedByTheUserTwoBlocksAlongX() {
        select("Creature");
        user.method_5814(1, 1, 1);
        use(false);
        // Index 1 because the user was added first. The guardian appears at the user's x plus 2,
        // so (1,1,1) gives (3,1,1).
        GoldenExperienceEntity guardian = (GoldenExperienceEntity) world.entities.get(1);
        assertEquals(new class_243(3, 1, 1), guardian.method_19538());
        assertEquals(user.method_5667(), guardian.getOwnerUuid());
    }

    @Test
    void requiemClearsNatureTurnsGrassToDirtAndRestoresAndPacifiesLife() {
        select("Requiem");
        // Six blocks, two of them built here with their tags, are placed at x 0 to 5 with y 1 and
        // z 3, and all six must be cleared.
        List<class_2248> cleared = List.of(new class_2248("leaves", true, class_3481.field_15503),
            new class_2248("log", true, class_3481.field_15475), class_2246.field_10182, class_2246.field_10394,
            class_2246.field_10112, class_2246.field_10382);
        for (int i = 0; i < cleared.size(); i++) {
            world.method_8501(new class_2338(i, 1, 3), cleared.get(i).method_9564());
        }
        // Grass at (32,-8,-32) turns to class_2246.field_10566, but grass at (33,0,0) stays. Six
        // cleared blocks plus one grass block make the 7 in the message.
        world.method_8501(new class_2338(32, -8, -32), class_2246.field_10219.method_9564());
        world.method_8501(new class_2338(33, 0, 0), class_2246.field_10219.method_9564());
        class_1452 pig = spawn(new class_1452(null, world));
        class_1588 hostile = spawn(new class_1588(null, world));
        use(false);
        for (int i = 0; i < cleared.size(); i++) {
            assertTrue(world.method_8320(new class_2338(i, 1, 3)).method_26215());
        }
        assertTrue(world.method_8320(new class_2338(32, -8, -32)).method_27852(class_2246.field_10566));
        assertTrue(world.method_8320(new class_2338(33, 0, 0)).method_27852(class_2246.field_10219));
        assertEquals("Affected 7 blocks. All life restored to full health.", lastMessage());
        // The user stays at 5 health. The pig and the hostile both go from 2 to 20, and only the
        // hostile gets slowness and weakness for 600 ticks at amplifier 255.
        assertEquals(5, user.method_6032());
        assertEquals(20, pig.method_6032());
        assertFalse(pig.method_6059(class_1294.field_5911));
        assertEquals(20, hostile.method_6032());
        assertEquals(new class_1293(class_1294.field_5909, 600, 255), hostile.method_6112(class_1294.field_5909));
        assertEquals(new class_1293(class_1294.field_5911, 600, 255), hostile.method_6112(class_1294.field_5911));
    }

    @Test
    void anUnknownAbilityStillCostsTheCooldownAndPlaysTheEffects() {
        // A name that matches none of the four abilities sends no message, yet still starts the
        // cooldown and plays the same sound and particle as Overgrowth.
        select("Zero");
        use(false);
        assertTrue(user.messages.isEmpty());
        assertTrue(user.method_7357().method_7904(stack));
        assertEquals(List.of(class_3417.field_15119), world.sounds);
        assertEquals(List.of(class_2398.field_11215), world.particles);
    }

    @Test
    void onAClientWorldUseDoesNothing() {
        class_1657 player = player(new class_1937(true));
        // The client world returns field_5812, the same result as a sneak-use, but sends no
        // message and starts no cooldown.
        assertEquals(class_1269.field_5812, stack.method_7909().method_7836(player.method_37908(), player, class_1268.field_5808));
        assertTrue(player.messages.isEmpty());
        assertFalse(player.method_7357().method_7904(stack));
    }

    @Test
    void tooltipNamesTheCurrentAbilityAndAdvancedAddsCooldownAndModId() {
        List<String> basic = new ArrayList<>(), advanced = new ArrayList<>();
        class_1792 item = stack.method_7909();
        // basic is collected before select, so it shows the Overgrowth default, while advanced is
        // collected after Creature is chosen. Advanced gives exactly three more lines, two of
        // which are the cooldown and mod ID lines.
        item.method_67187(stack, null, null, line -> basic.add(line.method_10851()), () -> false);
        select("Creature");
        item.method_67187(stack, null, null, line -> advanced.add(line.method_10851()), () -> true);
        assertTrue(basic.contains("Current Ability: Overgrowth"));
        assertTrue(advanced.contains("Current Ability: Creature"));
        assertTrue(advanced.containsAll(List.of("3 second cooldown between uses", "Mod ID: golden-experience-aapfzk47")));
        assertEquals(basic.size() + 3, advanced.size());
        assertTrue(item.method_7886(stack));
    }
}
