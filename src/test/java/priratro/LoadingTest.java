/*
 * Checks what the mod's entrypoints leave behind once Loader.launch has run them, once per JVM.
 * The first test finds the entity type and the item under one identifier in their registries,
 * checks the entity's method_6063 value and the item's method_7882 value, and fires the
 * creative-tab event for class_7706.field_40197. The second checks that the renderer factory
 * stored for the entity type builds a class_932.
 */
package priratro;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import host.Loader;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.*;
import priratro.entity.GoldenExperienceEntity;
import priratro.item.GoldenExperienceItem;

class LoadingTest {
    @BeforeAll
    static void launch() throws Exception {
        Loader.launch();
    }

    @Test
    void mainEntrypointRegistersTheGuardianTheItemAndItsTabEntry() {
        class_2960 id = class_2960.method_60655("golden-experience-aapfzk47", "priratro");
        class_1299<GoldenExperienceEntity> type = GoldenExperience.GoldenExperience_ENTITY_TYPE;
        assertSame(type, class_7923.field_41177.method_29107(class_5321.method_29179(class_7924.field_41266, id)));
        assertEquals(30, type.factory.create(type, new class_3218()).method_6063());

        class_1792 item = class_7923.field_41178.method_29107(class_5321.method_29179(class_7924.field_41197, id));
        assertInstanceOf(GoldenExperienceItem.class, item);
        assertEquals(1, item.method_7882());
        List<class_1935> entries = new ArrayList<>();
        // fire hands entries::add to each listener registered for that group, in order, so the
        // list must hold the mod's item exactly once and nothing else.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197).fire(entries::add);
        assertEquals(List.of(item), entries);
    }

    @Test
    void clientEntrypointRegistersAPigRendererForTheGuardian() {
        class_5617<?> factory = EntityRendererRegistry.FACTORIES.get(GoldenExperience.GoldenExperience_ENTITY_TYPE);
        assertInstanceOf(class_932.class, factory.create(new class_5617.class_5618()));
    }
}
