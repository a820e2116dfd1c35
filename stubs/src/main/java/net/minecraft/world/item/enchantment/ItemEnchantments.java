// Stand-in for Minecraft's net.minecraft.world.item.enchantment.ItemEnchantments: an item's enchantments.
package net.minecraft.world.item.enchantment;

import java.util.Set;
import it.unimi.dsi.fastutil.objects.*;
import net.minecraft.core.Holder;

/** Unchanging; {@link Mutable} builds new ones. */
public record ItemEnchantments(Object2IntLinkedOpenHashMap<Holder<Enchantment>> map) {
    public static final ItemEnchantments EMPTY = new ItemEnchantments(new Object2IntLinkedOpenHashMap<>());
    public int getLevel(Holder<Enchantment> e) { return map.getInt(e); }
    public Set<Object2IntMap.Entry<Holder<Enchantment>>> entrySet() { return Object2IntMaps.unmodifiable(map).object2IntEntrySet(); }
    public boolean isEmpty() { return map.isEmpty(); }
    @Override public String toString() { return map.toString(); }

    public static class Mutable {
        private final Object2IntLinkedOpenHashMap<Holder<Enchantment>> map;
        public Mutable(ItemEnchantments from) { map = new Object2IntLinkedOpenHashMap<>(from.map); }
        public int getLevel(Holder<Enchantment> e) { return map.getInt(e); }
        public void set(Holder<Enchantment> e, int level) { if (level > 0) map.put(e, Math.min(level, 255)); else map.removeInt(e); }
        public void upgrade(Holder<Enchantment> e, int level) { if (level > getLevel(e)) set(e, level); }
        public Set<Holder<Enchantment>> keySet() { return map.keySet(); }
        public ItemEnchantments toImmutable() { return new ItemEnchantments(new Object2IntLinkedOpenHashMap<>(map)); }
    }
}
