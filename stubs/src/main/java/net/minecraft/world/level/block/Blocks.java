// Stand-in for Minecraft's net.minecraft.world.level.block.Blocks: the vanilla blocks the mod and the flat
// terrain use, registered under minecraft:.
package net.minecraft.world.level.block;

import java.util.function.Function;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;

public final class Blocks {
    public static final Block AIR = register("air", AirBlock::new, BlockBehaviour.Properties.of().noCollision().replaceable());
    public static final Block VOID_AIR = register("void_air", AirBlock::new, BlockBehaviour.Properties.of().noCollision().replaceable());
    public static final Block STONE = register("stone", Block::new, BlockBehaviour.Properties.of().strength(1.5F, 6.0F).requiresCorrectToolForDrops());
    public static final Block BEDROCK = register("bedrock", Block::new, BlockBehaviour.Properties.of().strength(-1.0F, 3600000.0F));
    public static final Block DIRT = register("dirt", Block::new, BlockBehaviour.Properties.of().strength(0.5F).sound(SoundType.GRAVEL));
    public static final Block GRASS_BLOCK = register("grass_block", Block::new, BlockBehaviour.Properties.of().mapColor(MapColor.PLANT).strength(0.6F).randomTicks().sound(SoundType.GRASS));
    public static final Block COBBLESTONE = register("cobblestone", Block::new, BlockBehaviour.Properties.of().strength(2.0F, 6.0F).requiresCorrectToolForDrops());
    public static final Block OBSIDIAN = register("obsidian", Block::new, BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_BLACK).strength(50.0F, 1200.0F).requiresCorrectToolForDrops());
    public static final Block CRYING_OBSIDIAN = register("crying_obsidian", Block::new, BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_BLACK).strength(50.0F, 1200.0F).requiresCorrectToolForDrops().lightLevel(s -> 10));
    public static final Block WATER = register("water", p -> new LiquidBlock(() -> Fluids.WATER, p),
            BlockBehaviour.Properties.of().mapColor(MapColor.WATER).replaceable().noCollision().strength(100.0F)
                    .pushReaction(PushReaction.DESTROY).noLootTable().sound(SoundType.EMPTY));
    public static final Block LAVA = register("lava", p -> new LiquidBlock(() -> Fluids.LAVA, p),
            BlockBehaviour.Properties.of().mapColor(MapColor.FIRE).replaceable().noCollision().strength(100.0F)
                    .lightLevel(s -> 15).pushReaction(PushReaction.DESTROY).noLootTable().sound(SoundType.EMPTY));
    public static final Block DISPENSER = register("dispenser", DispenserBlock::new,
            BlockBehaviour.Properties.of().mapColor(MapColor.STONE).instrument(NoteBlockInstrument.BASEDRUM)
                    .requiresCorrectToolForDrops().strength(3.5F));
    public static final Block COBWEB = register("cobweb", Block::new, BlockBehaviour.Properties.of().noCollision().strength(4.0F).requiresCorrectToolForDrops());

    private static Block register(String name, Function<BlockBehaviour.Properties, Block> factory, BlockBehaviour.Properties properties) {
        ResourceKey<Block> key = ResourceKey.create(Registries.BLOCK, Identifier.withDefaultNamespace(name));
        Block block = factory.apply(properties.setId(key));
        BuiltInRegistries.BLOCK.register(key, block);
        return block;
    }

    private Blocks() {}
}
