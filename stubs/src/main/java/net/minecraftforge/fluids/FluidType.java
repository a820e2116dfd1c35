// Stand-in for Minecraft Forge's net.minecraftforge.fluids.FluidType: what a kind of fluid is like (light, density, temperature, what entities may do in it, the sounds of its buckets).
package net.minecraftforge.fluids;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import org.jspecify.annotations.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.pathfinder.PathType;
import net.minecraftforge.client.extensions.common.IClientFluidTypeExtensions;
import net.minecraftforge.common.SoundAction;

public class FluidType {
    private final String descriptionId;
    private final float fallDistanceModifier;
    private final boolean canSwim;
    private final boolean canDrown;
    private final boolean supportsBoating;
    private final @Nullable PathType pathType;
    private final @Nullable PathType adjacentPathType;
    private final boolean canHydrate;
    private final boolean canExtinguish;
    private final boolean canConvertToSource;
    private final int lightLevel;
    private final int density;
    private final int temperature;
    private final int viscosity;
    private final Rarity rarity;
    private final Map<SoundAction, SoundEvent> sounds;

    public FluidType(Properties properties) {
        descriptionId = properties.descriptionId;
        fallDistanceModifier = properties.fallDistanceModifier;
        canSwim = properties.canSwim;
        canDrown = properties.canDrown;
        supportsBoating = properties.supportsBoating;
        pathType = properties.pathType;
        adjacentPathType = properties.adjacentPathType;
        canHydrate = properties.canHydrate;
        canExtinguish = properties.canExtinguish;
        canConvertToSource = properties.canConvertToSource;
        lightLevel = properties.lightLevel;
        density = properties.density;
        temperature = properties.temperature;
        viscosity = properties.viscosity;
        rarity = properties.rarity;
        sounds = Map.copyOf(properties.sounds);
    }

    public Component getDescription() {
        return Component.translatable(descriptionId);
    }

    public String getDescriptionId() {
        return descriptionId;
    }

    public float getFallDistanceModifier() {
        return fallDistanceModifier;
    }

    public boolean canSwim() {
        return canSwim;
    }

    public boolean canDrown() {
        return canDrown;
    }

    public boolean supportsBoating() {
        return supportsBoating;
    }

    public @Nullable PathType getPathType() {
        return pathType;
    }

    public @Nullable PathType getAdjacentPathType() {
        return adjacentPathType;
    }

    public boolean canHydrate() {
        return canHydrate;
    }

    public boolean canExtinguish() {
        return canExtinguish;
    }

    public boolean canConvertToSource() {
        return canConvertToSource;
    }

    public int getLightLevel() {
        return lightLevel;
    }

    public int getDensity() {
        return density;
    }

    public int getTemperature() {
        return temperature;
    }

    public int getViscosity() {
        return viscosity;
    }

    public Rarity getRarity() {
        return rarity;
    }

    public @Nullable SoundEvent getSound(SoundAction action) {
        return sounds.get(action);
    }

    /** Hands the client how to draw this type; the server never calls it. */
    public void initializeClient(Consumer<IClientFluidTypeExtensions> consumer) {}

    @Override
    public String toString() {
        return "FluidType{" + descriptionId + "}";
    }

    public static final class Properties {
        private String descriptionId;
        private float fallDistanceModifier = 0.5F;
        private boolean canSwim = true;
        private boolean canDrown = true;
        private boolean supportsBoating;
        private @Nullable PathType pathType = PathType.WATER;
        private @Nullable PathType adjacentPathType = PathType.WATER;
        private boolean canHydrate;
        private boolean canExtinguish;
        private boolean canConvertToSource;
        private int lightLevel;
        private int density = 1000;
        private int temperature = 300;
        private int viscosity = 1000;
        private Rarity rarity = Rarity.COMMON;
        private final Map<SoundAction, SoundEvent> sounds = new HashMap<>();

        private Properties() {}

        public static Properties create() {
            return new Properties();
        }

        public Properties descriptionId(String value) {
            descriptionId = value;
            return this;
        }

        public Properties fallDistanceModifier(float value) {
            fallDistanceModifier = value;
            return this;
        }

        public Properties canSwim(boolean value) {
            canSwim = value;
            return this;
        }

        public Properties canDrown(boolean value) {
            canDrown = value;
            return this;
        }

        public Properties supportsBoating(boolean value) {
            supportsBoating = value;
            return this;
        }

        public Properties pathType(@Nullable PathType value) {
            pathType = value;
            return this;
        }

        public Properties adjacentPathType(@Nullable PathType value) {
            adjacentPathType = value;
            return this;
        }

        public Properties canHydrate(boolean value) {
            canHydrate = value;
            return this;
        }

        public Properties canExtinguish(boolean value) {
            canExtinguish = value;
            return this;
        }

        public Properties canConvertToSource(boolean value) {
            canConvertToSource = value;
            return this;
        }

        public Properties lightLevel(int value) {
            lightLevel = value;
            return this;
        }

        public Properties density(int value) {
            density = value;
            return this;
        }

        public Properties temperature(int value) {
            temperature = value;
            return this;
        }

        public Properties viscosity(int value) {
            viscosity = value;
            return this;
        }

        public Properties rarity(Rarity value) {
            rarity = value;
            return this;
        }

        public Properties sound(SoundAction action, SoundEvent sound) {
            sounds.put(action, sound);
            return this;
        }
    }
}
