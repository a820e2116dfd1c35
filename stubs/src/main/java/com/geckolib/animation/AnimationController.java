// Stand-in for GeckoLib's com.geckolib.animation.AnimationController: a named animation channel: its state handler
// picks the animation each time it is processed, and named triggerable animations can be started on it.
package com.geckolib.animation;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jspecify.annotations.Nullable;

import com.geckolib.animatable.GeoAnimatable;
import com.geckolib.animation.object.PlayState;
import com.geckolib.animation.state.AnimationTest;

public class AnimationController<T extends GeoAnimatable> {
    /** Chooses the animation for the current state. */
    @FunctionalInterface
    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationTest<A> test);
    }

    private final String name;
    private final int transitionTicks;
    private final AnimationStateHandler<T> stateHandler;
    private final Map<String, RawAnimation> triggerableAnimations = new LinkedHashMap<>();
    private @Nullable RawAnimation currentAnimation;
    private @Nullable RawAnimation triggeredAnimation;
    private @Nullable String triggeredName;
    private PlayState lastState = PlayState.STOP;

    public AnimationController(String name, int transitionTicks, AnimationStateHandler<T> stateHandler) {
        this.name = name;
        this.transitionTicks = transitionTicks;
        this.stateHandler = stateHandler;
    }

    public String getName() {
        return name;
    }

    public int getTransitionTicks() {
        return transitionTicks;
    }

    public AnimationController<T> triggerableAnim(String name, RawAnimation animation) {
        triggerableAnimations.put(name, animation);
        return this;
    }

    /** Starts the named triggerable animation; false when this controller has none of that name. */
    public boolean tryTriggerAnimation(String animName) {
        RawAnimation animation = triggerableAnimations.get(animName);
        if (animation == null) return false;
        triggeredAnimation = animation;
        triggeredName = animName;
        currentAnimation = animation;
        return true;
    }

    public void stopTriggeredAnimation() {
        triggeredAnimation = null;
        triggeredName = null;
    }

    public void setAnimation(RawAnimation animation) {
        currentAnimation = animation;
    }

    /** Runs the state handler (a triggered animation, while there is one, plays over it); returns the handler's state. */
    public PlayState process(T animatable) {
        RawAnimation before = currentAnimation;
        lastState = stateHandler.handle(new AnimationTest<>(animatable, this));
        if (triggeredAnimation != null) {
            currentAnimation = triggeredAnimation;
        } else if (lastState == PlayState.STOP && currentAnimation == before) {
            currentAnimation = null;
        }
        return lastState;
    }

    /** The animation the controller plays now (null when stopped). */
    public @Nullable RawAnimation getCurrentRawAnimation() {
        return currentAnimation;
    }

    public @Nullable String getTriggeredAnimationName() {
        return triggeredName;
    }

    public PlayState getLastState() {
        return lastState;
    }
}
