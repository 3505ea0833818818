/*
 * Defines a mob that hunts class_1588 entities for a fixed lifespan. Its inherited goals are
 * cleared and replaced by five movement goals and one target goal aimed at class_1588. Each server
 * tick also advances its age, removes it after MAX_LIFETIME, emits periodic particles and, while
 * it has no target, looks for the nearest class_1588. Successful hits add a sound and a particle
 * burst, incoming damage is halved, and the age and optional owner UUID persist through NBT.
 */
package priratro.entity;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_1282;
import net.minecraft.class_1296;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1347;
import net.minecraft.class_1361;
import net.minecraft.class_1366;
import net.minecraft.class_1376;
import net.minecraft.class_1394;
import net.minecraft.class_1400;
import net.minecraft.class_1452;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

import org.jetbrains.annotations.Nullable;

public class GoldenExperienceEntity extends class_1452 {
    private static final int SEARCH_RANGE = 16;
    /**
     * 20 * 60 = 1200 ticks, counted by lifetimeTicks once per server tick.
     */
    private static final int MAX_LIFETIME = 20 * 60; // 60 seconds
    
    /**
     * Saved with the entity, so a reloaded entity resumes its remaining lifespan instead of
     * starting over.
     */
    private int lifetimeTicks = 0;
    private class_1309 currentTarget;
    /**
     * Null until setOwner runs or a saved OwnerUUID is read; it is written to NBT only when set.
     */
    private UUID ownerUuid;
    
    public GoldenExperienceEntity(class_1299<? extends class_1452> entityType, class_1937 world) {
        super(entityType, world);
    }
    
    /**
     * Starts from the parent's attribute builder and overrides five values; GoldenExperience
     * registers the result as this type's defaults.
     */
    public static class_5132.class_5133 createGoldenExperienceAttributes() {
        return class_1452.method_26828()
            .method_26868(class_5134.field_23716, 30.0D) // Health
            .method_26868(class_5134.field_23719, 0.4D)  // Movement speed
            .method_26868(class_5134.field_23721, 8.0D)  // Attack damage
            .method_26868(class_5134.field_23717, 16.0D) // Follow range
            .method_26868(class_5134.field_23724, 4.0D);     // Armor
    }
    
    @Override
    protected void method_5959() {
        // Clear all inherited goals
        this.field_6201.method_35113(goal -> true);
        // Both lists are emptied first so that only the goals added below remain; lower numbers
        // take priority.
        this.field_6185.method_35113(goal -> true);
        
        // Swimming when in water
        this.field_6201.method_6277(1, new class_1347(this));
        
        // Attack hostile entities
        this.field_6201.method_6277(2, new class_1366(this, 1.2D, true));
        
        // Wander randomly
        this.field_6201.method_6277(3, new class_1394(this, 1.0D));
        
        // Look at players
        this.field_6201.method_6277(4, new class_1361(this, class_1657.class, 8.0F));
        
        // Look around idly
        this.field_6201.method_6277(5, new class_1376(this));
        
        // Target hostile entities
        this.field_6185.method_6277(1, new class_1400(this, class_1588.class, true));
    }
    
    @Override
    public void method_5773() {
        super.method_5773();
        
        // Handle lifetime countdown
        if (!this.method_37908().field_9236) { // Server side
            // Counting happens only on the server, which is also where the value gets saved.
            lifetimeTicks++;
            if (lifetimeTicks >= MAX_LIFETIME) {
                // Returning right after removal skips the particles and the target search on the
                // final tick.
                this.method_31472(); // Despawn
                return;
            }
            
            // Particle effects every 10 ticks
            if (lifetimeTicks % 10 == 0) {
                // The cast holds because this branch runs only when the world is not client-side.
                class_3218 serverWorld = (class_3218) this.method_37908();
                serverWorld.method_65096(
                    class_2398.field_11215,
                    this.method_23317(),
                    this.method_23318() + 0.5,
                    this.method_23321(),
                    3,
                    0.3, 0.3, 0.3,
                    0.0
                );
            }
            
            // Find and attack nearby hostile entities
            if (this.method_5968() == null && lifetimeTicks % 20 == 0) {
                // Runs on ticks 20, 40, 60 and so on, and only while method_5968 reports no
                // target, so an existing target is never swapped for a closer one.
                findNearbyHostiles();
            }
        }
    }
    
    private void findNearbyHostiles() {
        // Centred on the entity's position, with SEARCH_RANGE * 2 on the first and third axes and
        // SEARCH_RANGE on the middle one, i.e. 32, 16 and 32.
        class_238 searchBox = class_238.method_30048(
            this.method_19538(),
            SEARCH_RANGE * 2,
            SEARCH_RANGE,
            SEARCH_RANGE * 2
        );
        
        List<class_1588> hostiles = this.method_37908().method_8390(
            class_1588.class,
            searchBox,
            entity -> entity.method_5805() && !entity.method_31481()
        );
        
        if (!hostiles.isEmpty()) {
            class_1588 closest = null;
            double closestDistance = Double.MAX_VALUE;
            
            // A linear scan keeps the smallest method_5858 value, and the strict comparison lets
            // ties keep the earlier entry; for example, values 9, 4, 4 pick the second entity.
            for (class_1588 hostile : hostiles) {
                double distance = this.method_5858(hostile);
                if (distance < closestDistance) {
                    closest = hostile;
                    closestDistance = distance;
                }
            }
            
            if (closest != null) {
                // An empty search skips this, leaving the target unset until the next 20-tick
                // search.
                this.method_5980(closest);
                this.currentTarget = closest;
            }
        }
    }
    
    @Override
    public boolean method_6121(class_3218 world, class_1297 target) {
        // The sound and particles follow only a hit the parent reports as successful, and only on
        // the server.
        boolean success = super.method_6121(world, target);
        if (success && !this.method_37908().field_9236) {
            // Attack sound and effect
            this.method_5783(class_3417.field_15016, 1.0F, 1.0F);
            
            // Hit particle effect
            class_3218 serverWorld = (class_3218) this.method_37908();
            // The particles sit at the target's vertical midpoint: a target 2.0 tall standing at y
            // 64 gets y 65.0.
            serverWorld.method_65096(
                class_2398.field_11205,
                target.method_23317(),
                target.method_23318() + target.method_17682() / 2.0F,
                target.method_23321(),
                8,
                0.2, 0.2, 0.2,
                0.1
            );
        }
        return success;
    }
    
    /**
     * Every incoming amount is halved before the parent handles it, so a 10-point hit arrives as
     * 5, and the parent's result is returned unchanged.
     */
    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        // Resistant to damage but can still be killed
        return super.method_64397(world, source, amount * 0.5F);
    }
    
    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.method_10569("LifetimeTicks", lifetimeTicks);
        if (ownerUuid != null) {
            nbt.method_10582("OwnerUUID", ownerUuid.toString());
        }
    }
    
    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        // A missing or unreadable key yields 0, which restarts the full lifespan.
        lifetimeTicks = nbt.method_10550("LifetimeTicks").orElse(0);
        if (nbt.method_10545("OwnerUUID")) {
            // An empty value leaves ownerUuid as it was, while a non-empty string that is not a
            // valid UUID makes UUID.fromString throw IllegalArgumentException.
            String uuidString = nbt.method_10558("OwnerUUID").orElse("");
            if (!uuidString.isEmpty()) {
                ownerUuid = UUID.fromString(uuidString);
            }
        }
    }
    
    // Method to set owner when summoned by player
    public void setOwner(class_1657 owner) {
        // owner must be non-null, and only its UUID is kept, not a reference to the player.
        this.ownerUuid = owner.method_5667();
    }
    
    public UUID getOwnerUuid() {
        return ownerUuid;
    }
    
    // No item can be used to breed this entity
    public boolean method_6481(class_1799 stack) {
        return false;
    }
    
	// Entity name display
    protected class_2561 method_23315() {
        // The name is built from a fixed string with one class_124 formatting applied.
        return class_2561.method_43470("Golden Guardian").method_27692(class_124.field_1065);
    }
    
    @Nullable
    public class_1296 method_5613(class_3218 world, class_1296 mate) {
        // Hands both arguments to the parent's method_6574 and returns its result, which the
        // annotation allows to be null.
        return super.method_6574(world, mate); // Pass to parent class
    }
}
