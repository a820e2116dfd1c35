// Stand-in for GeckoLib's com.geckolib.animation.AnimationController: a named channel picking and triggering animations.
package com.geckolib.animation;

import java.util.*;

import com.geckolib.animatable.GeoAnimatable;
import com.geckolib.animation.object.PlayState;
import com.geckolib.animation.state.AnimationTest;

public class AnimationController<T extends GeoAnimatable> {
    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationTest<A> test);
    }

    private final String name;
    private final AnimationStateHandler<T> handler;
    private final Map<String, RawAnimation> triggerable = new HashMap<>();
    private RawAnimation current, triggered;

    /**
     * transitionTicks is ignored in this stub, whereas GeckoLib uses it to blend from one
     * animation into the next.
     */
    public AnimationController(String name, int transitionTicks, AnimationStateHandler<T> handler) {
        this.name = name;
        this.handler = handler;
    }

    public String getName() { return name; }

    public AnimationController<T> triggerableAnim(String animName, RawAnimation animation) { triggerable.put(animName, animation); return this; }

    public void tryTriggerAnimation(String animName) {
        if (triggerable.containsKey(animName)) triggered = current = triggerable.get(animName);
    }

    public void setAnimation(RawAnimation animation) { current = animation; }
    public RawAnimation getCurrentRawAnimation() { return current; }

    public PlayState process(T animatable) {
        PlayState state = handler.handle(new AnimationTest<>(animatable, this));
        if (triggered != null) current = triggered;
        else if (state == PlayState.STOP) current = null;
        return state;
    }
}
