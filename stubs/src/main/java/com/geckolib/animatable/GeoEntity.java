// Stand-in for GeckoLib's com.geckolib.animatable.GeoEntity: an entity animated by GeckoLib.
package com.geckolib.animatable;

import net.minecraft.world.entity.Entity;

public interface GeoEntity extends GeoAnimatable {
    /** Starts a triggerable animation at once (client and server share one process). */
    default void triggerAnim(String controllerName, String animName) {
        getAnimatableInstanceCache().getManagerForId(((Entity) this).getId()).tryTriggerAnimation(controllerName, animName);
    }
}
