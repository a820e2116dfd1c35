// Stand-in for Minecraft's net.minecraft.world.item.Items: the vanilla items the game and the mod use, under
// minecraft:, and an item for every vanilla block that has none of its own.
package net.minecraft.world.item;

import java.util.function.Function;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.component.Consumables;
import net.minecraft.world.item.consume_effects.ClearAllStatusEffectsConsumeEffect;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.Fluids;

public final class Items {
    public static final Item AIR = register("air", Item::new, new Item.Properties());
    public static final Item STICK = register("stick", Item::new, new Item.Properties());
    public static final Item DIAMOND = register("diamond", Item::new, new Item.Properties());
    public static final Item IRON_INGOT = register("iron_ingot", Item::new, new Item.Properties());
    public static final Item GOLD_INGOT = register("gold_ingot", Item::new, new Item.Properties());
    public static final Item NETHERITE_INGOT = register("netherite_ingot", Item::new, new Item.Properties().fireResistant());
    public static final Item AMETHYST_SHARD = register("amethyst_shard", Item::new, new Item.Properties());
    public static final Item ARROW = register("arrow", Item::new, new Item.Properties());
    public static final Item BOW = register("bow", BowItem::new, new Item.Properties().durability(384).enchantable(1));
    public static final Item SHEARS = register("shears", Item::new, new Item.Properties().durability(238));
    public static final Item BUCKET = register("bucket", p -> new BucketItem(Fluids.EMPTY, p), new Item.Properties().stacksTo(16));
    public static final Item WATER_BUCKET = register("water_bucket", p -> new BucketItem(Fluids.WATER, p),
            new Item.Properties().craftRemainder(BUCKET).stacksTo(1));
    public static final Item LAVA_BUCKET = register("lava_bucket", p -> new BucketItem(Fluids.LAVA, p),
            new Item.Properties().craftRemainder(BUCKET).stacksTo(1));
    public static final Item MILK_BUCKET = register("milk_bucket", Item::new, new Item.Properties()
            .craftRemainder(BUCKET).usingConvertsTo(BUCKET).stacksTo(1)
            .component(DataComponents.CONSUMABLE, Consumables.defaultDrink().onConsume(ClearAllStatusEffectsConsumeEffect.INSTANCE).build()));

    static {
        registerBlockItems();
    }

    private static Item register(String name, Function<Item.Properties, Item> factory, Item.Properties properties) {
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, Identifier.withDefaultNamespace(name));
        Item item = factory.apply(properties.setId(key));
        BuiltInRegistries.ITEM.register(key, item);
        return item;
    }

    /** A block item, under the block's id, for each vanilla block that holds no fluid and has no item yet. */
    private static void registerBlockItems() {
        Block air = Blocks.AIR;
        for (Block block : BuiltInRegistries.BLOCK) {
            Identifier id = BuiltInRegistries.BLOCK.getKey(block);
            if (block == air || id == null || !Identifier.DEFAULT_NAMESPACE.equals(id.getNamespace())) continue;
            if (BlockItem.BY_BLOCK.containsKey(block) || BuiltInRegistries.ITEM.containsKey(id)) continue;
            if (block.isAir() || !block.defaultBlockState().getFluidState().isEmpty()) continue;
            register(id.getPath(), p -> new BlockItem(block, p), new Item.Properties().useBlockDescriptionPrefix());
        }
    }

    private Items() {}
}
