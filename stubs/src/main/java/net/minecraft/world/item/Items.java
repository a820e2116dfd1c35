// Stand-in for Minecraft's net.minecraft.world.item.Items: the vanilla items.
package net.minecraft.world.item;

import java.util.function.Function;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.Fluids;

/**
 * Only six plain items, the named fields and a block item for each remaining minecraft block are
 * registered, unlike vanilla, which declares every item as a field of its own.
 */
public final class Items {
    public static final Item AIR = register("air", Item::new, new Item.Properties());
    public static final Item ARROW = register("arrow", Item::new, new Item.Properties());
    public static final Item SHEARS = register("shears", Item::new, new Item.Properties().durability(238));
    public static final Item BUCKET = register("bucket", p -> new BucketItem(Fluids.EMPTY, p), new Item.Properties().stacksTo(16));
    public static final Item WATER_BUCKET = register("water_bucket", p -> new BucketItem(Fluids.WATER, p), new Item.Properties().craftRemainder(BUCKET).stacksTo(1));
    public static final Item BONE_MEAL = register("bone_meal", BoneMealItem::new, new Item.Properties());
    public static final Item LAVA_BUCKET = register("lava_bucket", p -> new BucketItem(Fluids.LAVA, p), new Item.Properties().craftRemainder(BUCKET).stacksTo(1));

    static {
        for (String name : new String[] {"stick", "diamond", "iron_ingot", "gold_ingot", "netherite_ingot", "amethyst_shard"}) register(name, Item::new, new Item.Properties());
        for (Block block : BuiltInRegistries.BLOCK) {
            Identifier id = BuiltInRegistries.BLOCK.getKey(block);
            if (id.getNamespace().equals("minecraft") && !block.isAir() && block.defaultBlockState().getFluidState().isEmpty() && !BlockItem.BY_BLOCK.containsKey(block)
                    && !BuiltInRegistries.ITEM.containsKey(id)) register(id.getPath(), p -> new BlockItem(block, p), new Item.Properties().useBlockDescriptionPrefix());
        }
    }

    private static Item register(String name, Function<Item.Properties, Item> factory, Item.Properties properties) {
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, Identifier.withDefaultNamespace(name));
        Item item = factory.apply(properties.setId(key));
        BuiltInRegistries.ITEM.register(key, item);
        return item;
    }
    private Items() {}
}
