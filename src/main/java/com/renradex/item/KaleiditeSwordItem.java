/*
 * Gives a sword item two effects: the wielder heals on each hit, and using it fires a straight
 * magic sweep from the eyes. The sweep first traces a 16-block ray that stops at solid blocks.
 * Living things inside a padded box around the ray are then checked again against the exact
 * segment before they take damage. Particles, sounds, the cooldown and durability loss follow, and
 * all of this runs only on the server.
 */
package com.renradex.item;

import com.renradex.registry.ModParticles;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/** Kaleidite blade: heals on hit and fires a prismatic sweep, stopped by walls, on use. */
public class KaleiditeSwordItem extends ConvergenceSwordItem {

    public KaleiditeSwordItem(Properties props) {
        super(props, 4, 3);
    }

    @Override
    public void postHurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        super.postHurtEnemy(stack, target, attacker);
        // Heals a tenth of the attacker's attack damage, so an attack damage of 8 heals 0.8
        // health.
        attacker.heal(0.1F * (float) attacker.getAttributeValue(Attributes.ATTACK_DAMAGE));
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (level instanceof ServerLevel sl) {
            Vec3 eye = player.getEyePosition();
            Vec3 look = player.getLookAngle();
            Vec3 end = eye.add(look.scale(16.0D));
            // Only block collision shapes stop the ray and fluids are ignored, so water does not
            // cut the sweep short.
            HitResult bhr = sl.clip(new ClipContext(eye, end,
                    ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, player));
            // On a block hit the sweep ends at the impact point, so mobs behind a wall fall
            // outside both the box and the segment test.
            Vec3 trueEnd = bhr.getType() == HitResult.Type.MISS ? end : bhr.getLocation();

            boolean kaleiditeSet = ConvergenceGear.hasKaleiditeSet(player);
            // Wearing the full kaleidite set raises the sweep to 120% of attack damage, and
            // without it the sweep deals 90%, so an attack damage of 10 gives 12 or 9.
            float dmg = (float) player.getAttributeValue(Attributes.ATTACK_DAMAGE)
                    * (kaleiditeSet ? 1.2F : 0.9F);
            // Coarse search box spanning eye to end and padded by 1.5 on every side. It is only a
            // candidate filter, and the precise test follows.
            AABB corridor = new AABB(eye, trueEnd).inflate(1.5D);
            for (LivingEntity e : sl.getEntitiesOfClass(LivingEntity.class, corridor, le ->
                    le != player && le.isAlive() && !(le instanceof Player)
                            && !(le instanceof TamableAnimal ta && ta.isTame()))) {
                // Keeps only entities whose box, grown by 0.8, is crossed by the eye-to-end
                // segment. This drops candidates that sit in the box's corners away from the line.
                if (e.getBoundingBox().inflate(0.8D).clip(eye, trueEnd).isPresent()) {
                    e.hurtServer(sl, sl.damageSources().indirectMagic(player, player), dmg);
                }
            }

            // Slash-arc spectrum particles along the sweep.
            Vec3 delta = trueEnd.subtract(eye);
            double len = delta.length();
            // Horizontal unit vector at right angles to the look direction, used to spread the
            // particles into three side-by-side lanes.
            Vec3 side = new Vec3(-look.z, 0.0D, look.x).normalize();
            // Places particles every half block from 1 block out, so a full 16-block sweep gives
            // 30 steps of 3 particles, 90 in all.
            for (double d = 1.0D; d < len; d += 0.5D) {
                Vec3 base = eye.add(delta.scale(d / len)).add(0.0D, -0.3D, 0.0D);
                for (int s = -1; s <= 1; s++) {
                    Vec3 p = base.add(side.scale(s * 0.45D));
                    sl.sendParticles(ModParticles.SPECTRUM_TYPE,
                            p.x, p.y, p.z, 1, 0.02D, 0.02D, 0.02D, 0.0D);
                }
            }
            sl.playSound(null, player.blockPosition(), SoundEvents.PLAYER_ATTACK_SWEEP,
                    SoundSource.PLAYERS, 1.2F, 0.6F);
            sl.playSound(null, player.blockPosition(), SoundEvents.AMETHYST_CLUSTER_BREAK,
                    SoundSource.PLAYERS, 1.0F, 1.4F);
            // The cooldown is 60 ticks, about three seconds at the normal 20 ticks per second.
            player.getCooldowns().addCooldown(stack, 60);
            stack.hurtAndBreak(2, player, hand);
        }
        // The client also returns success but changes nothing, so the hand swing shows while the
        // server does the real work.
        return InteractionResult.SUCCESS;
    }
}
