// Stand-in for Minecraft's net.minecraft.world.item.enchantment.Enchantments: enchantment keys and registry.
package net.minecraft.world.item.enchantment;

import java.util.Set;
import java.util.function.Predicate;
import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.tags.EnchantmentTags;
import net.minecraft.world.item.ItemStack;

/** REGISTRY stands in for the enchantment data the game would load; an enchantment goes on items with the component named. */
public final class Enchantments {
    public static final ResourceKey<Enchantment> SHARPNESS = key("sharpness"), SMITE = key("smite"), EFFICIENCY = key("efficiency"),
            VANISHING_CURSE = key("vanishing_curse");
    public static final MappedRegistry<Enchantment> REGISTRY = new MappedRegistry<>(Registries.ENCHANTMENT);

    static {
        // Sharpness and Smite exclude only each other here; vanilla puts them in an exclusive set
        // of damage enchantments that also holds Bane of Arthropods, which this registry does not
        // have.
        register(SHARPNESS, DataComponents.WEAPON, 5, SMITE);
        register(SMITE, DataComponents.WEAPON, 5, SHARPNESS);
        register(EFFICIENCY, DataComponents.TOOL, 5, null);
        register(VANISHING_CURSE, DataComponents.MAX_DAMAGE, 1, null).tags().add(EnchantmentTags.CURSE);
    }

    private static ResourceKey<Enchantment> key(String name) { return ResourceKey.create(Registries.ENCHANTMENT, Identifier.withDefaultNamespace(name)); }
    private static Holder.Reference<Enchantment> register(ResourceKey<Enchantment> key, DataComponentType<?> on, int max, ResourceKey<Enchantment> excl) {
        Predicate<ItemStack> supported = stack -> stack.has(on);
        return REGISTRY.register(key, new Enchantment(supported, max, excl == null ? Set.of() : Set.of(excl)));
    }
    public static Holder.Reference<Enchantment> holder(ResourceKey<Enchantment> key) { return REGISTRY.get(key.location()).orElseThrow(); }
    private Enchantments() {}
}
