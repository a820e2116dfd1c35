// Stand-in for GeckoLib's com.geckolib.animatable.instance.AnimatableInstanceCache: holds an animatable's
// animation manager(s), made on first use.
package com.geckolib.animatable.instance;

import java.util.HashMap;
import java.util.Map;

import com.geckolib.animatable.GeoAnimatable;
import com.geckolib.animatable.manager.AnimatableManager;

public class AnimatableInstanceCache {
    protected final GeoAnimatable animatable;
    private final Map<Long, AnimatableManager<?>> managers = new HashMap<>();

    public AnimatableInstanceCache(GeoAnimatable animatable) {
        this.animatable = animatable;
    }

    /** The manager for the instance id (an entity's id), registering the animatable's controllers when new. */
    public synchronized AnimatableManager<?> getManagerForId(long uniqueId) {
        return managers.computeIfAbsent(uniqueId, id -> new AnimatableManager<>(animatable));
    }
}
