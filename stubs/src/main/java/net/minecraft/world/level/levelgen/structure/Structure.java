// Stand-in for Minecraft's net.minecraft.world.level.levelgen.structure.Structure: a structure read from data
// (data/<ns>/worldgen/structure/<id>.json) that finds where it starts in a chunk and is then placed piece by piece.
package net.minecraft.world.level.levelgen.structure;

import java.util.Optional;
import java.util.function.Consumer;

import com.mojang.datafixers.util.Either;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.structure.pieces.PiecesContainer;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePiecesBuilder;

public abstract class Structure {
    /** A structure as JSON: {@code {"type": "<structure type id>", ...its fields}}. */
    public static final Codec<Structure> DIRECT_CODEC = BuiltInRegistries.STRUCTURE_TYPE.byNameCodec()
            .dispatch(Structure::type, StructureType::codec);

    protected final StructureSettings settings;

    protected Structure(StructureSettings settings) {
        this.settings = settings;
    }

    /** The settings every structure's JSON carries, as the first field of a structure codec. */
    protected static <S extends Structure> RecordCodecBuilder<S, StructureSettings> settingsCodec(RecordCodecBuilder.Instance<S> i) {
        return StructureSettings.CODEC.forGetter(s -> s.settings);
    }

    public StructureSettings settings() {
        return settings;
    }

    /** Where the structure would start in the context's chunk, with its pieces; empty when it does not start there. */
    protected abstract Optional<GenerationStub> findGenerationPoint(GenerationContext context);

    /**
     * {@link #findGenerationPoint}, kept only when the start has pieces. (The host also checks the start's biome
     * against {@link StructureSettings#biomes}; the stand-in's flat levels have no biomes to check.)
     */
    public Optional<GenerationStub> findValidGenerationPoint(GenerationContext context) {
        return findGenerationPoint(context).filter(stub -> !stub.getPiecesBuilder().isEmpty());
    }

    /** Works out the structure's start in the context's chunk: a valid start, or {@link StructureStart#INVALID_START}. */
    public StructureStart generate(GenerationContext context) {
        Optional<GenerationStub> stub = findValidGenerationPoint(context);
        if (stub.isEmpty()) return StructureStart.INVALID_START;
        StructureStart start = new StructureStart(this, context.chunkPos(), stub.get().getPiecesBuilder().build());
        return start.isValid() ? start : StructureStart.INVALID_START;
    }

    /** Runs once per chunk after the start's pieces in that chunk have been placed. */
    public void afterPlace(WorldGenLevel level, StructureManager structureManager, ChunkGenerator generator,
                           RandomSource random, BoundingBox chunkBox, ChunkPos chunkPos, PiecesContainer pieces) {}

    public abstract StructureType<?> type();

    /** The biomes (an id, a {@code #tag} or a list, as written) and the generation step of a structure. */
    public record StructureSettings(String biomes, String step) {
        public static final MapCodec<StructureSettings> CODEC = RecordCodecBuilder.mapCodec(i -> i
                .group(Codec.of(value -> Codec.STRING.encodeStart(value), json -> json.isJsonArray()
                                        ? Codec.STRING.listOf().parse(json).map(list -> String.join(",", list))
                                        : Codec.STRING.parse(json)).optionalFieldOf("biomes", "").forGetter(StructureSettings::biomes),
                        Codec.STRING.optionalFieldOf("step", "surface_structures").forGetter(StructureSettings::step))
                .apply(i, StructureSettings::new));
    }

    /** What a start is worked out from: the chunk, the level's generator, its randomness and its height. */
    public record GenerationContext(ChunkGenerator chunkGenerator, RandomState randomState, RandomSource random,
                                    long seed, ChunkPos chunkPos, LevelHeightAccessor heightAccessor) {
        /** A context whose random is seeded from the level seed and the chunk, so a chunk always gives the same start. */
        public GenerationContext(ChunkGenerator chunkGenerator, RandomState randomState, ChunkPos chunkPos,
                                 LevelHeightAccessor heightAccessor) {
            this(chunkGenerator, randomState, RandomSource.create(randomState.seed() ^ (chunkPos.x() * 341873128712L + chunkPos.z() * 132897987541L)),
                    randomState.seed(), chunkPos, heightAccessor);
        }
    }

    /** A start position and its pieces: built already (right) or by a function run when first asked (left). */
    public static final class GenerationStub {
        private final BlockPos position;
        private Either<Consumer<StructurePiecesBuilder>, StructurePiecesBuilder> generator;

        public GenerationStub(BlockPos position, Either<Consumer<StructurePiecesBuilder>, StructurePiecesBuilder> generator) {
            this.position = position;
            this.generator = generator;
        }

        public GenerationStub(BlockPos position, Consumer<StructurePiecesBuilder> generator) {
            this(position, Either.left(generator));
        }

        public BlockPos position() {
            return position;
        }

        public StructurePiecesBuilder getPiecesBuilder() {
            StructurePiecesBuilder builder = generator.map(build -> {
                StructurePiecesBuilder built = new StructurePiecesBuilder();
                build.accept(built);
                return built;
            }, b -> b);
            generator = Either.right(builder);
            return builder;
        }
    }
}
