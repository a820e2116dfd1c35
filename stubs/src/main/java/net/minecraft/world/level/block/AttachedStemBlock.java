// Stand-in for Minecraft's net.minecraft.world.level.block.AttachedStemBlock: a stem bent toward its fruit.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public class AttachedStemBlock extends VegetationBlock {
    public AttachedStemBlock(ResourceKey<Block> stem, ResourceKey<Block> fruit, ResourceKey<Item> seed,
                             TagKey<Block> stemSupport, Properties properties) { super(properties); }
}
