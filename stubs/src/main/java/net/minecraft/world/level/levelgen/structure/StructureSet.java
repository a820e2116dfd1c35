// Stand-in for Minecraft's net.minecraft.world.level.levelgen.structure.StructureSet: which structures may start in
// which chunks (data/<ns>/worldgen/structure_set/<id>.json). The stand-in knows the random spread placement.
package net.minecraft.world.level.levelgen.structure;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.resources.Identifier;
import net.minecraft.util.RandomSource;

public record StructureSet(List<StructureSelectionEntry> structures, RandomSpreadPlacement placement) {
    public static final Codec<StructureSet> CODEC = RecordCodecBuilder.create(i -> i
            .group(StructureSelectionEntry.CODEC.listOf().fieldOf("structures").forGetter(StructureSet::structures),
                    RandomSpreadPlacement.CODEC.fieldOf("placement").forGetter(StructureSet::placement))
            .apply(i, StructureSet::new));

    /** The structures in the order they are tried in a start chunk: drawn by weight, without putting back. */
    public List<Identifier> drawOrder(RandomSource random) {
        List<StructureSelectionEntry> left = new ArrayList<>(structures);
        List<Identifier> order = new ArrayList<>();
        while (!left.isEmpty()) {
            int total = left.stream().mapToInt(StructureSelectionEntry::weight).sum();
            int pick = random.nextInt(Math.max(1, total));
            int index = 0;
            while (index < left.size() - 1 && (pick -= left.get(index).weight()) >= 0) index++;
            order.add(left.remove(index).structure());
        }
        return order;
    }

    public record StructureSelectionEntry(Identifier structure, int weight) {
        static final Codec<StructureSelectionEntry> CODEC = RecordCodecBuilder.create(i -> i
                .group(Codec.STRING.xmap(Identifier::parse, Identifier::toString).fieldOf("structure").forGetter(StructureSelectionEntry::structure),
                        Codec.intRange(1, Integer.MAX_VALUE).optionalFieldOf("weight", 1).forGetter(StructureSelectionEntry::weight))
                .apply(i, StructureSelectionEntry::new));
    }

    /**
     * {@code {"type": "minecraft:random_spread", "spacing", "separation", "salt", "spread_type"}}: the chunks are cut
     * into regions of spacing x spacing chunks, and each region has one start chunk, at least separation chunks
     * from the next region's.
     */
    public record RandomSpreadPlacement(int spacing, int separation, int salt, boolean triangular) {
        static final Codec<RandomSpreadPlacement> CODEC = RecordCodecBuilder.<RandomSpreadPlacement>create(i -> i
                .group(Codec.STRING.comapFlatMap(t -> Identifier.parse(t).toString().equals("minecraft:random_spread")
                                        ? DataResult.success(t) : DataResult.error(() -> "Unsupported structure placement " + t), t -> t)
                                .fieldOf("type").forGetter(p -> "minecraft:random_spread"),
                        Codec.intRange(0, 4096).fieldOf("spacing").forGetter(RandomSpreadPlacement::spacing),
                        Codec.intRange(0, 4096).fieldOf("separation").forGetter(RandomSpreadPlacement::separation),
                        Codec.intRange(0, Integer.MAX_VALUE).fieldOf("salt").forGetter(RandomSpreadPlacement::salt),
                        Codec.STRING.optionalFieldOf("spread_type", "linear").forGetter(p -> p.triangular ? "triangular" : "linear"))
                .apply(i, (type, spacing, separation, salt, spread) -> new RandomSpreadPlacement(spacing, separation, salt, spread.equals("triangular"))))
                .comapFlatMap(p -> p.separation < p.spacing ? DataResult.success(p)
                        : DataResult.error(() -> "Spacing has to be larger than separation"), p -> p);

        public boolean isStartChunk(long seed, int chunkX, int chunkZ) {
            int regionX = Math.floorDiv(chunkX, spacing);
            int regionZ = Math.floorDiv(chunkZ, spacing);
            Random random = new Random(regionX * 341873128712L + regionZ * 132897987541L + seed + salt);
            int range = spacing - separation;
            int offsetX = triangular ? (random.nextInt(range) + random.nextInt(range)) / 2 : random.nextInt(range);
            int offsetZ = triangular ? (random.nextInt(range) + random.nextInt(range)) / 2 : random.nextInt(range);
            return chunkX == regionX * spacing + offsetX && chunkZ == regionZ * spacing + offsetZ;
        }
    }
}
