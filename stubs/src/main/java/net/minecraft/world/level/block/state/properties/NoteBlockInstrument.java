// Stand-in for Minecraft's net.minecraft.world.level.block.state.properties.NoteBlockInstrument.: a note block sound.
package net.minecraft.world.level.block.state.properties;

public enum NoteBlockInstrument { BASEDRUM, SNARE, BASS, GUITAR, BANJO }
