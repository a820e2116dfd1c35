// Stand-in for Minecraft's net.minecraft.world.item.JukeboxPlayable: the song a disc plays in a jukebox.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceKey;

public record JukeboxPlayable(ResourceKey<JukeboxSong> song) {
}
