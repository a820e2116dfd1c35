// Stand-in for Minecraft's net.minecraft.world.damagesource.DamageTypes: the game's damage types, registered with
// the vanilla tags they belong to (the host reads these from its data pack; tag files can add more).
package net.minecraft.world.damagesource;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.tags.TagKey;

public final class DamageTypes {
    public static final ResourceKey<DamageType> GENERIC = register("generic");
    public static final ResourceKey<DamageType> GENERIC_KILL = register("generic_kill", DamageTypeTags.BYPASSES_ARMOR,
            DamageTypeTags.BYPASSES_INVULNERABILITY, DamageTypeTags.BYPASSES_RESISTANCE, DamageTypeTags.BYPASSES_EFFECTS);
    public static final ResourceKey<DamageType> FELL_OUT_OF_WORLD = register("out_of_world", DamageTypeTags.BYPASSES_ARMOR,
            DamageTypeTags.BYPASSES_INVULNERABILITY, DamageTypeTags.BYPASSES_RESISTANCE, DamageTypeTags.BYPASSES_EFFECTS);
    public static final ResourceKey<DamageType> MAGIC = register("magic", DamageTypeTags.BYPASSES_ARMOR);
    public static final ResourceKey<DamageType> INDIRECT_MAGIC = register("indirect_magic", DamageTypeTags.BYPASSES_ARMOR);
    public static final ResourceKey<DamageType> MOB_ATTACK = register("mob_attack");
    public static final ResourceKey<DamageType> MOB_PROJECTILE = register("mob_projectile", DamageTypeTags.IS_PROJECTILE);
    public static final ResourceKey<DamageType> PLAYER_ATTACK = register("player_attack");
    public static final ResourceKey<DamageType> THORNS = register("thorns");
    public static final ResourceKey<DamageType> THROWN = register("thrown", DamageTypeTags.IS_PROJECTILE);
    public static final ResourceKey<DamageType> ARROW = register("arrow", DamageTypeTags.IS_PROJECTILE);
    public static final ResourceKey<DamageType> FALL = register("fall", DamageTypeTags.BYPASSES_ARMOR, DamageTypeTags.IS_FALL);
    public static final ResourceKey<DamageType> IN_FIRE = register("in_fire", DamageTypeTags.IS_FIRE);
    public static final ResourceKey<DamageType> ON_FIRE = register("on_fire", DamageTypeTags.IS_FIRE, DamageTypeTags.BYPASSES_ARMOR);
    public static final ResourceKey<DamageType> LAVA = register("lava", DamageTypeTags.IS_FIRE);
    public static final ResourceKey<DamageType> HOT_FLOOR = register("hot_floor", DamageTypeTags.IS_FIRE);
    public static final ResourceKey<DamageType> DROWN = register("drown", DamageTypeTags.IS_DROWNING, DamageTypeTags.BYPASSES_ARMOR);
    public static final ResourceKey<DamageType> FREEZE = register("freeze", DamageTypeTags.IS_FREEZING, DamageTypeTags.BYPASSES_ARMOR);
    public static final ResourceKey<DamageType> WITHER = register("wither", DamageTypeTags.BYPASSES_ARMOR);
    public static final ResourceKey<DamageType> CACTUS = register("cactus");
    public static final ResourceKey<DamageType> SWEET_BERRY_BUSH = register("sweet_berry_bush");
    public static final ResourceKey<DamageType> STALAGMITE = register("stalagmite", DamageTypeTags.IS_FALL, DamageTypeTags.BYPASSES_ARMOR);

    @SafeVarargs
    private static ResourceKey<DamageType> register(String name, TagKey<DamageType>... tags) {
        ResourceKey<DamageType> key = ResourceKey.create(Registries.DAMAGE_TYPE, Identifier.withDefaultNamespace(name));
        Holder.Reference<DamageType> holder = BuiltInRegistries.DAMAGE_TYPE.register(key, new DamageType(name));
        holder.tags().addAll(List.of(tags));
        return key;
    }

    /** Makes sure the types are registered (class initialisation does it). */
    public static void bootstrap() {}

    private DamageTypes() {}
}
