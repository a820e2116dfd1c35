// Stand-in for GeckoLib's com.geckolib.animation.RawAnimation: a sequence of named animations.
package com.geckolib.animation;

import java.util.*;

public final class RawAnimation {
    private final List<String> stages = new ArrayList<>();

    public static RawAnimation begin() { return new RawAnimation(); }

    private RawAnimation then(String stage) {
        stages.add(stage);
        return this;
    }

    public RawAnimation thenPlay(String animationName) { return then(animationName); }
    /**
     * Records the loop as a text suffix, unlike GeckoLib, which keeps a loop type with each stage.
     */
    public RawAnimation thenLoop(String animationName) { return then(animationName + " (loop)"); }
    public RawAnimation thenPlayAndHold(String animationName) { return then(animationName + " (hold)"); }
    @Override public String toString() { return String.join(", ", stages); }
}
