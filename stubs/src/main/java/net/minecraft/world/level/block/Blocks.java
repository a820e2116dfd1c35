// Stand-in for Minecraft's net.minecraft.world.level.block.Blocks: the vanilla blocks the mod, the data and the flat terrain name.
package net.minecraft.world.level.block;

import java.util.function.Function;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.material.Fluids;

public final class Blocks {
    public static final Block AIR = register("air", AirBlock::new, Properties.of().noCollision().replaceable());
    public static final Block VOID_AIR = register("void_air", AirBlock::new, Properties.of().noCollision().replaceable());
    /**
     * Minecraft gives bedrock strength(-1.0F, 3600000.0F); here only the hardness is passed, so
     * its blast resistance is whatever the one-argument strength sets.
     */
    public static final Block BEDROCK = register("bedrock", Block::new, Properties.of().strength(-1.0F));
    public static final Block DIRT = register("dirt", Block::new, Properties.of().strength(0.5F));
    public static final Block GRASS_BLOCK = register("grass_block", Block::new, Properties.of().strength(0.6F));
    public static final Block COBBLESTONE = register("cobblestone", Block::new, Properties.of().strength(2.0F).requiresCorrectToolForDrops());
    /**
     * Minecraft gives obsidian and crying obsidian strength(50.0F, 1200.0F), and cobblestone and
     * the redstone block a resistance of 6.0F; here each gets one value.
     */
    public static final Block OBSIDIAN = register("obsidian", Block::new, Properties.of().strength(50.0F).requiresCorrectToolForDrops());
    public static final Block CRYING_OBSIDIAN = register("crying_obsidian", Block::new, Properties.of().strength(50.0F).requiresCorrectToolForDrops());
    public static final Block WATER = register("water", p -> new LiquidBlock(() -> Fluids.WATER, p),
            Properties.of().noCollision().replaceable().strength(100.0F));
    public static final Block LAVA = register("lava", p -> new LiquidBlock(() -> Fluids.LAVA, p),
            Properties.of().noCollision().replaceable().strength(100.0F));
    public static final Block DISPENSER = register("dispenser", DispenserBlock::new, Properties.of().strength(3.5F).requiresCorrectToolForDrops());
    public static final Block CRAFTING_TABLE = register("crafting_table", CraftingTableBlock::new, Properties.of().strength(2.5F));
    public static final Block REDSTONE_BLOCK = register("redstone_block", Block::new, Properties.of().strength(5.0F).requiresCorrectToolForDrops());
    public static final Block COBWEB = register("cobweb", Block::new, Properties.of().noCollision().strength(4.0F).requiresCorrectToolForDrops());

    private static Block register(String name, Function<Properties, Block> factory, Properties properties) {
        ResourceKey<Block> key = ResourceKey.create(Registries.BLOCK, Identifier.withDefaultNamespace(name));
        Block block = factory.apply(properties.setId(key));
        BuiltInRegistries.BLOCK.register(key, block);
        return block;
    }
}
