// Stand-in for Minecraft's net.minecraft.world.level.GameType: game modes.
package net.minecraft.world.level;

import net.minecraft.world.entity.player.Abilities;

public enum GameType {
    SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR;

    public String getName() { return name().toLowerCase(); }
    public boolean isCreative() { return this == CREATIVE; }

    public void updatePlayerAbilities(Abilities a) {
        a.mayfly = a.invulnerable = this == CREATIVE || this == SPECTATOR;
        a.instabuild = this == CREATIVE;
        a.mayBuild = this == SURVIVAL || this == CREATIVE;
        a.flying = this == SPECTATOR || a.flying && a.mayfly;
    }
}
