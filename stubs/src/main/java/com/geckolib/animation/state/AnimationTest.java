// Stand-in for GeckoLib's animation state handed to a controller's state handler: what it can ask about the
// animatable, and how it picks the animation to play.
package com.geckolib.animation.state;

import com.geckolib.animatable.GeoAnimatable;
import com.geckolib.animation.AnimationController;
import com.geckolib.animation.RawAnimation;
import com.geckolib.animation.object.PlayState;

import net.minecraft.world.entity.Entity;

public class AnimationTest<T extends GeoAnimatable> {
    private final T animatable;
    private final AnimationController<T> controller;

    public AnimationTest(T animatable, AnimationController<T> controller) {
        this.animatable = animatable;
        this.controller = controller;
    }

    public T getAnimatable() {
        return animatable;
    }

    public AnimationController<T> getController() {
        return controller;
    }

    /** True when the animatable (an entity) moved sideways since the last tick. */
    public boolean isMoving() {
        if (!(animatable instanceof Entity entity)) return false;
        double dx = entity.getX() - entity.xo;
        double dz = entity.getZ() - entity.zo;
        return dx * dx + dz * dz > 1.0E-6;
    }

    /** Plays the animation and keeps the controller going. */
    public PlayState setAndContinue(RawAnimation animation) {
        controller.setAnimation(animation);
        return PlayState.CONTINUE;
    }
}
