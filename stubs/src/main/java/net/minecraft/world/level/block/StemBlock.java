// Stand-in for Minecraft's net.minecraft.world.level.block.StemBlock: a fruit stem.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public class StemBlock extends VegetationBlock {
    /**
     * Ignores every argument and has no age or growth, unlike Minecraft's stems.
     */
    public StemBlock(ResourceKey<Block> fruit, ResourceKey<Block> attachedStem, ResourceKey<Item> seed,
                     TagKey<Block> stemSupport, TagKey<Block> fruitSupport, Properties properties) { super(properties); }
}
