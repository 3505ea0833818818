/*
 * Sets up the mod's common side: the entity type is built and registered in a static initializer
 * as soon as the class loads, and onInitialize then attaches that type's default attributes,
 * registers the item and adds it to one creative inventory tab. Both the entity key and the item
 * key use MOD_ID as namespace with the same path "priratro", each in its own registry. LOGGER and
 * the entity type are also read by the client initializer.
 */
package priratro;

import priratro.entity.GoldenExperienceEntity;
import priratro.item.GoldenExperienceItem;

import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4048;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GoldenExperience implements ModInitializer {
	/**
	 * Serves both as the logger name and as the namespace of every identifier this class builds.
	 */
	public static final String MOD_ID = "golden-experience-aapfzk47";

	// Logger for debugging
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
	
	// Item reference
	public static class_1792 GoldenExperience_ITEM;
	
	// Entity type registration
    public static final class_5321<class_1299<?>> GoldenExperience_ENTITY_TYPE_KEY = class_5321.method_29179(
        class_7924.field_41266,
        class_2960.method_60655(MOD_ID, "priratro")
    );
    
    /**
     * Registered during static initialization, so the type already exists when onInitialize
     * registers its attributes; the entity is 0.9 by 0.9, tracked within 10 blocks and updated
     * every 3 ticks.
     */
    public static final class_1299<GoldenExperienceEntity> GoldenExperience_ENTITY_TYPE = 
		class_2378.method_39197(
			class_7923.field_41177, 
			GoldenExperience_ENTITY_TYPE_KEY,
	        FabricEntityTypeBuilder.create(class_1311.field_6294, GoldenExperienceEntity::new)
	            .dimensions(class_4048.method_18385(0.9f, 0.9f))
	            .trackRangeBlocks(10)
	            .trackedUpdateRate(3)
	            .build(GoldenExperience_ENTITY_TYPE_KEY)
    );

	@Override
	public void onInitialize() {
	    LOGGER.info("Initializing Golden Experience Mod!");
	    
	    // Register entity attributes
	    FabricDefaultAttributeRegistry.register(
	        GoldenExperience_ENTITY_TYPE, 
	        GoldenExperienceEntity.createGoldenExperienceAttributes()
	    );
	    
	    // Register the item
	    class_2960 itemId = class_2960.method_60655(MOD_ID, "priratro");
	    // Shares the entity key's identifier but belongs to the item registry, so the two
	    // registrations do not collide.
	    class_5321<class_1792> itemKey = class_5321.method_29179(class_7924.field_41197, itemId);

	    // GoldenExperience_ITEM stays null until this assignment; the creative tab listener reads
	    // it only when the event fires, after this point.
	    GoldenExperience_ITEM = registerItem(
	        itemKey,
	        settings -> new GoldenExperienceItem(settings),
	        new class_1792.class_1793().method_63686(itemKey).method_7889(1)
	    );

	    // Add to creative inventory
	    ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197)
	        .register(entries -> entries.method_45421(GoldenExperience_ITEM));
	    
	    LOGGER.info("Golden Experience Mod initialized successfully!");
	}
	
	// Helper method for item registration
    private static <T extends class_1792> T registerItem(
        class_5321<class_1792> key, 
        Function<class_1792.class_1793, T> factory, 
        class_1792.class_1793 settings) {
        
        // The key is applied to the settings again before the factory sees them, so any item built
        // through this helper carries its registry key.
        class_1792.class_1793 idSettings = settings.method_63686(key);
        T item = factory.apply(idSettings);
        // The registry returns the object it was given, so the caller gets the same instance the
        // factory built.
        return class_2378.method_39197(class_7923.field_41178, key, item);
    }
}
