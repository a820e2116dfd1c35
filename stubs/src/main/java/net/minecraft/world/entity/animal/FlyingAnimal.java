// Stand-in for Minecraft's net.minecraft.world.entity.animal.FlyingAnimal: a flier whose up and down motion the air slows as much as its motion across.
package net.minecraft.world.entity.animal;

public interface FlyingAnimal {
    boolean isFlying();
}
