// Stand-in for Minecraft's net.minecraft.client.gui.screens.worldselection.WorldOpenFlows: creates or opens a world and joins it.
package net.minecraft.client.gui.screens.worldselection;

import net.minecraft.client.Minecraft;
import net.minecraft.world.level.LevelSettings;

public record WorldOpenFlows(Minecraft mc) {
    /**
     * Options, dimensions and onFail are ignored in this stub, while the game uses them.
     */
    public void createFreshLevel(String name, LevelSettings settings, Object options, java.util.function.Function<net.minecraft.core.RegistryAccess, ?> dimensions, Object onFail) {
        mc.getLevelSource().create(name, settings.gameType());
        mc.joinWorld(name, settings.gameType());
    }

    public void openWorld(String name, Runnable onFail) { mc.joinWorld(name, mc.getLevelSource().gameType(name)); }
}
