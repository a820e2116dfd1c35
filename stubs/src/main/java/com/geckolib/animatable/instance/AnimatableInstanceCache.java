// Stand-in for GeckoLib's com.geckolib.animatable.instance.AnimatableInstanceCache: an animatable's managers by instance id.
package com.geckolib.animatable.instance;

import java.util.*;

import com.geckolib.animatable.GeoAnimatable;
import com.geckolib.animatable.manager.AnimatableManager;

public class AnimatableInstanceCache {
    private final GeoAnimatable animatable;
    private final Map<Long, AnimatableManager<?>> managers = new HashMap<>();

    public AnimatableInstanceCache(GeoAnimatable animatable) { this.animatable = animatable; }

    public synchronized AnimatableManager<?> getManagerForId(long id) { return managers.computeIfAbsent(id, i -> new AnimatableManager<>(animatable)); }
}
