/*
 * On the client only, binds the entity type registered in GoldenExperience to a renderer built by
 * class_932 from the renderer context, then logs that client setup ran.
 */
package priratro;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_932;

@Environment(EnvType.CLIENT)
public class GoldenExperienceClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // Register entity renderer for the Golden Experience entity
        EntityRendererRegistry.register(GoldenExperience.GoldenExperience_ENTITY_TYPE, 
            context -> new class_932(context));
        
        GoldenExperience.LOGGER.info("Golden Experience Mod Client Initializer loaded.");
    }
}
