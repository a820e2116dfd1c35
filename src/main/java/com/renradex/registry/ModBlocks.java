/*
 * Builds every block of the mod and queues it on one Forge DeferredRegister under the "renradex"
 * namespace. Each public field holds a RegistryObject whose supplier builds the block only when
 * that register fires. Small helper methods return a fresh Properties builder for each family of
 * blocks. register() only queues a block. block() and doubleBlock() also append the RegistryObject
 * to one of two public lists, so other code can give each listed block a plain or a double-block
 * item. Static fields are set up top to bottom, so a block's supplier may call get() only on
 * blocks declared above it, and both lists must be declared before the first block() call.
 */
package com.renradex.registry;

import com.renradex.RenraDex;
import com.renradex.block.CrumblingBlock;
import com.renradex.block.GlimmercapBlock;
import com.renradex.block.GlowrootCropBlock;
import com.renradex.block.LumengrainCropBlock;
import com.renradex.block.PrismagmaBlock;
import com.renradex.block.SiftFrondsBlock;
import com.renradex.block.SiftGrassBlock;
import com.renradex.world.ModWorldKeys;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.ColorRGBA;
import net.minecraft.util.random.WeightedList;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.AmethystClusterBlock;
import net.minecraft.world.level.block.AttachedStemBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ButtonBlock;
import net.minecraft.world.level.block.CarpetBlock;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.DoublePlantBlock;
import net.minecraft.world.level.block.DryVegetationBlock;
import net.minecraft.world.level.block.FarmlandBlock;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.FlowerBlock;
import net.minecraft.world.level.block.HayBlock;
import net.minecraft.world.level.block.HugeMushroomBlock;
import net.minecraft.world.level.block.LanternBlock;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.PressurePlateBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SandBlock;
import net.minecraft.world.level.block.SaplingBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SlimeBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.StemBlock;
import net.minecraft.world.level.block.SugarCaneBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.UntintedParticleLeavesBlock;
import net.minecraft.world.level.block.VineBlock;
import net.minecraft.world.level.block.WallBlock;
import net.minecraft.world.level.block.grower.TreeGrower;
import net.minecraft.world.level.block.sounds.AmbientLeavesBlockSoundPlayer;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.block.state.properties.WoodType;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/** All Sift blocks. */
public final class ModBlocks {

    /**
     * Every register() helper and several hand-written registrations go through this register. Its
     * key(name) also builds the ResourceKey that each block's properties are stamped with through
     * setId.
     */
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "renradex");

    /** Blocks registered through block(), which need a plain block item. */
    public static final List<RegistryObject<? extends Block>> SIMPLE_ITEM_BLOCKS = new ArrayList<>();

    /** Double blocks (doors, tall plants) registered through doubleBlock(), which need a double-block item. */
    public static final List<RegistryObject<? extends Block>> DOUBLE_ITEM_BLOCKS = new ArrayList<>();

    // ===================== Wood (Mintwood & Duskwood) =====================

    public static final BlockSetType MINTWOOD_SET = BlockSetType.register(new BlockSetType("renradex:mintwood"));
    /**
     * Block set types and wood types are registered with the game as soon as this class loads, not
     * later through the deferred register. Doors, trapdoors, buttons and pressure plates below
     * take the set type.
     */
    public static final BlockSetType DUSKWOOD_SET = BlockSetType.register(new BlockSetType("renradex:duskwood"));
    /**
     * Each WoodType wraps the set type declared above it, so these lines must stay after the set
     * fields. Only the fence gates below use the wood types.
     */
    public static final WoodType MINTWOOD_TYPE = WoodType.register(new WoodType("renradex:mintwood", MINTWOOD_SET));
    public static final WoodType DUSKWOOD_TYPE = WoodType.register(new WoodType("renradex:duskwood", DUSKWOOD_SET));

    /**
     * Each grower is built at class load with feature keys from ModWorldKeys. Only the keys are
     * held here, so the features themselves are looked up later from the world-generation data.
     */
    public static final TreeGrower MINTWOOD_GROWER = new TreeGrower("renradex:mintwood",
            WeightedList.of(ModWorldKeys.MINTWOOD_TREE), WeightedList.of(ModWorldKeys.GIANT_MINTWOOD_TREE), WeightedList.of(), null);
    /**
     * Follows the same pattern as the mintwood grower, with the duskwood feature keys in the same
     * argument slots.
     */
    public static final TreeGrower DUSKWOOD_GROWER = new TreeGrower("renradex:duskwood",
            WeightedList.of(ModWorldKeys.DUSKWOOD_TREE), WeightedList.of(ModWorldKeys.GIANT_DUSKWOOD_TREE), WeightedList.of(), null);
    /**
     * Unlike the two wood growers, this grower has an empty list where they give their giant tree,
     * so HUGE_RUSTCAP is the only feature key it names.
     */
    public static final TreeGrower RUSTCAP_GROWER = new TreeGrower("renradex:rustcap",
            WeightedList.of(ModWorldKeys.HUGE_RUSTCAP), WeightedList.of(), WeightedList.of(), null);

    // ===================== Registration =====================

    private ModBlocks() {}

    /**
     * Returns a new builder on every call. Each helper below chains setters that change the
     * builder they are given, so sharing one instance would leak one block's settings into
     * another.
     */
    private static Properties props() {
        return Properties.of();
    }

    /**
     * Hardness comes from the argument and blast resistance is fixed at 6. Drops need the correct
     * tool. For example, stone(MapColor.COLOR_PURPLE, 3.0F) gives hardness 3 and resistance 6. A
     * caller can change the sound or light afterwards by chaining more calls.
     */
    private static Properties stone(MapColor color, float hardness) {
        return props().mapColor(color).instrument(NoteBlockInstrument.BASEDRUM).requiresCorrectToolForDrops().strength(hardness, 6.0F);
    }

    /**
     * The map colour is worked out per state from the AXIS property: an upright log (axis Y) maps
     * to top, and a log lying on X or Z maps to side. For example, a sideways MINTWOOD_LOG shows
     * WARPED_STEM. The lambda reads AXIS, so this helper only fits blocks that have that property,
     * and every use here is a RotatedPillarBlock. strength(2.0F) sets hardness and resistance both
     * to 2.
     */
    private static Properties log(MapColor top, MapColor side) {
        return props()
                .mapColor(state -> state.getValue(RotatedPillarBlock.AXIS) == Direction.Axis.Y ? top : side)
                .instrument(NoteBlockInstrument.BASS)
                .strength(2.0F)
                .sound(SoundType.CHERRY_WOOD)
                .ignitedByLava();
    }

    /**
     * Sets hardness 2 and resistance 3. The fences, fence gates and crumbling planks reuse it as
     * well as the planks, and fence gates add forceSolidOn.
     */
    private static Properties planks(MapColor color) {
        return props()
                .mapColor(color)
                .instrument(NoteBlockInstrument.BASS)
                .strength(2.0F, 3.0F)
                .sound(SoundType.CHERRY_WOOD)
                .ignitedByLava();
    }

    /**
     * Leaves take random ticks and let light and sight through. No mob spawns on them, they never
     * suffocate, they do not conduct redstone, and they pop when a piston pushes them.
     */
    private static Properties leaves(MapColor color) {
        return props()
                .mapColor(color)
                .strength(0.2F)
                .randomTicks()
                .sound(SoundType.AZALEA_LEAVES)
                .noOcclusion()
                .isValidSpawn((state, level, pos, entity) -> false)
                .isSuffocating((state, level, pos) -> false)
                .ignitedByLava()
                .pushReaction(PushReaction.POPPED)
                .isRedstoneConductor((state, level, pos) -> false);
    }

    /**
     * Gives a plant no collision, instant breaking and popping when pushed. Callers chain on
     * offset type, light, replaceability or random ticks as each plant needs.
     */
    private static Properties plant(MapColor color) {
        return props().mapColor(color).noCollision().instabreak().sound(SoundType.GRASS).pushReaction(PushReaction.POPPED);
    }

    /**
     * Sets a fixed pink colour with hardness and resistance both 0.8. The crumbling variant
     * overrides the strength afterwards.
     */
    private static Properties sandstone() {
        return props().mapColor(MapColor.COLOR_PINK).instrument(NoteBlockInstrument.BASEDRUM).requiresCorrectToolForDrops().strength(0.8F);
    }

    /**
     * Wool-like blocks get hardness and resistance 0.8 and can be set alight by lava. The colour
     * is the only thing that varies.
     */
    private static Properties wool(MapColor color) {
        return props().mapColor(color).instrument(NoteBlockInstrument.GUITAR).strength(0.8F).sound(SoundType.WOOL).ignitedByLava();
    }

    /**
     * Carpets break faster than the wool (strength 0.1) but share its sound and flammability.
     */
    private static Properties carpet(MapColor color) {
        return props().mapColor(color).strength(0.1F).sound(SoundType.WOOL).ignitedByLava();
    }

    /**
     * Names an item by ResourceKey built from RenraDex.id. The stem blocks can then refer to their
     * seed item without resolving an Item object while blocks are being built.
     */
    private static ResourceKey<Item> itemKey(String name) {
        return ResourceKey.create(Registries.ITEM, RenraDex.id(name));
    }

    /**
     * Used by all six boss spawners. Hardness -1 makes the block unbreakable by normal mining, and
     * the very large resistance keeps explosions from removing it. noLootTable means breaking it
     * drops nothing. Light is a constant 8 in every state.
     */
    private static Properties bossSpawner() {
        return props()
                .mapColor(MapColor.COLOR_BLACK)
                .strength(-1.0F, 3600000.0F)
                .noOcclusion()
                .noLootTable()
                .sound(SoundType.AMETHYST)
                .lightLevel(state -> 8);
    }

    /** Registers a block without adding it to either item list. */
    private static <T extends Block> RegistryObject<T> register(String name, Function<Properties, T> factory,
                                                                Supplier<Properties> props) {
        // The factory and props.get() both run inside the deferred supplier, so the properties are
        // built at registration time and not when the class loads. setId is applied last, so
        // copied properties (as in stairs or slabs) still end up carrying this block's own key.
        return BLOCKS.register(name, () -> factory.apply(props.get().setId(BLOCKS.key(name))));
    }

    /**
     * Registers the block and records it in SIMPLE_ITEM_BLOCKS in declaration order, so the list
     * follows the order of the fields.
     */
    private static <T extends Block> RegistryObject<T> block(String name, Function<Properties, T> factory,
                                                             Supplier<Properties> props) {
        RegistryObject<T> obj = register(name, factory, props);
        // The list is filled during static initialization, so code reading it sees the complete
        // set only after ModBlocks has finished loading.
        SIMPLE_ITEM_BLOCKS.add(obj);
        return obj;
    }

    /**
     * Used for the two doors and the tall fronds, whose items must place two stacked halves. A
     * block must go through this method or block(), never both, or it would be listed twice.
     */
    private static <T extends Block> RegistryObject<T> doubleBlock(String name, Function<Properties, T> factory,
                                                                   Supplier<Properties> props) {
        RegistryObject<T> obj = register(name, factory, props);
        DOUBLE_ITEM_BLOCKS.add(obj);
        return obj;
    }

    /**
     * The stair is built from the base's default state and a full copy of the base's properties.
     * Both call base.get() when the supplier runs, so the base must be declared and registered
     * before the stair, as every caller here does.
     */
    private static RegistryObject<StairBlock> stairs(String name, RegistryObject<? extends Block> base) {
        return block(name, p -> new StairBlock(base.get().defaultBlockState(), p),
                () -> Properties.ofFullCopy(base.get()));
    }

    /**
     * The slab copies the base's properties as they stand at registration, so it mines, sounds and
     * lights like the base.
     */
    private static RegistryObject<SlabBlock> slab(String name, RegistryObject<? extends Block> base) {
        return block(name, SlabBlock::new, () -> Properties.ofFullCopy(base.get()));
    }

    /**
     * The wall copies the base's properties and adds forceSolidOn.
     */
    private static RegistryObject<WallBlock> wall(String name, RegistryObject<? extends Block> base) {
        return block(name, WallBlock::new, () -> Properties.ofFullCopy(base.get()).forceSolidOn());
    }

    // ----- Terrain -----
    public static final RegistryObject<Block> SIFT_DIRT =
            block("sift_dirt", Block::new,
                    () -> props().mapColor(MapColor.TERRACOTTA_PINK).strength(0.5F).sound(SoundType.ROOTED_DIRT));
    /**
     * randomTicks gives SiftGrassBlock random ticks to act on. The rest is the shared grass sound
     * with hardness 0.6.
     */
    public static final RegistryObject<SiftGrassBlock> SIFT_GRASS_BLOCK =
            block("sift_grass_block", SiftGrassBlock::new,
                    () -> props().mapColor(MapColor.COLOR_PINK).randomTicks().strength(0.6F).sound(SoundType.GRASS));
    public static final RegistryObject<Block> RIME_MOSS =
            block("rime_moss", Block::new,
                    () -> props().mapColor(MapColor.SNOW).strength(0.6F).sound(SoundType.MOSS));
    /**
     * The ColorRGBA value is handed to SandBlock together with the properties. The SNARE
     * instrument and SAND sound match sand-like blocks.
     */
    public static final RegistryObject<SandBlock> PRISM_SAND =
            block("prism_sand", p -> new SandBlock(new ColorRGBA(0xFFE7C6F0), p),
                    () -> props().mapColor(MapColor.COLOR_MAGENTA).instrument(NoteBlockInstrument.SNARE)
                            .strength(0.5F).sound(SoundType.SAND));

    // ----- Blocks -----
    public static final RegistryObject<Block> SIFTSTONE =
            block("siftstone", Block::new, () -> stone(MapColor.COLOR_LIGHT_GRAY, 1.5F));
    /**
     * The cobbled form is harder (2.0) than plain siftstone and the bricks (1.5) but has the same
     * blast resistance of 6.
     */
    public static final RegistryObject<Block> COBBLED_SIFTSTONE =
            block("cobbled_siftstone", Block::new, () -> stone(MapColor.COLOR_LIGHT_GRAY, 2.0F));
    /**
     * Declared after COBBLED_SIFTSTONE because stairs() resolves the base when this block is
     * registered.
     */
    public static final RegistryObject<StairBlock> COBBLED_SIFTSTONE_STAIRS =
            stairs("cobbled_siftstone_stairs", COBBLED_SIFTSTONE);
    public static final RegistryObject<SlabBlock> COBBLED_SIFTSTONE_SLAB =
            slab("cobbled_siftstone_slab", COBBLED_SIFTSTONE);
    public static final RegistryObject<WallBlock> COBBLED_SIFTSTONE_WALL =
            wall("cobbled_siftstone_wall", COBBLED_SIFTSTONE);
    public static final RegistryObject<Block> SIFTSTONE_BRICKS =
            block("siftstone_bricks", Block::new, () -> stone(MapColor.COLOR_LIGHT_GRAY, 1.5F));
    public static final RegistryObject<StairBlock> SIFTSTONE_BRICK_STAIRS =
            stairs("siftstone_brick_stairs", SIFTSTONE_BRICKS);
    /**
     * Siftstone bricks get the full set of stairs, slab and wall. Polished siftstone below gets no
     * wall, and chiseled siftstone bricks get no variants.
     */
    public static final RegistryObject<SlabBlock> SIFTSTONE_BRICK_SLAB = slab("siftstone_brick_slab", SIFTSTONE_BRICKS);
    public static final RegistryObject<WallBlock> SIFTSTONE_BRICK_WALL = wall("siftstone_brick_wall", SIFTSTONE_BRICKS);
    public static final RegistryObject<Block> POLISHED_SIFTSTONE =
            block("polished_siftstone", Block::new, () -> stone(MapColor.COLOR_LIGHT_GRAY, 1.5F));
    public static final RegistryObject<StairBlock> POLISHED_SIFTSTONE_STAIRS =
            stairs("polished_siftstone_stairs", POLISHED_SIFTSTONE);
    public static final RegistryObject<SlabBlock> POLISHED_SIFTSTONE_SLAB =
            slab("polished_siftstone_slab", POLISHED_SIFTSTONE);
    public static final RegistryObject<Block> CHISELED_SIFTSTONE_BRICKS =
            block("chiseled_siftstone_bricks", Block::new, () -> stone(MapColor.COLOR_LIGHT_GRAY, 1.5F));
    /**
     * Dusk shale sets hardness 3 and overrides the stone sound with the deepslate sound after
     * stone() has set up the rest.
     */
    public static final RegistryObject<Block> DUSK_SHALE =
            block("dusk_shale", Block::new,
                    () -> stone(MapColor.COLOR_PURPLE, 3.0F).sound(SoundType.DEEPSLATE));
    /**
     * The bricks share the shale's hardness of 3 and use the deepslate-brick sound. The stairs,
     * slab and wall below copy these settings.
     */
    public static final RegistryObject<Block> DUSK_SHALE_BRICKS =
            block("dusk_shale_bricks", Block::new,
                    () -> stone(MapColor.COLOR_PURPLE, 3.0F).sound(SoundType.DEEPSLATE_BRICKS));
    public static final RegistryObject<StairBlock> DUSK_SHALE_BRICK_STAIRS =
            stairs("dusk_shale_brick_stairs", DUSK_SHALE_BRICKS);
    public static final RegistryObject<SlabBlock> DUSK_SHALE_BRICK_SLAB =
            slab("dusk_shale_brick_slab", DUSK_SHALE_BRICKS);
    public static final RegistryObject<WallBlock> DUSK_SHALE_BRICK_WALL =
            wall("dusk_shale_brick_wall", DUSK_SHALE_BRICKS);
    public static final RegistryObject<Block> CHISELED_DUSK_SHALE =
            block("chiseled_dusk_shale", Block::new,
                    () -> stone(MapColor.COLOR_PURPLE, 3.0F).sound(SoundType.DEEPSLATE_BRICKS));
    public static final RegistryObject<Block> RUSTROCK =
            block("rustrock", Block::new,
                    () -> stone(MapColor.TERRACOTTA_RED, 1.25F).instrument(NoteBlockInstrument.BASEDRUM));
    /**
     * Rustrock bricks are a little harder (1.5) than raw rustrock (1.25) and get stairs and a slab
     * but no wall.
     */
    public static final RegistryObject<Block> RUSTROCK_BRICKS =
            block("rustrock_bricks", Block::new, () -> stone(MapColor.TERRACOTTA_RED, 1.5F));
    public static final RegistryObject<StairBlock> RUSTROCK_BRICK_STAIRS =
            stairs("rustrock_brick_stairs", RUSTROCK_BRICKS);
    public static final RegistryObject<SlabBlock> RUSTROCK_BRICK_SLAB =
            slab("rustrock_brick_slab", RUSTROCK_BRICKS);

    // ----- Ores -----
    public static final RegistryObject<net.minecraft.world.level.block.DropExperienceBlock> SIFTITE_ORE =
            block("siftite_ore", p -> new net.minecraft.world.level.block.DropExperienceBlock(UniformInt.of(2, 5), p),
                    () -> stone(MapColor.COLOR_LIGHT_GRAY, 3.0F).lightLevel(state -> 4));
    /**
     * UniformInt.of(2, 5) drops between 2 and 5 experience, both ends included. This deeper ore is
     * harder (4.5 against 3) and uses the deepslate sound, with the same light level of 4.
     */
    public static final RegistryObject<net.minecraft.world.level.block.DropExperienceBlock> DUSK_SIFTITE_ORE =
            block("dusk_siftite_ore", p -> new net.minecraft.world.level.block.DropExperienceBlock(UniformInt.of(2, 5), p),
                    () -> stone(MapColor.COLOR_PURPLE, 4.5F).sound(SoundType.DEEPSLATE).lightLevel(state -> 4));
    /**
     * Drops more experience (3 to 7) and glows brighter (6) than the siftite ores, with the same
     * hardness as the dusk ore.
     */
    public static final RegistryObject<net.minecraft.world.level.block.DropExperienceBlock> AURORITE_ORE =
            block("aurorite_ore", p -> new net.minecraft.world.level.block.DropExperienceBlock(UniformInt.of(3, 7), p),
                    () -> stone(MapColor.COLOR_PURPLE, 4.5F).sound(SoundType.DEEPSLATE).lightLevel(state -> 6));

    // ----- Metals -----
    public static final RegistryObject<Block> SIFTITE_BLOCK =
            block("siftite_block", Block::new,
                    () -> props().mapColor(MapColor.COLOR_CYAN).requiresCorrectToolForDrops().strength(4.0F, 6.0F)
                            .sound(SoundType.AMETHYST).lightLevel(state -> 7));
    /**
     * The storage-style blocks rise in hardness and light in this order: siftite (4, light 7),
     * aurorite (5, light 9), ancient prism (30, light 5), prismium (50, light 11).
     */
    public static final RegistryObject<Block> AURORITE_BLOCK =
            block("aurorite_block", Block::new,
                    () -> props().mapColor(MapColor.COLOR_MAGENTA).requiresCorrectToolForDrops().strength(5.0F, 9.0F)
                            .sound(SoundType.NETHERITE_BLOCK).lightLevel(state -> 9));
    /**
     * Resistance 1200 lets this block survive explosions that would break normal stone, whose
     * resistance is 6.
     */
    public static final RegistryObject<Block> ANCIENT_PRISM =
            block("ancient_prism", Block::new,
                    () -> props().mapColor(MapColor.COLOR_PURPLE).requiresCorrectToolForDrops()
                            .strength(30.0F, 1200.0F).sound(SoundType.ANCIENT_DEBRIS).lightLevel(state -> 5));
    public static final RegistryObject<Block> PRISMIUM_BLOCK =
            block("prismium_block", Block::new,
                    () -> props().mapColor(MapColor.COLOR_PURPLE).requiresCorrectToolForDrops()
                            .strength(50.0F, 1200.0F).sound(SoundType.NETHERITE_BLOCK).lightLevel(state -> 11));

    // ----- Magic-adjacent -----
    public static final RegistryObject<Block> SIFT_CRYSTAL_BLOCK =
            block("sift_crystal_block", Block::new,
                    () -> props().mapColor(MapColor.COLOR_CYAN).strength(1.5F).sound(SoundType.AMETHYST)
                            .requiresCorrectToolForDrops().lightLevel(state -> 10));
    /**
     * The two floats are the size values AmethystClusterBlock uses for its shape. forceSolidOn and
     * POPPED let the cluster count as solid for placement and still break when pushed.
     */
    public static final RegistryObject<AmethystClusterBlock> SIFT_CRYSTAL_CLUSTER =
            block("sift_crystal_cluster", p -> new AmethystClusterBlock(7.0F, 10.0F, p),
                    () -> props().mapColor(MapColor.COLOR_CYAN).forceSolidOn().noOcclusion()
                            .sound(SoundType.AMETHYST_CLUSTER).strength(1.5F).lightLevel(state -> 8)
                            .pushReaction(PushReaction.POPPED));

    // ----- Flora -----
    public static final RegistryObject<SiftFrondsBlock> SIFT_FRONDS =
            block("sift_fronds", SiftFrondsBlock::new,
                    () -> plant(MapColor.COLOR_PINK).replaceable().offsetType(BlockBehaviour.OffsetType.XYZ).ignitedByLava());
    /**
     * Goes through doubleBlock so its item places both halves. Its offset is XZ only, while the
     * short fronds also shift vertically (XYZ).
     */
    public static final RegistryObject<DoublePlantBlock> TALL_SIFT_FRONDS =
            doubleBlock("tall_sift_fronds", DoublePlantBlock::new,
                    () -> plant(MapColor.COLOR_PINK).replaceable().offsetType(BlockBehaviour.OffsetType.XZ).ignitedByLava());
    /**
     * FlowerBlock takes the effect to pass on and a duration in seconds, so this one passes night
     * vision for 8 seconds.
     */
    public static final RegistryObject<FlowerBlock> AZURE_BELL =
            block("azure_bell", p -> new FlowerBlock(MobEffects.NIGHT_VISION, 8.0F, p),
                    () -> plant(MapColor.COLOR_LIGHT_BLUE).offsetType(BlockBehaviour.OffsetType.XZ).lightLevel(state -> 3));
    /**
     * The flowers differ only in effect, duration, colour and light. Pale puff gives 6 seconds of
     * slow falling and gives off no light.
     */
    public static final RegistryObject<FlowerBlock> PALE_PUFF =
            block("pale_puff", p -> new FlowerBlock(MobEffects.SLOW_FALLING, 6.0F, p),
                    () -> plant(MapColor.SNOW).offsetType(BlockBehaviour.OffsetType.XZ));
    public static final RegistryObject<FlowerBlock> DUSK_LILY =
            block("dusk_lily", p -> new FlowerBlock(MobEffects.INVISIBILITY, 5.0F, p),
                    () -> plant(MapColor.COLOR_PURPLE).offsetType(BlockBehaviour.OffsetType.XZ));
    /**
     * Ember bloom is the brightest flower here at light 5, against 3 for the azure bell.
     */
    public static final RegistryObject<FlowerBlock> EMBER_BLOOM =
            block("ember_bloom", p -> new FlowerBlock(MobEffects.FIRE_RESISTANCE, 5.0F, p),
                    () -> plant(MapColor.COLOR_ORANGE).offsetType(BlockBehaviour.OffsetType.XZ).lightLevel(state -> 5));
    /**
     * emissiveRendering returns true for every state, so the block is drawn as self-lit on top of
     * its light level of 10.
     */
    public static final RegistryObject<GlimmercapBlock> GLIMMERCAP =
            block("glimmercap", GlimmercapBlock::new,
                    () -> plant(MapColor.COLOR_CYAN).lightLevel(state -> 10).emissiveRendering(state -> true));

    /**
     * Registered straight on BLOCKS instead of through register(), so setId is written out by hand
     * and the bush lands in neither item list. It sets no strength, so it uses the builder's
     * default hardness.
     */
    public static final RegistryObject<com.renradex.block.FrondberryBushBlock> FRONDBERRY_BUSH =
            BLOCKS.register("frondberry_bush", () -> new com.renradex.block.FrondberryBushBlock(
                    props().mapColor(MapColor.COLOR_PINK).randomTicks().noCollision()
                            .sound(SoundType.SWEET_BERRY_BUSH).pushReaction(PushReaction.POPPED)
                            .setId(BLOCKS.key("frondberry_bush"))));

    // ----- Frostdrip -----
    public static final RegistryObject<com.renradex.block.FrostdripBlock> FROSTDRIP =
            block("frostdrip", com.renradex.block.FrostdripBlock::new,
                    () -> props().mapColor(MapColor.ICE).randomTicks().noCollision().instabreak()
                            .sound(SoundType.AMETHYST_CLUSTER).lightLevel(state -> 6)
                            .pushReaction(PushReaction.POPPED));
    /**
     * Like the bush, this bypasses the helpers, so it gets no item. Unlike FROSTDRIP above it, it
     * does not take random ticks.
     */
    public static final RegistryObject<com.renradex.block.FrostdripPlantBlock> FROSTDRIP_PLANT =
            BLOCKS.register("frostdrip_plant", () -> new com.renradex.block.FrostdripPlantBlock(
                    props().mapColor(MapColor.ICE).noCollision().instabreak()
                            .sound(SoundType.AMETHYST_CLUSTER).lightLevel(state -> 6)
                            .pushReaction(PushReaction.POPPED).setId(BLOCKS.key("frostdrip_plant"))));

    // ----- Lumengrain crop -----
    public static final RegistryObject<LumengrainCropBlock> LUMENGRAIN =
            register("lumengrain", LumengrainCropBlock::new,
                    () -> props().mapColor(MapColor.COLOR_LIGHT_GREEN).noCollision().randomTicks().instabreak()
                            .sound(SoundType.CROP).pushReaction(PushReaction.POPPED)
                            .lightLevel(state -> state.getValue(BlockStateProperties.AGE_7) == CropBlock.MAX_AGE ? 4 : 0));
    /**
     * HayBlock gives the bale an axis like hay. The constant light of 3 is separate from the
     * lumengrain crop, which only glows (4) when its AGE_7 value equals CropBlock.MAX_AGE.
     */
    public static final RegistryObject<HayBlock> LUMENGRAIN_BALE =
            block("lumengrain_bale", HayBlock::new,
                    () -> props().mapColor(MapColor.COLOR_LIGHT_GREEN).instrument(NoteBlockInstrument.BANJO)
                            .strength(0.5F).sound(SoundType.GRASS).lightLevel(state -> 3));
    /**
     * The factory calls SIFT_DIRT.get() when this block is registered, which works only because
     * SIFT_DIRT is declared and registered earlier. The suffocation predicate always returns true.
     */
    public static final RegistryObject<FarmlandBlock> SIFT_FARMLAND =
            block("sift_farmland", p -> new FarmlandBlock(SIFT_DIRT.get(), p),
                    () -> props().mapColor(MapColor.TERRACOTTA_PINK).randomTicks().strength(0.6F).sound(SoundType.GRAVEL)
                            .isSuffocating((state, level, pos) -> true));

    // ----- Crops & desert plants -----
    public static final RegistryObject<GlowrootCropBlock> GLOWROOT =
            register("glowroot", GlowrootCropBlock::new,
                    () -> props().mapColor(MapColor.PLANT).noCollision().randomTicks().instabreak()
                            .sound(SoundType.CROP).pushReaction(PushReaction.POPPED)
                            .lightLevel(state -> state.getValue(BlockStateProperties.AGE_7) == CropBlock.MAX_AGE ? 5 : 0));

    /**
     * The fruit block that both stems below name by key. It gets a plain item and pops when
     * pushed.
     */
    public static final RegistryObject<Block> PRISMELON = block("prismelon", Block::new,
            () -> props().mapColor(MapColor.COLOR_CYAN).strength(1.0F).sound(SoundType.WOOD)
                    .pushReaction(PushReaction.POPPED).lightLevel(state -> 6));
    /**
     * The fruit and the attached stem are named through BLOCKS.key rather than RegistryObjects.
     * That lets this stem refer to ATTACHED_PRISMELON_STEM, which is declared after it. The seed
     * item is likewise named by key through itemKey. It is registered without an item.
     */
    public static final RegistryObject<StemBlock> PRISMELON_STEM =
            register("prismelon_stem",
                    p -> new StemBlock(BLOCKS.key("prismelon"), BLOCKS.key("attached_prismelon_stem"),
                            itemKey("prismelon_seeds"), ModTags.Blocks.SUPPORTS_PRISMELON_STEM,
                            ModTags.Blocks.SUPPORTS_PRISMELON, p),
                    () -> props().mapColor(MapColor.PLANT).noCollision().randomTicks().instabreak()
                            .sound(SoundType.HARD_CROP).pushReaction(PushReaction.POPPED));
    /**
     * This stem names the growing stem and the fruit by key, the reverse of the stem above, so the
     * two stay linked whatever order they are built in.
     */
    public static final RegistryObject<AttachedStemBlock> ATTACHED_PRISMELON_STEM =
            register("attached_prismelon_stem",
                    p -> new AttachedStemBlock(BLOCKS.key("prismelon_stem"), BLOCKS.key("prismelon"),
                            itemKey("prismelon_seeds"), ModTags.Blocks.SUPPORTS_PRISMELON_STEM, p),
                    () -> props().mapColor(MapColor.PLANT).noCollision().instabreak()
                            .sound(SoundType.WOOD).pushReaction(PushReaction.POPPED));

    /**
     * Uses register(), so no item is listed for it. It glows at a constant 2 while taking random
     * ticks like sugar cane.
     */
    public static final RegistryObject<SugarCaneBlock> STARCANE =
            register("starcane", SugarCaneBlock::new,
                    () -> props().mapColor(MapColor.COLOR_LIGHT_BLUE).noCollision().randomTicks().instabreak()
                            .sound(SoundType.GRASS).pushReaction(PushReaction.POPPED)
                            .lightLevel(state -> 2));

    public static final RegistryObject<com.renradex.block.PrismCactusBlock> PRISM_CACTUS =
            block("prism_cactus", com.renradex.block.PrismCactusBlock::new,
                    () -> props().mapColor(MapColor.COLOR_LIGHT_BLUE).randomTicks().strength(0.4F)
                            .sound(SoundType.AMETHYST_CLUSTER).pushReaction(PushReaction.POPPED)
                            .lightLevel(state -> 3));

    /**
     * ModBlocks::sandstone is called once per block when it registers, so each sandstone gets its
     * own builder.
     */
    public static final RegistryObject<Block> PRISM_SANDSTONE =
            block("prism_sandstone", Block::new, ModBlocks::sandstone);
    public static final RegistryObject<Block> CUT_PRISM_SANDSTONE =
            block("cut_prism_sandstone", Block::new, ModBlocks::sandstone);

    /**
     * Replaceable and instantly broken, like the other plants, with a fixed pink colour. It sets
     * only what it needs and does not call plant().
     */
    public static final RegistryObject<DryVegetationBlock> WITHERED_FROND =
            block("withered_frond", DryVegetationBlock::new,
                    () -> props().mapColor(MapColor.COLOR_PINK).replaceable().noCollision().instabreak()
                            .sound(SoundType.GRASS).ignitedByLava().pushReaction(PushReaction.POPPED));
    /**
     * Uses VineBlock with random ticks, hardness 0.2 and a constant light of 6.
     */
    public static final RegistryObject<VineBlock> GLOWVINE =
            block("glowvine", VineBlock::new,
                    () -> props().mapColor(MapColor.COLOR_CYAN).replaceable().noCollision().randomTicks()
                            .strength(0.2F).sound(SoundType.VINE).ignitedByLava()
                            .pushReaction(PushReaction.POPPED).lightLevel(state -> 6));

    // ----- Puffwool -----
    public static final RegistryObject<Block> MINT_PUFFWOOL =
            block("mint_puffwool", Block::new, () -> wool(MapColor.COLOR_LIGHT_BLUE));
    /**
     * The three puffwool colours map to light blue, pink and magenta. Each carpet below uses the
     * same colour as its wool.
     */
    public static final RegistryObject<Block> ROSE_PUFFWOOL =
            block("rose_puffwool", Block::new, () -> wool(MapColor.COLOR_PINK));
    public static final RegistryObject<Block> LILAC_PUFFWOOL =
            block("lilac_puffwool", Block::new, () -> wool(MapColor.COLOR_MAGENTA));
    public static final RegistryObject<CarpetBlock> MINT_PUFFWOOL_CARPET =
            block("mint_puffwool_carpet", CarpetBlock::new, () -> carpet(MapColor.COLOR_LIGHT_BLUE));
    public static final RegistryObject<CarpetBlock> ROSE_PUFFWOOL_CARPET =
            block("rose_puffwool_carpet", CarpetBlock::new, () -> carpet(MapColor.COLOR_PINK));
    public static final RegistryObject<CarpetBlock> LILAC_PUFFWOOL_CARPET =
            block("lilac_puffwool_carpet", CarpetBlock::new, () -> carpet(MapColor.COLOR_MAGENTA));

    // ----- Wood: Mintwood -----
    public static final RegistryObject<RotatedPillarBlock> MINTWOOD_LOG =
            block("mintwood_log", RotatedPillarBlock::new,
                    () -> log(MapColor.COLOR_CYAN, MapColor.WARPED_STEM));
    /**
     * Top and side colours are the same, so the axis-based colour always gives WARPED_STEM for
     * this bark-on-all-sides block.
     */
    public static final RegistryObject<RotatedPillarBlock> MINTWOOD_WOOD =
            block("mintwood_wood", RotatedPillarBlock::new,
                    () -> log(MapColor.WARPED_STEM, MapColor.WARPED_STEM));
    /**
     * Stripping gives one colour on every axis, unlike the unstripped log, whose side colour
     * differs.
     */
    public static final RegistryObject<RotatedPillarBlock> STRIPPED_MINTWOOD_LOG =
            block("stripped_mintwood_log", RotatedPillarBlock::new,
                    () -> log(MapColor.COLOR_CYAN, MapColor.COLOR_CYAN));
    public static final RegistryObject<RotatedPillarBlock> STRIPPED_MINTWOOD_WOOD =
            block("stripped_mintwood_wood", RotatedPillarBlock::new,
                    () -> log(MapColor.COLOR_CYAN, MapColor.COLOR_CYAN));
    /**
     * The mintwood stairs and slab copy these planks, so changing the planks changes them too.
     */
    public static final RegistryObject<Block> MINTWOOD_PLANKS =
            block("mintwood_planks", Block::new, () -> planks(MapColor.COLOR_CYAN));
    public static final RegistryObject<StairBlock> MINTWOOD_STAIRS =
            stairs("mintwood_stairs", MINTWOOD_PLANKS);
    public static final RegistryObject<SlabBlock> MINTWOOD_SLAB =
            slab("mintwood_slab", MINTWOOD_PLANKS);
    /**
     * Uses the planks helper directly rather than copying the planks block, so the fence only
     * matches them while both call planks() with the same colour.
     */
    public static final RegistryObject<FenceBlock> MINTWOOD_FENCE =
            block("mintwood_fence", FenceBlock::new, () -> planks(MapColor.COLOR_CYAN));
    /**
     * Takes the wood type, while the door, trapdoor, button and pressure plate take the set type.
     */
    public static final RegistryObject<FenceGateBlock> MINTWOOD_FENCE_GATE =
            block("mintwood_fence_gate", p -> new FenceGateBlock(MINTWOOD_TYPE, p),
                    () -> planks(MapColor.COLOR_CYAN).forceSolidOn());
    /**
     * Goes through doubleBlock so its item places both halves. Hardness 3 is higher than the
     * planks' 2.
     */
    public static final RegistryObject<DoorBlock> MINTWOOD_DOOR =
            doubleBlock("mintwood_door", p -> new DoorBlock(MINTWOOD_SET, p),
                    () -> props().mapColor(MapColor.COLOR_CYAN).instrument(NoteBlockInstrument.BASS)
                            .strength(3.0F).noOcclusion().ignitedByLava().pushReaction(PushReaction.POPPED));
    /**
     * A single-block item is enough for the trapdoor. Like leaves, it lets no mob spawn on it.
     */
    public static final RegistryObject<TrapDoorBlock> MINTWOOD_TRAPDOOR =
            block("mintwood_trapdoor", p -> new TrapDoorBlock(MINTWOOD_SET, p),
                    () -> props().mapColor(MapColor.COLOR_CYAN).instrument(NoteBlockInstrument.BASS)
                            .strength(3.0F).noOcclusion().isValidSpawn((state, level, pos, entity) -> false)
                            .ignitedByLava());
    /**
     * The 30 passed to ButtonBlock is how long the button stays pressed, counted in game ticks.
     * These properties set no map colour.
     */
    public static final RegistryObject<ButtonBlock> MINTWOOD_BUTTON =
            block("mintwood_button", p -> new ButtonBlock(MINTWOOD_SET, 30, p),
                    () -> props().noCollision().strength(0.5F).pushReaction(PushReaction.POPPED));
    /**
     * Has no collision, so entities can stand in its space to press it, and forceSolidOn keeps it
     * counted as solid.
     */
    public static final RegistryObject<PressurePlateBlock> MINTWOOD_PRESSURE_PLATE =
            block("mintwood_pressure_plate", p -> new PressurePlateBlock(MINTWOOD_SET, p),
                    () -> props().mapColor(MapColor.COLOR_CYAN).forceSolidOn().instrument(NoteBlockInstrument.BASS)
                            .noCollision().strength(0.5F).ignitedByLava().pushReaction(PushReaction.POPPED));
    /**
     * The float is the chance value passed to UntintedParticleLeavesBlock for its leaf particle,
     * which here is ModParticles.MINT_LEAF_TYPE.
     */
    public static final RegistryObject<UntintedParticleLeavesBlock> MINTWOOD_LEAVES =
            block("mintwood_leaves", p -> new UntintedParticleLeavesBlock(0.02F,
                            ModParticles.MINT_LEAF_TYPE, AmbientLeavesBlockSoundPlayer.noAmbientSound(), p),
                    () -> leaves(MapColor.COLOR_CYAN));
    /**
     * The sapling's tree comes from MINTWOOD_GROWER. randomTicks is needed on top of plant(),
     * which does not enable it.
     */
    public static final RegistryObject<SaplingBlock> MINTWOOD_SAPLING =
            block("mintwood_sapling", p -> new SaplingBlock(MINTWOOD_GROWER, p),
                    () -> plant(MapColor.COLOR_CYAN).randomTicks().sound(SoundType.CHERRY_SAPLING));

    // ----- Wood: Duskwood -----
    public static final RegistryObject<RotatedPillarBlock> DUSKWOOD_LOG =
            block("duskwood_log", RotatedPillarBlock::new,
                    () -> log(MapColor.COLOR_PURPLE, MapColor.TERRACOTTA_BLACK));
    /**
     * Duskwood mirrors the mintwood set entry for entry, with purple and terracotta black in place
     * of cyan and warped stem.
     */
    public static final RegistryObject<RotatedPillarBlock> DUSKWOOD_WOOD =
            block("duskwood_wood", RotatedPillarBlock::new,
                    () -> log(MapColor.TERRACOTTA_BLACK, MapColor.TERRACOTTA_BLACK));
    public static final RegistryObject<RotatedPillarBlock> STRIPPED_DUSKWOOD_LOG =
            block("stripped_duskwood_log", RotatedPillarBlock::new,
                    () -> log(MapColor.COLOR_PURPLE, MapColor.COLOR_PURPLE));
    public static final RegistryObject<RotatedPillarBlock> STRIPPED_DUSKWOOD_WOOD =
            block("stripped_duskwood_wood", RotatedPillarBlock::new,
                    () -> log(MapColor.COLOR_PURPLE, MapColor.COLOR_PURPLE));
    public static final RegistryObject<Block> DUSKWOOD_PLANKS =
            block("duskwood_planks", Block::new, () -> planks(MapColor.COLOR_PURPLE));
    public static final RegistryObject<StairBlock> DUSKWOOD_STAIRS =
            stairs("duskwood_stairs", DUSKWOOD_PLANKS);
    public static final RegistryObject<SlabBlock> DUSKWOOD_SLAB =
            slab("duskwood_slab", DUSKWOOD_PLANKS);
    public static final RegistryObject<FenceBlock> DUSKWOOD_FENCE =
            block("duskwood_fence", FenceBlock::new, () -> planks(MapColor.COLOR_PURPLE));
    /**
     * Uses DUSKWOOD_TYPE, declared and registered at class load, so it is ready before this
     * supplier runs.
     */
    public static final RegistryObject<FenceGateBlock> DUSKWOOD_FENCE_GATE =
            block("duskwood_fence_gate", p -> new FenceGateBlock(DUSKWOOD_TYPE, p),
                    () -> planks(MapColor.COLOR_PURPLE).forceSolidOn());
    /**
     * A second double-block entry, handled the same way as the mintwood door.
     */
    public static final RegistryObject<DoorBlock> DUSKWOOD_DOOR =
            doubleBlock("duskwood_door", p -> new DoorBlock(DUSKWOOD_SET, p),
                    () -> props().mapColor(MapColor.COLOR_PURPLE).instrument(NoteBlockInstrument.BASS)
                            .strength(3.0F).noOcclusion().ignitedByLava().pushReaction(PushReaction.POPPED));
    public static final RegistryObject<TrapDoorBlock> DUSKWOOD_TRAPDOOR =
            block("duskwood_trapdoor", p -> new TrapDoorBlock(DUSKWOOD_SET, p),
                    () -> props().mapColor(MapColor.COLOR_PURPLE).instrument(NoteBlockInstrument.BASS)
                            .strength(3.0F).noOcclusion().isValidSpawn((state, level, pos, entity) -> false)
                            .ignitedByLava());
    public static final RegistryObject<ButtonBlock> DUSKWOOD_BUTTON =
            block("duskwood_button", p -> new ButtonBlock(DUSKWOOD_SET, 30, p),
                    () -> props().noCollision().strength(0.5F).pushReaction(PushReaction.POPPED));
    public static final RegistryObject<PressurePlateBlock> DUSKWOOD_PRESSURE_PLATE =
            block("duskwood_pressure_plate", p -> new PressurePlateBlock(DUSKWOOD_SET, p),
                    () -> props().mapColor(MapColor.COLOR_PURPLE).forceSolidOn().instrument(NoteBlockInstrument.BASS)
                            .noCollision().strength(0.5F).ignitedByLava().pushReaction(PushReaction.POPPED));
    /**
     * Same chance value as the mintwood leaves, with the dusk petal particle instead.
     */
    public static final RegistryObject<UntintedParticleLeavesBlock> DUSKWOOD_LEAVES =
            block("duskwood_leaves", p -> new UntintedParticleLeavesBlock(0.02F,
                            ModParticles.DUSK_PETAL_TYPE, AmbientLeavesBlockSoundPlayer.noAmbientSound(), p),
                    () -> leaves(MapColor.COLOR_PURPLE));
    public static final RegistryObject<SaplingBlock> DUSKWOOD_SAPLING =
            block("duskwood_sapling", p -> new SaplingBlock(DUSKWOOD_GROWER, p),
                    () -> plant(MapColor.COLOR_PURPLE).randomTicks().sound(SoundType.CHERRY_SAPLING));

    // ----- Rustcap fungus -----
    public static final RegistryObject<HugeMushroomBlock> RUSTCAP_STEM =
            block("rustcap_stem", HugeMushroomBlock::new,
                    () -> props().mapColor(MapColor.TERRACOTTA_RED).instrument(NoteBlockInstrument.BASS)
                            .strength(0.6F).sound(SoundType.STEM).ignitedByLava());
    /**
     * Cap and stem blocks all use HugeMushroomBlock. Only snowcap (4) and glimmercap (12) give off
     * light.
     */
    public static final RegistryObject<HugeMushroomBlock> RUSTCAP_BLOCK =
            block("rustcap_block", HugeMushroomBlock::new,
                    () -> props().mapColor(MapColor.COLOR_RED).instrument(NoteBlockInstrument.BASS)
                            .strength(0.4F).sound(SoundType.WART_BLOCK).ignitedByLava());
    public static final RegistryObject<HugeMushroomBlock> SNOWCAP_BLOCK =
            block("snowcap_block", HugeMushroomBlock::new,
                    () -> props().mapColor(MapColor.SNOW).instrument(NoteBlockInstrument.BASS)
                            .strength(0.4F).sound(SoundType.WART_BLOCK).ignitedByLava()
                            .lightLevel(state -> 4));
    /**
     * Unlike the other caps, this one is not set to ignite from lava.
     */
    public static final RegistryObject<HugeMushroomBlock> GLIMMERCAP_BLOCK =
            block("glimmercap_block", HugeMushroomBlock::new,
                    () -> props().mapColor(MapColor.COLOR_CYAN).instrument(NoteBlockInstrument.BASS)
                            .strength(0.4F).sound(SoundType.SHROOMLIGHT).lightLevel(state -> 12));
    public static final RegistryObject<Block> PRISM_SINTER =
            block("prism_sinter", Block::new,
                    () -> stone(MapColor.COLOR_PINK, 1.2F).sound(SoundType.CALCITE));
    /**
     * A SaplingBlock driven by RUSTCAP_GROWER, so it can only grow the huge rustcap feature.
     */
    public static final RegistryObject<SaplingBlock> RUSTCAP_SPROUT =
            block("rustcap_sprout", p -> new SaplingBlock(RUSTCAP_GROWER, p),
                    () -> plant(MapColor.COLOR_RED).randomTicks().sound(SoundType.FUNGUS));

    // ----- Light & decor -----
    public static final RegistryObject<LanternBlock> GLIMMER_LANTERN =
            block("glimmer_lantern", LanternBlock::new,
                    () -> props().mapColor(MapColor.METAL).forceSolidOn().strength(3.5F)
                            .sound(SoundType.LANTERN).lightLevel(state -> 15).noOcclusion()
                            .pushReaction(PushReaction.POPPED));
    /**
     * SlimeBlock behaviour with friction 0.8 and bounceRestitution 1.0, plus a light level of 3.
     */
    public static final RegistryObject<SlimeBlock> JELLY_BLOCK =
            block("jelly_block", SlimeBlock::new,
                    () -> props().mapColor(MapColor.COLOR_LIGHT_BLUE).friction(0.8F).bounceRestitution(1.0F)
                            .sound(SoundType.SLIME_BLOCK).noOcclusion().lightLevel(state -> 3));

    // ----- Fluids -----
    public static final RegistryObject<LiquidBlock> SHIMMERWATER =
            register("shimmerwater", p -> new LiquidBlock(ModFluids.SHIMMERWATER, p),
                    () -> Properties.ofFullCopy(Blocks.WATER).mapColor(MapColor.COLOR_CYAN).lightLevel(s -> 2));
    /**
     * Both fluid blocks use register() and get no item. Each copies all of vanilla water's or
     * lava's properties and then changes the colour, and shimmerwater also changes the light.
     */
    public static final RegistryObject<PrismagmaBlock> PRISMAGMA =
            register("prismagma", p -> new PrismagmaBlock(ModFluids.PRISMAGMA, p),
                    () -> Properties.ofFullCopy(Blocks.LAVA).mapColor(MapColor.COLOR_MAGENTA));

    // ----- The Sift Portal -----
    public static final RegistryObject<com.renradex.block.SiftPortalBlock> SIFT_PORTAL =
            BLOCKS.register("sift_portal", () -> new com.renradex.block.SiftPortalBlock(
                    props()
                            .noCollision()
                            .randomTicks()
                            .strength(-1.0F)
                            .sound(SoundType.GLASS)
                            .lightLevel(state -> 12)
                            .pushReaction(PushReaction.IMMOVEABLE)
                            .noLootTable()
                            .setId(BLOCKS.key("sift_portal"))));

    // ----- Boss spawners & Sift Altar -----
    public static final RegistryObject<com.renradex.block.BossSpawnerBlock> SENTINEL_SPAWNER =
            block("sentinel_spawner", p -> new com.renradex.block.BossSpawnerBlock(
                            com.renradex.block.BossSpawnerBlock.Boss.SENTINEL, p),
                    ModBlocks::bossSpawner);
    /**
     * Every spawner differs only in the Boss value passed to BossSpawnerBlock and shares the
     * bossSpawner() properties.
     */
    public static final RegistryObject<com.renradex.block.BossSpawnerBlock> WYRM_SPAWNER =
            block("wyrm_spawner", p -> new com.renradex.block.BossSpawnerBlock(
                            com.renradex.block.BossSpawnerBlock.Boss.WYRM, p),
                    ModBlocks::bossSpawner);
    /**
     * Light comes from AltarBlock::lightLevel for each state, so it can change with state. It is
     * unbreakable and drops nothing, like the spawners.
     */
    public static final RegistryObject<com.renradex.block.AltarBlock> SIFT_ALTAR =
            block("sift_altar", com.renradex.block.AltarBlock::new,
                    () -> props().mapColor(MapColor.COLOR_BLACK).strength(-1.0F, 3600000.0F)
                            .sound(SoundType.DEEPSLATE_BRICKS)
                            .lightLevel(com.renradex.block.AltarBlock::lightLevel).noLootTable());

    // ----- The Sky -----
    public static final RegistryObject<com.renradex.block.PrismThroneBlock> PRISM_THRONE =
            block("prism_throne", com.renradex.block.PrismThroneBlock::new,
                    () -> props().mapColor(MapColor.COLOR_LIGHT_BLUE).strength(-1.0F, 3600000.0F)
                            .sound(SoundType.AMETHYST).lightLevel(state -> 12).noLootTable());
    /**
     * A plain, unbreakable, lit block with no loot, which does not have to be a custom class.
     */
    public static final RegistryObject<Block> PRISM_PEDESTAL =
            block("prism_pedestal", Block::new,
                    () -> props().mapColor(MapColor.COLOR_LIGHT_BLUE).strength(-1.0F, 3600000.0F)
                            .sound(SoundType.AMETHYST).lightLevel(state -> 10).noLootTable());
    /**
     * register() leaves the beam without an item. It has no collision, cannot be mined and cannot
     * be moved by pistons.
     */
    public static final RegistryObject<com.renradex.block.SkyLiftBeamBlock> SKY_LIFT_BEAM =
            register("sky_lift_beam", com.renradex.block.SkyLiftBeamBlock::new,
                    () -> props().mapColor(MapColor.COLOR_LIGHT_BLUE).noCollision().noOcclusion()
                            .strength(-1.0F, 3600000.0F).lightLevel(state -> 12)
                            .sound(SoundType.AMETHYST).noLootTable().pushReaction(PushReaction.IMMOVEABLE));
    /**
     * Registered without an item although it uses ordinary stone() properties, so it can still be
     * mined like siftstone.
     */
    public static final RegistryObject<Block> SKY_LIFT_ANCHOR =
            register("sky_lift_anchor", Block::new, () -> stone(MapColor.COLOR_LIGHT_GRAY, 1.5F));
    /**
     * IronBarsBlock with hardness 5 and resistance 6, which needs the correct tool to drop.
     */
    public static final RegistryObject<net.minecraft.world.level.block.IronBarsBlock> AURORITE_BARS =
            block("aurorite_bars", net.minecraft.world.level.block.IronBarsBlock::new,
                    () -> props().mapColor(MapColor.COLOR_MAGENTA).requiresCorrectToolForDrops()
                            .strength(5.0F, 6.0F).sound(SoundType.METAL).noOcclusion());
    public static final RegistryObject<com.renradex.block.BossSpawnerBlock> SANDSTORM_WARDEN_SPAWNER =
            block("sandstorm_warden_spawner", p -> new com.renradex.block.BossSpawnerBlock(
                            com.renradex.block.BossSpawnerBlock.Boss.SANDSTORM_WARDEN, p),
                    ModBlocks::bossSpawner);

    // ---- Boss spawners + Guardian Chest ----
    public static final RegistryObject<com.renradex.block.BossSpawnerBlock> MANTIS_QUEEN_SPAWNER =
            block("mantis_queen_spawner", p -> new com.renradex.block.BossSpawnerBlock(
                            com.renradex.block.BossSpawnerBlock.Boss.MANTIS_QUEEN, p),
                    ModBlocks::bossSpawner);
    public static final RegistryObject<com.renradex.block.BossSpawnerBlock> MIRE_MOTHER_SPAWNER =
            block("mire_mother_spawner", p -> new com.renradex.block.BossSpawnerBlock(
                            com.renradex.block.BossSpawnerBlock.Boss.MIRE_MOTHER, p),
                    ModBlocks::bossSpawner);
    public static final RegistryObject<com.renradex.block.BossSpawnerBlock> RIME_KNIGHT_SPAWNER =
            block("rime_knight_spawner", p -> new com.renradex.block.BossSpawnerBlock(
                            com.renradex.block.BossSpawnerBlock.Boss.RIME_KNIGHT, p),
                    ModBlocks::bossSpawner);
    /**
     * Light depends on the SEALED property of GuardianChestBlock: 7 while sealed and 2 otherwise.
     */
    public static final RegistryObject<com.renradex.block.GuardianChestBlock> GUARDIAN_CHEST =
            block("guardian_chest", com.renradex.block.GuardianChestBlock::new,
                    () -> props().mapColor(MapColor.COLOR_PURPLE).instrument(NoteBlockInstrument.BASS)
                            .strength(2.5F, 1200.0F).sound(SoundType.WOOD).noOcclusion()
                            .lightLevel(s -> s.getValue(com.renradex.block.GuardianChestBlock.SEALED) ? 7 : 2));

    // ---- Crumbling cover ----
    public static final RegistryObject<CrumblingBlock> CRUMBLING_PRISM_SANDSTONE =
            block("crumbling_prism_sandstone", CrumblingBlock::new,
                    () -> sandstone().strength(0.6F));
    /**
     * Hardness 1 and resistance 6, so it is softer than the 1.5 of real siftstone bricks. The
     * sandstone variant above sets strength(0.6F) after sandstone(), which replaces the 0.8 there.
     */
    public static final RegistryObject<CrumblingBlock> CRUMBLING_SIFTSTONE_BRICKS =
            block("crumbling_siftstone_bricks", CrumblingBlock::new,
                    () -> stone(MapColor.COLOR_LIGHT_GRAY, 1.0F));
    /**
     * strength(1.0F) overrides both values set by planks(), so hardness goes from 2 to 1 and
     * resistance from 3 to 1.
     */
    public static final RegistryObject<CrumblingBlock> CRUMBLING_DUSKWOOD_PLANKS =
            block("crumbling_duskwood_planks", CrumblingBlock::new,
                    () -> planks(MapColor.COLOR_PURPLE).strength(1.0F));

    // ---- Crystal spikes ----
    public static final RegistryObject<com.renradex.block.CrystalSpikesBlock> CRYSTAL_SPIKES =
            block("crystal_spikes", com.renradex.block.CrystalSpikesBlock::new,
                    () -> props().mapColor(MapColor.COLOR_CYAN).strength(1.5F).requiresCorrectToolForDrops()
                            .sound(SoundType.AMETHYST_CLUSTER).noOcclusion().lightLevel(s -> 4)
                            .pushReaction(PushReaction.POPPED));
}
