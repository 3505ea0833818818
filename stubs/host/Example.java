// Stand-in for the game session: a small flat server world around a player, who performs the actions given.
package host;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.*;
import priratro.GoldenExperience;

public final class Example {
    public static void main(String[] args) throws Exception {
        Loader.launch();
        class_3218 world = new class_3218();
        for (int x = -10; x <= 10; x++) {
            for (int z = -10; z <= 10; z++) {
                world.method_8501(new class_2338(x, 0, z), class_2246.field_10219.method_9564());
            }
        }
        world.method_8501(new class_2338(2, 1, 3), class_2246.field_10182.method_9564());
        world.method_8501(new class_2338(-4, 1, 1), class_2246.field_10449.method_9564());
        world.method_8501(new class_2338(5, 0, -5), class_2246.field_10382.method_9564());
        world.method_8501(new class_2338(-3, 1, -3), new class_2248("leaves", true, class_3481.field_15503).method_9564());
        class_1657 player = spawn(new class_1657(world), 0.5, 0.5, 8);
        spawn(new class_1452(null, world), 3.5, -1.5, 4);
        spawn(new class_1588(null, world), -4.5, 5.5, 20).method_5980(player);
        class_1799 stack = new class_1799(GoldenExperience.GoldenExperience_ITEM);
        player.method_6122(class_1268.field_5808, stack);

        List<String> actions = List.of(args.length > 0 ? args : ("use tick 60 sneak sneak use tick 60 sneak use tick 20 tick 40 "
            + "sneak use tick 1 tooltip").split(" "));
        for (int i = 0; i < actions.size(); i++) {
            String action = actions.get(i);
            int ticks = action.equals("tick") ? Integer.parseInt(actions.get(++i)) : 0;
            System.out.println("> " + action + (ticks > 0 ? " " + ticks : ""));
            int seen = player.messages.size();
            switch (action) {
                case "sneak", "use" -> {
                    if (player.method_7357().method_7904(stack)) {
                        System.out.println("(the item is cooling down)");
                    } else {
                        // Sneaking is held only for this one use call, while a real player stays
                        // sneaking until the key is released.
                        player.method_5660(action.equals("sneak"));
                        stack.method_7909().method_7836(world, player, class_1268.field_5808);
                        player.method_5660(false);
                    }
                }
                case "tooltip" -> stack.method_7909().method_67187(stack, null, null,
                    line -> System.out.println("  " + line.method_10851()), () -> true);
                case "tick" -> {
                    // Each tick here advances only the listed entities and the player's item
                    // cooldowns; the real server also ticks blocks, fluids and the world itself.
                    for (int tick = 0; tick < ticks; tick++) {
                        List.copyOf(world.entities).forEach(class_1297::method_5773);
                        player.method_7357().method_7903();
                    }
                }
                default -> throw new IllegalArgumentException("unknown action: " + action);
            }
            player.messages.subList(seen, player.messages.size()).forEach(m -> System.out.println("  " + m.method_10851()));
            System.out.println("  world: " + describe(world, player));
        }
    }

    private static <T extends class_1309> T spawn(T entity, double x, double z, float health) {
        entity.method_5814(x, 1, z);
        entity.method_6033(health);
        entity.method_37908().method_8649(entity);
        return entity;
    }

    private static String describe(class_3218 world, class_1657 player) {
        Map<String, Integer> blocks = new TreeMap<>();
        class_2338 center = player.method_24515();
        for (int x = -16; x <= 16; x++) {
            for (int z = -16; z <= 16; z++) {
                for (int y = -2; y <= 2; y++) {
                    class_2680 state = world.method_8320(center.method_10069(x, y, z));
                    if (!state.method_26215()) blocks.merge(state.method_26204().toString(), 1, Integer::sum);
                }
            }
        }
        StringBuilder line = new StringBuilder("blocks " + blocks + "; entities");
        for (class_1297 entity : world.entities) {
            line.append(" [").append(entity.method_5477().method_10851());
            if (entity instanceof class_1309 living) {
                line.append(" ").append(living.method_6032()).append("/").append(living.method_6063());
            }
            if (entity instanceof class_1308 mob && mob.method_5968() != null) {
                line.append(" -> ").append(mob.method_5968().method_5477().method_10851());
            }
            line.append("]");
        }
        return line.toString();
    }
}
