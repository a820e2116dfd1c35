// Stand-in for Minecraft's net.minecraft.world.level.levelgen.structure.StructureSet: which structures start where.
package net.minecraft.world.level.levelgen.structure;

import java.util.*;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.resources.Identifier;

public record StructureSet(List<StructureSelectionEntry> structures, RandomSpreadPlacement placement) {
    public static final Codec<StructureSet> CODEC = RecordCodecBuilder.create(i -> i.group(
            StructureSelectionEntry.CODEC.listOf().fieldOf("structures").forGetter(StructureSet::structures),
            RandomSpreadPlacement.CODEC.fieldOf("placement").forGetter(StructureSet::placement)).apply(i, StructureSet::new));

    /** The structures in the order they are tried in a start chunk: drawn by weight, without putting back. */
    public List<Identifier> drawOrder(net.minecraft.util.RandomSource random) {
        List<StructureSelectionEntry> left = new ArrayList<>(structures);
        List<Identifier> order = new ArrayList<>();
        while (!left.isEmpty()) {
            int pick = random.nextInt(left.stream().mapToInt(StructureSelectionEntry::weight).sum()), index = 0;
            while ((pick -= left.get(index).weight()) >= 0) index++;
            order.add(left.remove(index).structure());
        }
        return order;
    }

    public record StructureSelectionEntry(Identifier structure, int weight) {
        static final Codec<StructureSelectionEntry> CODEC = RecordCodecBuilder.create(i -> i.group(
                Identifier.CODEC.fieldOf("structure").forGetter(StructureSelectionEntry::structure),
                Codec.intRange(1, 1000).optionalFieldOf("weight", 1).forGetter(StructureSelectionEntry::weight)).apply(i, StructureSelectionEntry::new));
    }

    /** The random spread ("spacing", "separation", "salt"): one start chunk per spacing² region, apart by separation. */
    public record RandomSpreadPlacement(int spacing, int separation, int salt) {
        /**
         * Nothing is range-checked here, while Minecraft's codec rejects a spacing that is not
         * larger than separation; equal values make nextInt throw in isStartChunk.
         */
        static final Codec<RandomSpreadPlacement> CODEC = RecordCodecBuilder.create(i -> i.group(
                Codec.INT.fieldOf("spacing").forGetter(RandomSpreadPlacement::spacing),
                Codec.INT.fieldOf("separation").forGetter(RandomSpreadPlacement::separation),
                Codec.INT.fieldOf("salt").forGetter(RandomSpreadPlacement::salt)).apply(i, RandomSpreadPlacement::new));

        public boolean isStartChunk(long seed, int chunkX, int chunkZ) {
            int regionX = Math.floorDiv(chunkX, spacing), regionZ = Math.floorDiv(chunkZ, spacing);
            Random random = new Random(regionX * 341873128712L + regionZ * 132897987541L + seed + salt);
            // Only a linear spread is used, while Minecraft also reads spread_type, frequency and
            // exclusion settings.
            return chunkX == regionX * spacing + random.nextInt(spacing - separation) && chunkZ == regionZ * spacing + random.nextInt(spacing - separation);
        }
    }
}
