// Stand-in for Minecraft's net.minecraft.world.item.enchantment.Enchantments: the keys of the vanilla enchantments,
// and (the stand-in's part) the enchantment data registry holding the few of them the game uses.
package net.minecraft.world.item.enchantment;

import java.util.Set;
import java.util.function.Predicate;

import net.minecraft.core.Holder;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.EnchantmentTags;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.equipment.Equippable;

public final class Enchantments {
    public static final ResourceKey<Enchantment> PROTECTION = key("protection");
    public static final ResourceKey<Enchantment> FEATHER_FALLING = key("feather_falling");
    public static final ResourceKey<Enchantment> THORNS = key("thorns");
    public static final ResourceKey<Enchantment> BINDING_CURSE = key("binding_curse");
    public static final ResourceKey<Enchantment> SHARPNESS = key("sharpness");
    public static final ResourceKey<Enchantment> SMITE = key("smite");
    public static final ResourceKey<Enchantment> BANE_OF_ARTHROPODS = key("bane_of_arthropods");
    public static final ResourceKey<Enchantment> KNOCKBACK = key("knockback");
    public static final ResourceKey<Enchantment> FIRE_ASPECT = key("fire_aspect");
    public static final ResourceKey<Enchantment> LOOTING = key("looting");
    public static final ResourceKey<Enchantment> EFFICIENCY = key("efficiency");
    public static final ResourceKey<Enchantment> SILK_TOUCH = key("silk_touch");
    public static final ResourceKey<Enchantment> UNBREAKING = key("unbreaking");
    public static final ResourceKey<Enchantment> FORTUNE = key("fortune");
    public static final ResourceKey<Enchantment> POWER = key("power");
    public static final ResourceKey<Enchantment> INFINITY = key("infinity");
    public static final ResourceKey<Enchantment> MENDING = key("mending");
    public static final ResourceKey<Enchantment> VANISHING_CURSE = key("vanishing_curse");

    /** The enchantment registry, as the game's data would fill it. */
    public static final MappedRegistry<Enchantment> REGISTRY = bootstrap();

    private static ResourceKey<Enchantment> key(String name) {
        return ResourceKey.create(Registries.ENCHANTMENT, Identifier.withDefaultNamespace(name));
    }

    /** The registered holder of an enchantment. */
    public static Holder.Reference<Enchantment> holder(ResourceKey<Enchantment> key) {
        return REGISTRY.get(key.location()).orElseThrow(() -> new IllegalStateException("Missing enchantment " + key));
    }

    private static MappedRegistry<Enchantment> bootstrap() {
        Predicate<ItemStack> durable = stack -> stack.has(DataComponents.MAX_DAMAGE);
        Predicate<ItemStack> weapon = stack -> stack.has(DataComponents.WEAPON);
        Predicate<ItemStack> mining = stack -> stack.has(DataComponents.TOOL);
        Predicate<ItemStack> bow = stack -> stack.getItem() instanceof BowItem;
        Predicate<ItemStack> armor = stack -> {
            Equippable equippable = stack.get(DataComponents.EQUIPPABLE);
            return equippable != null && switch (equippable.slot()) {
                case HEAD, CHEST, LEGS, FEET -> true;
                default -> false;
            };
        };
        Predicate<ItemStack> feet = stack -> armor.test(stack) && stack.get(DataComponents.EQUIPPABLE).slot() == EquipmentSlot.FEET;
        Predicate<ItemStack> equippable = stack -> stack.has(DataComponents.EQUIPPABLE);
        Set<ResourceKey<Enchantment>> damage = Set.of(SHARPNESS, SMITE, BANE_OF_ARTHROPODS);

        MappedRegistry<Enchantment> registry = new MappedRegistry<>(Registries.ENCHANTMENT);
        register(registry, PROTECTION, armor, 4, Set.of());
        register(registry, FEATHER_FALLING, feet, 4, Set.of());
        register(registry, THORNS, armor, 3, Set.of());
        register(registry, BINDING_CURSE, equippable, 1, Set.of());
        register(registry, SHARPNESS, weapon, 5, damage);
        register(registry, SMITE, weapon, 5, damage);
        register(registry, BANE_OF_ARTHROPODS, weapon, 5, damage);
        register(registry, KNOCKBACK, weapon, 2, Set.of());
        register(registry, FIRE_ASPECT, weapon, 2, Set.of());
        register(registry, LOOTING, weapon, 3, Set.of());
        register(registry, EFFICIENCY, mining, 5, Set.of());
        register(registry, SILK_TOUCH, mining, 1, Set.of(FORTUNE));
        register(registry, UNBREAKING, durable, 3, Set.of());
        register(registry, FORTUNE, mining, 3, Set.of(SILK_TOUCH));
        register(registry, POWER, bow, 5, Set.of());
        register(registry, INFINITY, bow, 1, Set.of(MENDING));
        register(registry, MENDING, durable, 1, Set.of(INFINITY));
        register(registry, VANISHING_CURSE, durable.or(equippable), 1, Set.of());
        holderIn(registry, BINDING_CURSE).tags().add(EnchantmentTags.CURSE);
        holderIn(registry, VANISHING_CURSE).tags().add(EnchantmentTags.CURSE);
        return registry;
    }

    private static void register(MappedRegistry<Enchantment> registry, ResourceKey<Enchantment> key,
                                 Predicate<ItemStack> supported, int maxLevel, Set<ResourceKey<Enchantment>> exclusive) {
        Set<ResourceKey<Enchantment>> others = new java.util.HashSet<>(exclusive);
        others.remove(key);
        registry.register(key, new Enchantment(Component.translatable("enchantment.minecraft." + key.location().getPath()),
                supported, maxLevel, Set.copyOf(others)));
    }

    private static Holder.Reference<Enchantment> holderIn(MappedRegistry<Enchantment> registry, ResourceKey<Enchantment> key) {
        return registry.get(key.location()).orElseThrow();
    }

    private Enchantments() {}
}
