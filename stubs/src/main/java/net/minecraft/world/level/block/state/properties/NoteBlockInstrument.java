// Stand-in for Minecraft's net.minecraft.world.level.block.state.properties.NoteBlockInstrument.
package net.minecraft.world.level.block.state.properties;

public enum NoteBlockInstrument {
    HARP,
    BASEDRUM,
    SNARE,
    BASS,
    GUITAR,
    BANJO
}
