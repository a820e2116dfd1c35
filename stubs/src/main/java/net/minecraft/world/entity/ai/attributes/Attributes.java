// Stand-in for Minecraft's net.minecraft.world.entity.ai.attributes.Attributes: the game's attributes with their defaults and ranges.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

/**
 * Only these fifteen of the game's attributes exist in this stub, and none is marked syncable;
 * Minecraft's Attributes also holds others, such as luck and scale.
 */
public final class Attributes {
    public static final Holder<Attribute> ARMOR = register("armor", 0, 0, 30);
    public static final Holder<Attribute> ARMOR_TOUGHNESS = register("armor_toughness", 0, 0, 20);
    public static final Holder<Attribute> ATTACK_DAMAGE = register("attack_damage", 2, 0, 2048);
    public static final Holder<Attribute> ATTACK_SPEED = register("attack_speed", 4, 0, 1024);
    public static final Holder<Attribute> ATTACK_KNOCKBACK = register("attack_knockback", 0, 0, 5);
    public static final Holder<Attribute> FLYING_SPEED = register("flying_speed", 0.4, 0, 1024);
    public static final Holder<Attribute> FOLLOW_RANGE = register("follow_range", 32, 0, 2048);
    public static final Holder<Attribute> GRAVITY = register("gravity", 0.08, -1, 1);
    public static final Holder<Attribute> JUMP_STRENGTH = register("jump_strength", 0.42, 0, 32);
    public static final Holder<Attribute> KNOCKBACK_RESISTANCE = register("knockback_resistance", 0, 0, 1);
    public static final Holder<Attribute> MAX_ABSORPTION = register("max_absorption", 0, 0, 2048);
    public static final Holder<Attribute> MAX_HEALTH = register("max_health", 20, 1, 1024);
    public static final Holder<Attribute> MOVEMENT_SPEED = register("movement_speed", 0.7, 0, 1024);
    public static final Holder<Attribute> STEP_HEIGHT = register("step_height", 0.6, 0, 10);
    public static final Holder<Attribute> WATER_MOVEMENT_EFFICIENCY = register("water_movement_efficiency", 0, 0, 1);

    private static Holder<Attribute> register(String name, double defaultValue, double min, double max) {
        ResourceKey<Attribute> key = ResourceKey.create(Registries.ATTRIBUTE, Identifier.withDefaultNamespace(name));
        return BuiltInRegistries.ATTRIBUTE.register(key, new RangedAttribute("attribute.name." + name, defaultValue, min, max));
    }
}
