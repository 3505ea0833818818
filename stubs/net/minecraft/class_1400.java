// Stand-in for the game's ActiveTargetGoal.
package net.minecraft;

public class class_1400 extends class_1352 {
    public final Class<? extends class_1309> targetClass;

    /**
     * The mob and the visibility flag are ignored here.
     */
    public class_1400(class_1308 mob, Class<? extends class_1309> targetClass, boolean checkVisibility) {
        this.targetClass = targetClass;
    }
}
