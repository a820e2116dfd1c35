// Stand-in for Minecraft's net.minecraft.world.level.block.SoundType: the sound set a block is heard with.
package net.minecraft.world.level.block;

public record SoundType(String name, float volume, float pitch) {
    public static final SoundType EMPTY = new SoundType("empty", 1.0F, 1.0F);
    public static final SoundType STONE = new SoundType("stone", 1.0F, 1.0F);
    public static final SoundType AMETHYST = new SoundType("amethyst", 1.0F, 1.0F);
    public static final SoundType AMETHYST_CLUSTER = new SoundType("amethyst_cluster", 1.0F, 1.0F);
    public static final SoundType ANCIENT_DEBRIS = new SoundType("ancient_debris", 1.0F, 1.0F);
    public static final SoundType AZALEA_LEAVES = new SoundType("azalea_leaves", 1.0F, 1.0F);
    public static final SoundType CALCITE = new SoundType("calcite", 1.0F, 1.0F);
    public static final SoundType CHERRY_SAPLING = new SoundType("cherry_sapling", 1.0F, 1.0F);
    public static final SoundType CHERRY_WOOD = new SoundType("cherry_wood", 1.0F, 1.0F);
    public static final SoundType CROP = new SoundType("crop", 1.0F, 1.0F);
    public static final SoundType DEEPSLATE = new SoundType("deepslate", 1.0F, 1.0F);
    public static final SoundType DEEPSLATE_BRICKS = new SoundType("deepslate_bricks", 1.0F, 1.0F);
    public static final SoundType FUNGUS = new SoundType("fungus", 1.0F, 1.0F);
    public static final SoundType GLASS = new SoundType("glass", 1.0F, 1.0F);
    public static final SoundType GRASS = new SoundType("grass", 1.0F, 1.0F);
    public static final SoundType GRAVEL = new SoundType("gravel", 1.0F, 1.0F);
    public static final SoundType HARD_CROP = new SoundType("hard_crop", 1.0F, 1.0F);
    public static final SoundType LANTERN = new SoundType("lantern", 1.0F, 1.0F);
    public static final SoundType METAL = new SoundType("metal", 1.0F, 1.0F);
    public static final SoundType MOSS = new SoundType("moss", 1.0F, 1.0F);
    public static final SoundType NETHERITE_BLOCK = new SoundType("netherite_block", 1.0F, 1.0F);
    public static final SoundType ROOTED_DIRT = new SoundType("rooted_dirt", 1.0F, 1.0F);
    public static final SoundType SAND = new SoundType("sand", 1.0F, 1.0F);
    public static final SoundType SHROOMLIGHT = new SoundType("shroomlight", 1.0F, 1.0F);
    public static final SoundType SLIME_BLOCK = new SoundType("slime_block", 1.0F, 1.0F);
    public static final SoundType STEM = new SoundType("stem", 1.0F, 1.0F);
    public static final SoundType SWEET_BERRY_BUSH = new SoundType("sweet_berry_bush", 1.0F, 1.0F);
    public static final SoundType VINE = new SoundType("vine", 1.0F, 1.0F);
    public static final SoundType WART_BLOCK = new SoundType("wart_block", 1.0F, 1.0F);
    public static final SoundType WOOD = new SoundType("wood", 1.0F, 1.0F);
    public static final SoundType WOOL = new SoundType("wool", 1.0F, 1.0F);
}
