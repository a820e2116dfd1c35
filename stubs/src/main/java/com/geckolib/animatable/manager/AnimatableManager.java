// Stand-in for GeckoLib's com.geckolib.animatable.manager.AnimatableManager: an animatable's controllers by name.
package com.geckolib.animatable.manager;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.jspecify.annotations.Nullable;

import com.geckolib.animatable.GeoAnimatable;
import com.geckolib.animation.AnimationController;

public class AnimatableManager<T extends GeoAnimatable> {
    private final T animatable;
    private final Map<String, AnimationController<T>> controllers = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public AnimatableManager(GeoAnimatable animatable) {
        this.animatable = (T) animatable;
        ControllerRegistrar registrar = new ControllerRegistrar(this);
        animatable.registerControllers(registrar);
    }

    public T getAnimatable() {
        return animatable;
    }

    public Collection<AnimationController<T>> getControllers() {
        return controllers.values();
    }

    public @Nullable AnimationController<T> getController(String name) {
        return controllers.get(name);
    }

    /** Starts the named triggerable animation on the named controller (or on every controller that has it when null). */
    public void tryTriggerAnimation(@Nullable String controllerName, String animName) {
        for (AnimationController<T> controller : controllers.values()) {
            if ((controllerName == null || controller.getName().equals(controllerName)) && controller.tryTriggerAnimation(animName)) return;
        }
    }

    /** Runs every controller's state handler once (what a render frame does); returns nothing, read the controllers. */
    public void processControllers() {
        for (AnimationController<T> controller : controllers.values()) controller.process(animatable);
    }

    /** What {@code registerControllers} adds controllers through. */
    public static final class ControllerRegistrar {
        private final AnimatableManager<?> manager;

        ControllerRegistrar(AnimatableManager<?> manager) {
            this.manager = manager;
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        public ControllerRegistrar add(AnimationController<?>... controllers) {
            for (AnimationController<?> controller : controllers) {
                if (manager.controllers.putIfAbsent(controller.getName(), (AnimationController) controller) != null) {
                    throw new IllegalArgumentException("Duplicate controller name " + controller.getName());
                }
            }
            return this;
        }
    }
}
