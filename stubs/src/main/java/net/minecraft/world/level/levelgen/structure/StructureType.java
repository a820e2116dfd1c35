// Stand-in for Minecraft's net.minecraft.world.level.levelgen.structure.StructureType: a kind of structure (its codec).
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.resources.Identifier;
import net.minecraft.world.level.levelgen.structure.structures.JigsawStructure;

@FunctionalInterface
public interface StructureType<S extends Structure> {
    StructureType<JigsawStructure> JIGSAW = register("jigsaw", () -> JigsawStructure.CODEC);
    com.mojang.serialization.MapCodec<S> codec();

    private static <S extends Structure> StructureType<S> register(String name, StructureType<S> type) {
        net.minecraft.core.registries.BuiltInRegistries.STRUCTURE_TYPE.register(Identifier.withDefaultNamespace(name), type);
        return type;
    }
}
