// Stand-in for Minecraft's net.minecraft.world.level.block.state.properties.BlockSetType: the kind of a set of doors, trapdoors, buttons and pressure plates (whether a hand opens them).
package net.minecraft.world.level.block.state.properties;

import java.util.LinkedHashMap;
import java.util.Map;

public record BlockSetType(String name, boolean canOpenByHand) {
    private static final Map<String, BlockSetType> TYPES = new LinkedHashMap<>();

    public BlockSetType(String name) {
        this(name, true);
    }

    public static BlockSetType register(BlockSetType type) {
        TYPES.put(type.name, type);
        return type;
    }
}
