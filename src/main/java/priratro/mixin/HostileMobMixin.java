/*
 * Mixin code that runs at the start of the mob class's tick and setTarget. While the field_5911
 * effect reports 255 from method_5578, each tick drops any target and calls method_6340 on
 * method_5942's result, and setTarget rejects non-null targets.
 */
package priratro.mixin;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1308;
import net.minecraft.class_1309;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1308.class)
public class HostileMobMixin {
	@Inject(method = "tick", at = @At("HEAD"))
	private void golden_experience$onTick(CallbackInfo ci) {
		class_1308 self = (class_1308) (Object) this;

		if (self.method_6059(class_1294.field_5911)) {
			class_1293 weaknessEffect = self.method_6112(class_1294.field_5911);
			// Only exactly 255 counts; 254 leaves the mob untouched.
			if (weaknessEffect != null && weaknessEffect.method_5578() == 255) {
				if (self.method_5968() != null) {
					self.method_5980(null);
				}
				self.method_5942().method_6340();
			}
		}
	}

	@Inject(method = "setTarget", at = @At("HEAD"), cancellable = true)
	private void golden_experience$preventTargeting(class_1309 target, CallbackInfo ci) {
		class_1308 self = (class_1308) (Object) this;
		// Clearing the target must still go through so the tick handler can drop it
		if (target != null && self.method_6059(class_1294.field_5911)) {
			class_1293 weaknessEffect = self.method_6112(class_1294.field_5911);
			if (weaknessEffect != null && weaknessEffect.method_5578() == 255) {
				// Cancelling at HEAD skips the whole original setTarget body, so the old target
				// stays until the next tick clears it.
				ci.cancel();
			}
		}
	}
}
