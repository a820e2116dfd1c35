// Stand-in for Minecraft's net.minecraft.world.level.levelgen.structure.StructureType: a kind of structure, known by
// the codec that reads it from data.
package net.minecraft.world.level.levelgen.structure;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.levelgen.structure.structures.JigsawStructure;

@FunctionalInterface
public interface StructureType<S extends Structure> {
    StructureType<JigsawStructure> JIGSAW = register("jigsaw", () -> JigsawStructure.CODEC);

    MapCodec<S> codec();

    private static <S extends Structure> StructureType<S> register(String name, StructureType<S> type) {
        BuiltInRegistries.STRUCTURE_TYPE.register(Identifier.withDefaultNamespace(name), type);
        return type;
    }
}
