// Stand-in for Minecraft's net.minecraft.world.level.levelgen.structure.structures.JigsawStructure: a structure
// assembled from template pools. The stand-in reads its start rules and finds its start for real, but has no
// templates to assemble: its one piece is the space the pools may fill around the start, and places nothing.
package net.minecraft.world.level.levelgen.structure.structures;

import java.util.Optional;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.StructureType;

public final class JigsawStructure extends Structure {
    public static final MapCodec<JigsawStructure> CODEC = RecordCodecBuilder.<JigsawStructure>mapCodec(i -> i
            .group(settingsCodec(i),
                    Codec.STRING.fieldOf("start_pool").forGetter(s -> s.startPool),
                    Codec.intRange(0, 20).optionalFieldOf("size", 1).forGetter(s -> s.size),
                    HeightRange.CODEC.fieldOf("start_height").forGetter(s -> s.startHeight),
                    Codec.STRING.optionalFieldOf("project_start_to_heightmap", "").forGetter(s -> s.projectToHeightmap),
                    Distance.CODEC.optionalFieldOf("max_distance_from_center", new Distance(80, 80)).forGetter(s -> s.maxDistance))
            .apply(i, JigsawStructure::new));

    private final String startPool;
    private final int size;
    private final HeightRange startHeight;
    private final String projectToHeightmap;
    private final Distance maxDistance;

    public JigsawStructure(StructureSettings settings, String startPool, int size, HeightRange startHeight,
                           String projectToHeightmap, Distance maxDistance) {
        super(settings);
        this.startPool = startPool;
        this.size = size;
        this.startHeight = startHeight;
        this.projectToHeightmap = projectToHeightmap;
        this.maxDistance = maxDistance;
    }

    /** Starts at the chunk's corner, at the start height (above the ground when projected to a heightmap). */
    @Override
    protected Optional<GenerationStub> findGenerationPoint(GenerationContext context) {
        ChunkPos chunk = context.chunkPos();
        LevelHeightAccessor height = context.heightAccessor();
        int x = chunk.getMinBlockX();
        int z = chunk.getMinBlockZ();
        int y = startHeight.sample(context.random(), height);
        if (!projectToHeightmap.isEmpty()) {
            Heightmap.Types type = Heightmap.Types.valueOf(projectToHeightmap);
            y += context.chunkGenerator().getFirstFreeHeight(x, z, type, height, context.randomState());
        }
        if (height.isOutsideBuildHeight(y)) return Optional.empty();
        BoundingBox box = new BoundingBox(x - maxDistance.horizontal, Math.max(height.getMinY(), y - maxDistance.vertical),
                z - maxDistance.horizontal, x + maxDistance.horizontal, Math.min(height.getMaxY(), y + maxDistance.vertical),
                z + maxDistance.horizontal);
        return Optional.of(new GenerationStub(new BlockPos(x, y, z), pieces -> pieces.addPiece(new PoolPiece(startPool, box))));
    }

    @Override
    public StructureType<?> type() {
        return StructureType.JIGSAW;
    }

    /** The start pool's piece; its templates are not available to the stand-in, so it places no blocks. */
    public static final class PoolPiece extends StructurePiece {
        private final String pool;

        PoolPiece(String pool, BoundingBox box) {
            super(box);
            this.pool = pool;
        }

        public String pool() {
            return pool;
        }

        @Override
        public void postProcess(WorldGenLevel level, StructureManager structureManager, ChunkGenerator generator,
                                RandomSource random, BoundingBox chunkBox, ChunkPos chunkPos, BlockPos pivot) {}
    }

    /** How far the pools may reach from the start: an int, or {@code {"horizontal": h, "vertical": v}}. */
    public record Distance(int horizontal, int vertical) {
        static final Codec<Distance> CODEC = Codec.of(d -> Codec.INT.encodeStart(d.horizontal), json -> {
            if (json.isJsonObject()) {
                JsonObject object = json.getAsJsonObject();
                int horizontal = object.has("horizontal") ? object.get("horizontal").getAsInt() : 80;
                return DataResult.success(new Distance(horizontal, object.has("vertical") ? object.get("vertical").getAsInt() : horizontal));
            }
            return Codec.INT.parse(json).map(d -> new Distance(d, d));
        });
    }

    /**
     * A start height: a vertical anchor ({@code {"absolute": y}}, {@code {"above_bottom": n}}, {@code {"below_top": n}}),
     * {@code {"type": "minecraft:constant", "value": anchor}}, or a range {@code {"min_inclusive": anchor,
     * "max_inclusive": anchor}} sampled uniformly.
     */
    public record HeightRange(JsonObject min, JsonObject max) {
        static final Codec<HeightRange> CODEC = Codec.of(r -> DataResult.success(r.min), json -> {
            if (!json.isJsonObject()) return DataResult.error(() -> "Not a height provider: " + json);
            JsonObject object = json.getAsJsonObject();
            if (object.has("value")) object = object.getAsJsonObject("value");
            if (object.has("min_inclusive") && object.has("max_inclusive")) {
                return DataResult.success(new HeightRange(object.getAsJsonObject("min_inclusive"), object.getAsJsonObject("max_inclusive")));
            }
            if (object.has("absolute") || object.has("above_bottom") || object.has("below_top")) {
                return DataResult.success(new HeightRange(object, object));
            }
            JsonElement shown = object;
            return DataResult.error(() -> "Unsupported height provider: " + shown);
        });

        int sample(RandomSource random, LevelHeightAccessor height) {
            int low = resolve(min, height);
            int high = resolve(max, height);
            return high <= low ? low : low + random.nextInt(high - low + 1);
        }

        private static int resolve(JsonObject anchor, LevelHeightAccessor height) {
            if (anchor.has("above_bottom")) return height.getMinY() + anchor.get("above_bottom").getAsInt();
            if (anchor.has("below_top")) return height.getMaxY() - anchor.get("below_top").getAsInt();
            return anchor.get("absolute").getAsInt();
        }
    }
}
