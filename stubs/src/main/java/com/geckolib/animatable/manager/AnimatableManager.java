// Stand-in for GeckoLib's com.geckolib.animatable.manager.AnimatableManager: an animatable's controllers by name.
package com.geckolib.animatable.manager;

import java.util.*;

import com.geckolib.animatable.GeoAnimatable;
import com.geckolib.animation.AnimationController;

public class AnimatableManager<T extends GeoAnimatable> {
    private final T animatable;
    private final Map<String, AnimationController<T>> controllers = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public AnimatableManager(GeoAnimatable animatable) {
        this.animatable = (T) animatable;
        animatable.registerControllers(new ControllerRegistrar(this));
    }

    public AnimationController<T> getController(String name) { return controllers.get(name); }

    public void tryTriggerAnimation(String controllerName, String animName) {
        // A null controller name triggers nothing here; GeckoLib instead tries every controller in
        // turn.
        if (controllers.get(controllerName) != null) controllers.get(controllerName).tryTriggerAnimation(animName);
    }

    public void processControllers() { controllers.values().forEach(c -> c.process(animatable)); }

    public static final class ControllerRegistrar {
        private final AnimatableManager<?> manager;

        ControllerRegistrar(AnimatableManager<?> manager) { this.manager = manager; }

        @SuppressWarnings({"unchecked", "rawtypes"})
        public ControllerRegistrar add(AnimationController<?>... controllers) { for (AnimationController<?> c : controllers) ((Map) manager.controllers).put(c.getName(), c); return this; }
    }
}
