// Stand-in for Minecraft's net.minecraft.world.level.WorldDataConfiguration: the data packs a world enables.
package net.minecraft.world.level;

import java.util.List;

public record WorldDataConfiguration(List<String> enabledPacks) {
    /** The game's own data and every mod's. */
    public static final WorldDataConfiguration DEFAULT = new WorldDataConfiguration(List.of("vanilla", "mod_data"));
}
