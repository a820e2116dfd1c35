// Stand-in for GeckoLib's animation state handed to a controller's handler: what it can ask, and how it picks an animation.
package com.geckolib.animation.state;

import com.geckolib.animatable.GeoAnimatable;
import com.geckolib.animation.*;
import com.geckolib.animation.object.PlayState;

import net.minecraft.world.entity.Entity;

public class AnimationTest<T extends GeoAnimatable> {
    private final T animatable;
    private final AnimationController<T> controller;

    public AnimationTest(T animatable, AnimationController<T> controller) {
        this.animatable = animatable;
        this.controller = controller;
    }

    public boolean isMoving() { return animatable instanceof Entity e && Math.abs(e.getX() - e.xo) + Math.abs(e.getZ() - e.zo) > 1.0E-3; }

    public PlayState setAndContinue(RawAnimation animation) {
        controller.setAnimation(animation);
        return PlayState.CONTINUE;
    }
}
