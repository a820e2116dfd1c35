// Stand-in for Minecraft's net.minecraft.world.level.levelgen.structure.Structure: a structure read from data.
package net.minecraft.world.level.levelgen.structure;

import java.util.*;
import java.util.function.Consumer;

import com.mojang.datafixers.util.Either;
import com.mojang.serialization.*;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.*;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.structure.pieces.*;

public abstract class Structure {
    /** {@code {"type": "<structure type id>", ...its fields}} */
    public static final Codec<Structure> DIRECT_CODEC = BuiltInRegistries.STRUCTURE_TYPE.byNameCodec().dispatch(StructureType::codec);
    protected final StructureSettings settings;
    protected Structure(StructureSettings settings) { this.settings = settings; }

    protected static <S extends Structure> RecordCodecBuilder<S, StructureSettings> settingsCodec(RecordCodecBuilder.Instance<S> i) {
        return StructureSettings.CODEC.forGetter(s -> s.settings);
    }

    protected abstract Optional<GenerationStub> findGenerationPoint(GenerationContext context);

    /** {@link #findGenerationPoint} when the start has pieces, in a valid biome (a flat level has one: its generator's). */
    public Optional<GenerationStub> findValidGenerationPoint(GenerationContext context) {
        return findGenerationPoint(context).filter(stub -> !stub.getPiecesBuilder().isEmpty()
                && context.validBiome().test(context.chunkGenerator().getBiome()));
    }

    public List<Identifier> biomes() { return settings.biomes(); }

    public StructureStart generate(GenerationContext context) {
        return findValidGenerationPoint(context).map(stub -> new StructureStart(this, context.chunkPos(), stub.getPiecesBuilder().build()))
                .orElse(StructureStart.INVALID_START);
    }

    public void afterPlace(WorldGenLevel level, StructureManager structureManager, ChunkGenerator generator,
                           RandomSource random, BoundingBox chunkBox, ChunkPos chunkPos, PiecesContainer pieces) {}

    public abstract StructureType<?> type();

    /** The biomes where the structure starts ("biomes": a list of ids); its generation step is not read. */
    public record StructureSettings(List<Identifier> biomes) {
        static final MapCodec<StructureSettings> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
                Identifier.CODEC.listOf().fieldOf("biomes").forGetter(StructureSettings::biomes)).apply(i, StructureSettings::new));
    }

    public record GenerationContext(ChunkGenerator chunkGenerator, RandomState randomState, ChunkPos chunkPos, LevelHeightAccessor heightAccessor,
                                    java.util.function.Predicate<Identifier> validBiome) {}

    /** A start position and its pieces: built already (right) or by a function run when asked (left). */
    public record GenerationStub(BlockPos position, Either<Consumer<StructurePiecesBuilder>, StructurePiecesBuilder> generator) {
        public StructurePiecesBuilder getPiecesBuilder() {
            return generator.map(build -> {
                StructurePiecesBuilder builder = new StructurePiecesBuilder();
                build.accept(builder);
                return builder;
            }, builder -> builder);
        }
    }
}
