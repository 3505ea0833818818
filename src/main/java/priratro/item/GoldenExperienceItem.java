/*
 * Defines a held item that stores one of four named abilities in the stack's class_9279 compound
 * and runs the selected one when used. Using it while method_5715 is true advances the stored name
 * through ABILITIES. Otherwise the stored name, or the first entry when none is stored, goes to
 * useAbility, which acts only in the server-side world and then sets a 60-tick cooldown, a sound
 * and particles. The four ability methods act on the area around the user: placing and growing
 * plants, healing nearby players and class_1296 mobs, spawning a GoldenExperienceEntity, or
 * stripping vegetation and pacifying class_1588 mobs. The tooltip reads the stored name the same
 * way, so it shows what the next use will run.
 */
package priratro.item;

import priratro.GoldenExperience;
import priratro.entity.GoldenExperienceEntity;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1296;
import net.minecraft.class_1309;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2261;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_2473;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3481;
import net.minecraft.class_5819;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

public class GoldenExperienceItem extends class_1792 {
    /**
     * Key under which the selected ability name is kept in the stack's class_9279 compound;
     * cycleAbility writes it and getCurrentAbility reads it.
     */
    private static final String ABILITY_KEY = "CurrentAbility";
    /**
     * The order sets the cycle sequence, and index 0 is the fallback in both readers. Each entry
     * must match a case label in useAbility exactly, or selecting it runs no ability.
     */
    private static final String[] ABILITIES = {
            "Overgrowth",
            "Healing Spirit",
            "Creature",
            "Requiem"
    };
    /**
     * Shared radius: Overgrowth offsets x and z by -16..15 from it, both entity searches size
     * their boxes from it, and Requiem doubles it to 32.
     */
    private static final int ABILITY_RANGE = 16;

    public GoldenExperienceItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        return true; // Always has enchantment glint
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);

        // The method_5715 check picks between changing the stored ability and firing it. Cycling
        // runs on both client and server, sets no cooldown, and both branches return the same
        // class_1269 value.
        if (user.method_5715()) {
            // Cycle ability
            cycleAbility(stack, user);
            return class_1269.field_5812;
        } else {
            // Use current ability
            String currentAbility = getCurrentAbility(stack);
            useAbility(world, user, currentAbility, stack);
            return class_1269.field_5812;
        }
    }

    private void cycleAbility(class_1799 stack, class_1657 user) {
        // Passing class_9279.field_49302 as the default means a stack with no stored component
        // still yields a compound to edit.
        class_9279 nbtComponent = stack.method_58695(class_9334.field_49628, class_9279.field_49302);
        class_2487 nbt = nbtComponent.method_57461();

        int currentIndex = 0;
        if (nbt.method_10545(ABILITY_KEY)) {
            String currentAbility = nbt.method_10558(ABILITY_KEY).orElse("");
            for (int i = 0; i < ABILITIES.length; i++) {
                if (ABILITIES[i].equals(currentAbility)) {
                    // The successor of the stored name wraps with modulo, so Requiem at index 3
                    // gives (3+1)%4 = 0, Overgrowth. A missing key or a name not in ABILITIES
                    // leaves the index at 0, so the first cycle writes Overgrowth, the same name
                    // getCurrentAbility already defaults to.
                    currentIndex = (i + 1) % ABILITIES.length;
                    break;
                }
            }
        }

        // The edited compound is wrapped again and set on the stack, and this method_57379 call is
        // what makes the new name persist on the item.
        nbt.method_10582(ABILITY_KEY, ABILITIES[currentIndex]);
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));

        // Reports the newly stored name to the user, then plays a sound at the user's position.
        user.method_7353(class_2561.method_43470("Golden Experience: " + ABILITIES[currentIndex])
                .method_27692(class_124.field_1065), true);
        user.method_37908().method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                class_3417.field_14725.comp_349(), class_3419.field_15248, 0.7f, 1.2f);
    }

    /**
     * Reads without writing. An absent key yields an empty string, which maps to ABILITIES[0], so
     * a fresh stack reports and uses Overgrowth. A non-empty name is returned as stored, even one
     * not in ABILITIES.
     */
    private String getCurrentAbility(class_1799 stack) {
        class_9279 nbtComponent = stack.method_58695(class_9334.field_49628, class_9279.field_49302);
        class_2487 nbt = nbtComponent.method_57461();
        String ability = nbt.method_10558(ABILITY_KEY).orElse("");
        return ability.isEmpty() ? ABILITIES[0] : ability;
    }

    private void useAbility(class_1937 world, class_1657 user, String ability, class_1799 stack) {
        // Returning when field_9236 is set limits everything below, including the class_3218 cast,
        // to the server-side world.
        if (world.field_9236) return;

        class_3218 serverWorld = (class_3218) world;

        // An unmatched name matches no case, yet the cooldown, sound and particles below still
        // run.
        switch (ability) {
            case "Overgrowth" -> useOvergrowth(serverWorld, user);
            case "Healing Spirit" -> useHealingSpirit(serverWorld, user);
            case "Creature" -> useCreature(serverWorld, user);
            case "Requiem" -> useRequiem(serverWorld, user);
        }

        user.method_7357().method_62835(stack, 60); // 3 second cooldown

        // Visual and sound effects
        world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                class_3417.field_15119, class_3419.field_15248, 0.8f, 1.0f);

        // Spawns 20 particles one block above the user's feet, spread 0.5 on each axis, with speed
        // 0.1.
        serverWorld.method_65096(
                class_2398.field_11215,
                user.method_23317(), user.method_23318() + 1, user.method_23321(),
                20, 0.5, 0.5, 0.5, 0.1
        );
    }

    // Overgrowth - Spawn lots of saplings that instantly grow into trees
    private void useOvergrowth(class_3218 world, class_1657 user) {
        class_5819 random = world.method_8409();
        class_2338 centerPos = user.method_24515();

        // Spawn saplings in a large area
        for (int i = 0; i < 64; i++) {
            // Each of the 64 attempts picks x and z with nextInt(32) - 16, so offsets span
            // -16..15: a roll of 0 gives -16 and 31 gives +15. Attempts that fail the ground check
            // place nothing, so fewer than 64 plants may appear.
            int x = centerPos.method_10263() + random.method_43048(ABILITY_RANGE * 2) - ABILITY_RANGE;
            int z = centerPos.method_10260() + random.method_43048(ABILITY_RANGE * 2) - ABILITY_RANGE;

            // Find ground level
            int y = world.method_8624(class_2902.class_2903.field_13202, x, z);
            // Starting at the heightmap y, the position steps down one block while the block
            // beneath fails method_51367. The method_31607 bound ends the loop even in a column
            // where no block passes.
            class_2338 pos = new class_2338(x, y, z);

            // Find actual ground
            while (pos.method_10264() > world.method_31607() && !world.method_8320(pos.method_10074()).method_51367()) {
                pos = pos.method_10074();
            }

            // Plants only where pos passes method_26215 and the block below passes method_51367. A
            // descent that stopped at the bottom bound can fail the second test.
            if (world.method_8320(pos).method_26215() && world.method_8320(pos.method_10074()).method_51367()) {
                // Random tree types
                if (random.method_43057() < 0.85f) { // 85% chance for sapling
                    plantTree(world, pos, random);
                } else { // 15% chance for other flora
                    plantFlora(world, pos, random);
                }
            }
        }

        user.method_7353(class_2561.method_43470("Overgrowth activated! Nature flourishes around you.")
                .method_27692(class_124.field_1060), true);
    }

    private void plantTree(class_3218 world, class_2338 pos, class_5819 random) {
        // nextInt(7) yields 0..6, and each value maps to one block's default state.
        class_2680 sapling = switch (random.method_43048(7)) {
            case 0 -> class_2246.field_10394.method_9564();
            case 1 -> class_2246.field_10575.method_9564();
            case 2 -> class_2246.field_10217.method_9564();
            case 3 -> class_2246.field_10276.method_9564();
            case 4 -> class_2246.field_10385.method_9564();
            case 5 -> class_2246.field_10160.method_9564();
            case 6 -> class_2246.field_42727.method_9564();
            default -> class_2246.field_10394.method_9564();
        };

        // The sapling is placed first because the method_9652 calls act on the block already in
        // the world at pos.
        world.method_8501(pos, sapling);

        // Try to instantly grow it: the first grow only moves the sapling to stage 1, the second grows the tree
        if (sapling.method_26204() instanceof class_2473) {
            class_2473 saplingBlock = (class_2473) sapling.method_26204();
            saplingBlock.method_9652(world, random, pos, sapling);
            // The second call rereads the state from the world, since the first call changed it
            // and the local sapling state no longer matches.
            saplingBlock.method_9652(world, random, pos, world.method_8320(pos));
        }
    }

    private void plantFlora(class_3218 world, class_2338 pos, class_5819 random) {
        // nextInt(8) yields 0..7; values 0..6 each have their own case, and 7 takes the default
        // branch.
        class_2680 flora = switch (random.method_43048(8)) {
            case 0 -> class_2246.field_10479.method_9564();
            case 1 -> class_2246.field_10214.method_9564();
            case 2 -> class_2246.field_10182.method_9564();
            case 3 -> class_2246.field_10449.method_9564();
            case 4 -> class_2246.field_10086.method_9564();
            case 5 -> class_2246.field_10226.method_9564();
            case 6 -> class_2246.field_10573.method_9564();
            default -> class_2246.field_10270.method_9564();
        };
        // Placed without checking the spot again, because useOvergrowth has already tested it.
        world.method_8501(pos, flora);
    }

    // Healing Spirit - Heal all entities in range and create spirit around player
    private void useHealingSpirit(class_3218 world, class_1657 user) {
        // Heal user
        user.method_6025(10.0f);
        // The user gets 10 health and a 200-tick effect at amplifier 2. That is more than the 8
        // health and 100-tick, amplifier-1 effect given to others below.
        user.method_6092(new class_1293(class_1294.field_5924, 200, 2));

        // Heal nearby entities
        class_238 searchBox = class_238.method_30048(user.method_19538(), ABILITY_RANGE * 2, ABILITY_RANGE, ABILITY_RANGE * 2);
        // The filter drops the user and every class_1588. The loop then acts only on class_1296 or
        // class_1657 instances, so other class_1309 found in the box are skipped.
        List<class_1309> nearbyEntities = world.method_8390(class_1309.class, searchBox,
                entity -> entity != user && !(entity instanceof class_1588));

        for (class_1309 entity : nearbyEntities) {
            if (entity instanceof class_1296 || entity instanceof class_1657) {
                entity.method_6025(8.0f);
                entity.method_6092(new class_1293(class_1294.field_5924, 100, 1));

                // Healing particles
                world.method_65096(
                        class_2398.field_11201,
                        entity.method_23317(), entity.method_23318() + 1, entity.method_23321(),
                        5, 0.5, 0.5, 0.5, 0.0
                );
            }
        }

        user.method_7353(class_2561.method_43470("Healing Spirit activated! Life energy flows through all.")
                .method_27692(class_124.field_1076), true);
    }

    // Creature - Summon a guardian creature
    private void useCreature(class_3218 world, class_1657 user) {
        // Position and owner are set before method_8649 adds the entity to the world, so it enters
        // with both in place, 2 blocks along +x from the user.
        GoldenExperienceEntity protector = new GoldenExperienceEntity(GoldenExperience.GoldenExperience_ENTITY_TYPE, world);
        protector.method_5814(user.method_23317() + 2, user.method_23318(), user.method_23321());
        protector.setOwner(user);
        world.method_8649(protector);

        user.method_7353(class_2561.method_43470("A guardian creature has been summoned to protect you!")
                .method_27692(class_124.field_1075), true);
    }

    // Requiem - Return everything to zero state
    private void useRequiem(class_3218 world, class_1657 user) {
        class_2338 centerPos = user.method_24515();
        // Counts replaced blocks. Each position changes at most once because the else-if chain
        // stops at the first match.
        int affected = 0;

        // Clear area around player (32 block radius, 8 blocks up and down)
        int range = ABILITY_RANGE * 2;

        // Scans 65 by 65 columns at 17 heights, 71,825 positions per use, all read and written
        // within this one call.
        for (int x = -range; x <= range; x++) {
            for (int z = -range; z <= range; z++) {
                for (int y = -8; y <= 8; y++) {
                    class_2338 pos = centerPos.method_10069(x, y, z);
                    class_2680 state = world.method_8320(pos);

                    // Remove grass blocks (turn to dirt)
                    if (state.method_27852(class_2246.field_10219)) {
                        // This branch swaps in another block, while every branch below sets
                        // field_10124.
                        world.method_8501(pos, class_2246.field_10566.method_9564());
                        affected++;
                    }
                    // Remove leaves and similar tagged blocks
                    else if (state.method_26164(class_3481.field_15503) || state.method_26164(class_3481.field_15475) ||
                            state.method_26164(class_3481.field_20339) || state.method_26164(class_3481.field_15462)) {
                        // A block carrying any one of the four tags is set to field_10124, the
                        // same state the later branches use.
                        world.method_8501(pos, class_2246.field_10124.method_9564());
                        affected++;
                    }
                    // Remove flowers and small plants
                    else if (state.method_27852(class_2246.field_10479) || state.method_27852(class_2246.field_10214) ||
                            state.method_27852(class_2246.field_10112) || state.method_27852(class_2246.field_10313) ||
                            state.method_26204() instanceof class_2261) {
                        world.method_8501(pos, class_2246.field_10124.method_9564());
                        affected++;
                    }
                    // Otherwise clear only this one specific block type
                    else if (state.method_27852(class_2246.field_10382)) {
                        world.method_8501(pos, class_2246.field_10124.method_9564());
                        affected++;
                    }
                }
            }
        }

        // Pacify nearby mobs
        class_238 searchBox = class_238.method_30048(user.method_19538(), ABILITY_RANGE * 2, ABILITY_RANGE, ABILITY_RANGE * 2);
        // Uses the same box as Healing Spirit, but only the user is excluded, so class_1588 mobs
        // are found too.
        List<class_1309> nearbyEntities = world.method_8390(class_1309.class, searchBox,
                entity -> entity != user);

        // Every found entity, hostile or not, is set to its method_6063 value. The user is not in
        // the list and keeps its current health.
        for (class_1309 entity : nearbyEntities) {
            // Restore to full health
            entity.method_6033(entity.method_6063());

            // Pacify hostile mobs (give slowness and weakness)
            if (entity instanceof class_1588) {
                // Both effects last 600 ticks at amplifier 255 and are applied only to class_1588
                // instances.
                entity.method_6092(new class_1293(class_1294.field_5909, 600, 255));
                entity.method_6092(new class_1293(class_1294.field_5911, 600, 255));
            }
        }

        // Visual effect - particle burst above the player
        world.method_65096(
                class_2398.field_11207,
                user.method_23317(), user.method_23318() + 5, user.method_23321(),
                50, 8.0, 2.0, 8.0, 0.1
        );

        // Sound effect
        world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                class_3417.field_14792, class_3419.field_15248, 1.0f, 0.5f);

        user.method_7353(class_2561.method_43470("REQUIEM ACTIVATED! Everything returns to zero...")
                .method_27695(class_124.field_1064, class_124.field_1067), true);
        // This second message passes false where every other message passes true, and it carries
        // the affected count from the scan.
        user.method_7353(class_2561.method_43470("Affected " + affected + " blocks. All life restored to full health.")
                .method_27692(class_124.field_1080), false);
    }

    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context,
                             class_10712 displayComponent, Consumer<class_2561> textConsumer, class_1836 type) {
        // Uses the same defaulting read as method_7836, so the tooltip names the ability the next
        // use will run.
        String currentAbility = getCurrentAbility(stack);
        textConsumer.accept(class_2561.method_43470("A mysterious CD with incredible power")
                .method_27695(class_124.field_1065, class_124.field_1056));
        // Empty literals act as blank spacer lines between groups.
        textConsumer.accept(class_2561.method_43470(""));

        textConsumer.accept(class_2561.method_43470("Current Ability: " + currentAbility)
                .method_27695(class_124.field_1065, class_124.field_1067));
        textConsumer.accept(class_2561.method_43470("Sneak + Right-click: Cycle abilities")
                .method_27692(class_124.field_1080));
        textConsumer.accept(class_2561.method_43470("Right-click: Use current ability")
                .method_27692(class_124.field_1080));
        textConsumer.accept(class_2561.method_43470(""));

        textConsumer.accept(class_2561.method_43470("═══ All Abilities ═══")
                .method_27695(class_124.field_1054, class_124.field_1067));

        // The descriptions and numbers in these lines are fixed text. Changing ABILITY_RANGE, the
        // heal amounts or the cooldown does not update them.
        textConsumer.accept(class_2561.method_43470("• Overgrowth").method_27695(class_124.field_1060, class_124.field_1067)
                .method_10852(class_2561.method_43470(": Spawn many saplings that instantly grow into various trees")
                        .method_27692(class_124.field_1060)));
        textConsumer.accept(class_2561.method_43470("  └ 16 block radius, instant growth")
                .method_27692(class_124.field_1077));

        textConsumer.accept(class_2561.method_43470("• Healing Spirit").method_27695(class_124.field_1076, class_124.field_1067)
                .method_10852(class_2561.method_43470(": Heal you and allies").method_27692(class_124.field_1076)));
        textConsumer.accept(class_2561.method_43470("  └ 10 HP + Regeneration effect")
                .method_27692(class_124.field_1064));

        textConsumer.accept(class_2561.method_43470("• Creature").method_27695(class_124.field_1075, class_124.field_1067)
                .method_10852(class_2561.method_43470(": Summon a guardian").method_27692(class_124.field_1075)));
        textConsumer.accept(class_2561.method_43470("  └ Attacks hostile mobs for 60s")
                .method_27692(class_124.field_1062));

        textConsumer.accept(class_2561.method_43470("• Requiem").method_27695(class_124.field_1064, class_124.field_1067)
                .method_10852(class_2561.method_43470(": Return everything to zero (larger radius)").method_27692(class_124.field_1064)));
        textConsumer.accept(class_2561.method_43470("  └ Resets terrain, removes all grass, heals all, pacifies mobs")
                .method_27692(class_124.field_1079));

        // Advanced tooltips (F3+H)
        if (type.method_8035()) {
            // These lines are added only when method_8035 is true on the type argument.
            textConsumer.accept(class_2561.method_43470(""));
            textConsumer.accept(class_2561.method_43470("3 second cooldown between uses")
                    .method_27692(class_124.field_1063));
            textConsumer.accept(class_2561.method_43470("Mod ID: golden-experience-aapfzk47")
                    .method_27692(class_124.field_1063));
        }

        // The closing lines are added on every call, after the optional block.
        textConsumer.accept(class_2561.method_43470(""));
        textConsumer.accept(class_2561.method_43470("⚡ Power Level: ULTIMATE ⚡")
                .method_27695(class_124.field_1065, class_124.field_1067));
    }
}
