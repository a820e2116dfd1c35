// Stand-in for GeckoLib's com.geckolib.animatable.GeoEntity: an entity animated by GeckoLib.
package com.geckolib.animatable;

import com.geckolib.animatable.manager.AnimatableManager;

import net.minecraft.world.entity.Entity;

public interface GeoEntity extends GeoAnimatable {
    /** Starts a triggerable animation of a controller (client and server share one process, so it starts here). */
    default void triggerAnim(String controllerName, String animName) {
        AnimatableManager<?> manager = getAnimatableInstanceCache().getManagerForId(((Entity) this).getId());
        manager.tryTriggerAnimation(controllerName, animName);
    }
}
