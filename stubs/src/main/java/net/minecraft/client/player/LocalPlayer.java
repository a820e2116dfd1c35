// Stand-in for Minecraft's net.minecraft.client.player.LocalPlayer: the client's own player, mirrored on the in-process server.
package net.minecraft.client.player;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;

public class LocalPlayer extends AbstractClientPlayer {
    public LocalPlayer(net.minecraft.client.multiplayer.ClientLevel level, String name) { super(level, name); }

    /** As the game, the stay in a portal is counted afresh each tick: standing in one again this tick sets it. */
    @Override
    public void aiStep() {
        if (portalProcess != null) portalProcess.setAsInsidePortalThisTick(false);
        super.aiStep();
    }

    @Override public boolean isEffectiveAi() { return true; }

    /**
     * Copies server state directly; in Minecraft the client gets it from network packets.
     */
    public void readFrom(ServerPlayer server) {
        if (server.movedByServer()) {
            snapTo(server.getX(), server.getY(), server.getZ(), server.getYRot(), server.getXRot());
            setDeltaMovement(server.getDeltaMovement());
        }
        if (gameMode() != server.gameMode()) setGameMode(server.gameMode());
        for (EquipmentSlot slot : EquipmentSlot.values()) setItemSlot(slot, server.getItemBySlot(slot));
        removeAllEffects();
        server.getActiveEffects().forEach(e -> addEffect(new net.minecraft.world.effect.MobEffectInstance(e)));
    }

    public void writeTo(ServerPlayer server) {
        server.snapTo(getX(), getY(), getZ(), getYRot(), getXRot());
        server.setDeltaMovement(getDeltaMovement());
        if (isFallFlying() && !server.isFallFlying()) server.startFallFlying();
        server.keepOwnMove();
    }
}
