// Stand-in for Minecraft's net.minecraft.world.item.CreativeModeTab: a creative tab.
package net.minecraft.world.item;

import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.ItemLike;

public record CreativeModeTab(Component title, Supplier<ItemStack> icon, DisplayItemsGenerator generator) {
    public static Builder builder() { return new Builder(); }

    /**
     * Minecraft's also carry the enabled feature flags and a registry lookup.
     */
    public record ItemDisplayParameters(boolean hasPermissions) {}
    public interface DisplayItemsGenerator { void accept(ItemDisplayParameters parameters, Output output); }
    /**
     * Minecraft's output also accepts stacks and collections of them.
     */
    public interface Output { void accept(ItemLike item); }

    public static class Builder {
        private Component title = Component.empty();
        private Supplier<ItemStack> icon = () -> ItemStack.EMPTY;
        private DisplayItemsGenerator generator = (p, o) -> {};
        public Builder title(Component t) { title = t; return this; }
        public Builder icon(Supplier<ItemStack> i) { icon = i; return this; }
        public Builder displayItems(DisplayItemsGenerator g) { generator = g; return this; }
        /** Only orders the tabs on screen. */
        @SafeVarargs public final Builder withTabsBefore(ResourceKey<CreativeModeTab>... tabs) { return this; }
        public CreativeModeTab build() { return new CreativeModeTab(title, icon, generator); }
    }
}
