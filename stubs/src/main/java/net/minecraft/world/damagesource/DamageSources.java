// Stand-in for Minecraft's net.minecraft.world.damagesource.DamageSources: makes the damage sources of a level.
package net.minecraft.world.damagesource;

import org.jspecify.annotations.Nullable;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    private final DamageSource generic;
    private final DamageSource magic;
    private final DamageSource fall;
    private final DamageSource inFire;
    private final DamageSource onFire;
    private final DamageSource lava;
    private final DamageSource drown;
    private final DamageSource freeze;
    private final DamageSource wither;
    private final DamageSource cactus;
    private final DamageSource genericKill;
    private final DamageSource fellOutOfWorld;

    public DamageSources() {
        DamageTypes.bootstrap();
        generic = source(DamageTypes.GENERIC);
        magic = source(DamageTypes.MAGIC);
        fall = source(DamageTypes.FALL);
        inFire = source(DamageTypes.IN_FIRE);
        onFire = source(DamageTypes.ON_FIRE);
        lava = source(DamageTypes.LAVA);
        drown = source(DamageTypes.DROWN);
        freeze = source(DamageTypes.FREEZE);
        wither = source(DamageTypes.WITHER);
        cactus = source(DamageTypes.CACTUS);
        genericKill = source(DamageTypes.GENERIC_KILL);
        fellOutOfWorld = source(DamageTypes.FELL_OUT_OF_WORLD);
    }

    private static Holder<DamageType> type(ResourceKey<DamageType> key) {
        return BuiltInRegistries.DAMAGE_TYPE.get(key.location()).orElseThrow();
    }

    public DamageSource source(ResourceKey<DamageType> key) {
        return new DamageSource(type(key));
    }

    public DamageSource source(ResourceKey<DamageType> key, @Nullable Entity direct, @Nullable Entity causing) {
        return new DamageSource(type(key), direct, causing);
    }

    public DamageSource generic() { return generic; }
    public DamageSource magic() { return magic; }
    public DamageSource fall() { return fall; }
    public DamageSource inFire() { return inFire; }
    public DamageSource onFire() { return onFire; }
    public DamageSource lava() { return lava; }
    public DamageSource drown() { return drown; }
    public DamageSource freeze() { return freeze; }
    public DamageSource wither() { return wither; }
    public DamageSource cactus() { return cactus; }
    public DamageSource genericKill() { return genericKill; }
    public DamageSource fellOutOfWorld() { return fellOutOfWorld; }

    public DamageSource hotFloor() {
        return source(DamageTypes.HOT_FLOOR);
    }

    public DamageSource sweetBerryBush() {
        return source(DamageTypes.SWEET_BERRY_BUSH);
    }

    public DamageSource stalagmite() {
        return source(DamageTypes.STALAGMITE);
    }

    public DamageSource mobAttack(LivingEntity mob) {
        return source(DamageTypes.MOB_ATTACK, mob, mob);
    }

    public DamageSource playerAttack(Player player) {
        return source(DamageTypes.PLAYER_ATTACK, player, player);
    }

    public DamageSource thorns(Entity entity) {
        return source(DamageTypes.THORNS, entity, entity);
    }

    public DamageSource thrown(Entity projectile, @Nullable Entity owner) {
        return source(DamageTypes.THROWN, projectile, owner);
    }

    public DamageSource arrow(Entity arrow, @Nullable Entity owner) {
        return source(DamageTypes.ARROW, arrow, owner);
    }

    public DamageSource mobProjectile(Entity projectile, @Nullable LivingEntity owner) {
        return source(DamageTypes.MOB_PROJECTILE, projectile, owner);
    }

    public DamageSource indirectMagic(Entity direct, @Nullable Entity causing) {
        return source(DamageTypes.INDIRECT_MAGIC, direct, causing);
    }
}
