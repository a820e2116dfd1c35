// Stand-in for Minecraft's net.minecraft.world.damagesource.DamageTypes: the game's damage types, with their vanilla tags.
package net.minecraft.world.damagesource;

import java.util.List;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.tags.TagKey;

import static net.minecraft.tags.DamageTypeTags.*;

public final class DamageTypes {
    public static final ResourceKey<DamageType> GENERIC = register("generic");
    public static final ResourceKey<DamageType> GENERIC_KILL = register("generic_kill", BYPASSES_ARMOR, BYPASSES_INVULNERABILITY);
    public static final ResourceKey<DamageType> MAGIC = register("magic", BYPASSES_ARMOR);
    public static final ResourceKey<DamageType> INDIRECT_MAGIC = register("indirect_magic", BYPASSES_ARMOR);
    public static final ResourceKey<DamageType> MOB_ATTACK = register("mob_attack");
    public static final ResourceKey<DamageType> PLAYER_ATTACK = register("player_attack");
    public static final ResourceKey<DamageType> THORNS = register("thorns");
    public static final ResourceKey<DamageType> THROWN = register("thrown");
    public static final ResourceKey<DamageType> ARROW = register("arrow");
    public static final ResourceKey<DamageType> FALL = register("fall", BYPASSES_ARMOR, IS_FALL);
    public static final ResourceKey<DamageType> WITHER = register("wither", BYPASSES_ARMOR);
    public static final ResourceKey<DamageType> CACTUS = register("cactus");

    @SafeVarargs
    private static ResourceKey<DamageType> register(String name, TagKey<DamageType>... tags) {
        ResourceKey<DamageType> key = ResourceKey.create(Registries.DAMAGE_TYPE, Identifier.withDefaultNamespace(name));
        // Types and their tags are fixed in code; Minecraft's DamageTypes holds only the keys, and
        // the types and tags come from data packs.
        BuiltInRegistries.DAMAGE_TYPE.register(key, new DamageType(name)).tags().addAll(List.of(tags));
        return key;
    }
}
