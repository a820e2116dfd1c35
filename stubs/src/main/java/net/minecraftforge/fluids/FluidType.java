// Stand-in for Minecraft Forge's net.minecraftforge.fluids.FluidType: what a fluid is like.
package net.minecraftforge.fluids;

import java.util.function.Consumer;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.pathfinder.PathType;
import net.minecraftforge.client.extensions.common.IClientFluidTypeExtensions;
import net.minecraftforge.common.SoundAction;

public class FluidType {
    private final Properties properties;

    public FluidType(Properties properties) { this.properties = properties; }

    public boolean canDrown() { return properties.canDrown; }
    public boolean canExtinguish() { return properties.canExtinguish; }

    /** Hands the client how to draw this type; the server never calls it. */
    public void initializeClient(Consumer<IClientFluidTypeExtensions> consumer) {}

    public static final class Properties {
        private boolean canDrown = true;
        private boolean canExtinguish;

        public static Properties create() { return new Properties(); }
        public Properties canDrown(boolean value) { canDrown = value; return this; }
        public Properties canExtinguish(boolean value) { canExtinguish = value; return this; }
        /**
         * From here down each setter drops its value; Forge's FluidType keeps them and answers
         * their getters.
         */
        public Properties descriptionId(String value) { return this; }
        public Properties fallDistanceModifier(float value) { return this; }
        public Properties canSwim(boolean value) { return this; }
        public Properties supportsBoating(boolean value) { return this; }
        public Properties pathType(PathType value) { return this; }
        public Properties adjacentPathType(PathType value) { return this; }
        public Properties canHydrate(boolean value) { return this; }
        public Properties canConvertToSource(boolean value) { return this; }
        public Properties lightLevel(int value) { return this; }
        public Properties density(int value) { return this; }
        public Properties temperature(int value) { return this; }
        public Properties viscosity(int value) { return this; }
        public Properties rarity(Rarity value) { return this; }
        public Properties sound(SoundAction action, SoundEvent sound) { return this; }
    }
}
