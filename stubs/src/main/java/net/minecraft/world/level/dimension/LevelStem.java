// Stand-in for Minecraft's net.minecraft.world.level.dimension.LevelStem: a dimension of the data (built flat).
package net.minecraft.world.level.dimension;

/** The biome of its flat generator ({"generator": {"settings": {"biome": id}}}). */
public record LevelStem(net.minecraft.resources.Identifier biome) {
    public static final com.mojang.serialization.Codec<LevelStem> CODEC = json -> net.minecraft.resources.Identifier.CODEC.parse(json.getAsJsonObject()
            .getAsJsonObject("generator").getAsJsonObject("settings").get("biome")).map(LevelStem::new);
}
