// Stand-in for Minecraft's net.minecraft.world.item.Item: a kind of item and its use hooks.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.ItemLike;

public class Item implements ItemLike {
    protected final Properties properties;

    public Item(Properties properties) {
        this.properties = properties;
    }

    @Override
    public Item asItem() {
        return this;
    }

    public ItemStack getDefaultInstance() {
        return new ItemStack(this);
    }

    public static class Properties {
        ResourceKey<Item> id;

        public Properties setId(ResourceKey<Item> key) {
            id = key;
            return this;
        }
    }
}
