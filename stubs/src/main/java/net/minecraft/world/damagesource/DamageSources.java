// Stand-in for Minecraft's net.minecraft.world.damagesource.DamageSources: makes a level's damage sources.
package net.minecraft.world.damagesource;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    public DamageSource source(ResourceKey<DamageType> key, Entity direct, Entity causing) {
        return new DamageSource(BuiltInRegistries.DAMAGE_TYPE.get(key.location()).orElseThrow(), direct, causing);
    }

    /**
     * Each call here builds a new DamageSource, whereas Minecraft's DamageSources builds these
     * common sources once and returns the same object every time.
     */
    public DamageSource generic() { return source(DamageTypes.GENERIC, null, null); }
    public DamageSource genericKill() { return source(DamageTypes.GENERIC_KILL, null, null); }
    public DamageSource magic() { return source(DamageTypes.MAGIC, null, null); }
    public DamageSource fall() { return source(DamageTypes.FALL, null, null); }
    public DamageSource wither() { return source(DamageTypes.WITHER, null, null); }
    public DamageSource cactus() { return source(DamageTypes.CACTUS, null, null); }
    public DamageSource mobAttack(LivingEntity mob) { return source(DamageTypes.MOB_ATTACK, mob, mob); }
    public DamageSource playerAttack(Player player) { return source(DamageTypes.PLAYER_ATTACK, player, player); }
    public DamageSource thorns(Entity entity) { return source(DamageTypes.THORNS, entity, entity); }
    public DamageSource thrown(Entity projectile, Entity owner) { return source(DamageTypes.THROWN, projectile, owner); }
    public DamageSource arrow(Entity arrow, Entity owner) { return source(DamageTypes.ARROW, arrow, owner); }
    public DamageSource indirectMagic(Entity direct, Entity causing) { return source(DamageTypes.INDIRECT_MAGIC, direct, causing); }
}
