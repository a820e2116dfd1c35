package com.renradex.client;

import com.renradex.registry.ModItems;
import com.renradex.registry.ModParticles;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;

/**
 * Boost for the Aurora Wings: while a player wearing them glides and sprints, the local
 * player accelerates along the look vector.
 */
public final class AuroraWingsClient {
  private AuroraWingsClient() {}

  public static void register() {
    TickEvent.ClientTickEvent.Post.BUS.addListener(event -> tick());
  }

  private static void tick() {
    Minecraft mc = Minecraft.getInstance();
    LocalPlayer player = mc.player;
    if (player == null || mc.isPaused() || !player.isFallFlying()
        || !mc.options.keySprint.isDown()
        || !player.getItemBySlot(EquipmentSlot.CHEST).is(ModItems.AURORA_WINGS.get())) {
      return;
    }
    // A small push along the look vector, plus pulling the velocity toward 1.3 times it.
    Vec3 look = player.getLookAngle();
    Vec3 velocity = player.getDeltaMovement();
    // Each tick adds 0.06·look + 0.12·(1.3·look − v), which is zero at v = 1.8·look. Leaving aside
    // the elytra's own drag, speed settles toward 1.8 blocks per tick along the look vector.
    player.setDeltaMovement(velocity.add(
        0.06 * look.x + 0.12 * (1.3 * look.x - velocity.x),
        0.06 * look.y + 0.12 * (1.3 * look.y - velocity.y),
        0.06 * look.z + 0.12 * (1.3 * look.z - velocity.z)));
    // Wake: a spark behind the wearer every other tick, drifting off the tail.
    if (player.tickCount % 2 == 0) {
      player.level().addParticle(ModParticles.AURORA_SPARK_TYPE,
          player.getX() - look.x, player.getY() + 0.8, player.getZ() - look.z,
          -velocity.x * 0.2, -0.02, -velocity.z * 0.2);
    }
  }
}
