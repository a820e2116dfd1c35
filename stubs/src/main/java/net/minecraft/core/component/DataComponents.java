// Stand-in for Minecraft's net.minecraft.core.component.DataComponents: the item data components.
package net.minecraft.core.component;

import net.minecraft.core.*;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Unit;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.*;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.item.equipment.Equippable;
import net.minecraft.world.level.storage.loot.providers.number.ints.ContextIntProviders;

public final class DataComponents {
    public static final DataComponentType<Integer> MAX_STACK_SIZE = type("max_stack_size"), MAX_DAMAGE = type("max_damage"), DAMAGE = type("damage"),
            ENCHANTABLE = type("enchantable");
    public static final DataComponentType<Rarity> RARITY = type("rarity");
    public static final DataComponentType<ItemEnchantments> ENCHANTMENTS = type("enchantments");
    public static final DataComponentType<Boolean> ENCHANTMENT_GLINT_OVERRIDE = type("enchantment_glint_override");
    public static final DataComponentType<HolderSet<Item>> REPAIRABLE = type("repairable");
    public static final DataComponentType<FoodProperties> FOOD = type("food");
    public static final DataComponentType<Consumable> CONSUMABLE = type("consumable");
    public static final DataComponentType<ItemStack> USE_REMAINDER = type("use_remainder");
    public static final DataComponentType<Tool> TOOL = type("tool");
    public static final DataComponentType<ItemAttributeModifiers> ATTRIBUTE_MODIFIERS = type("attribute_modifiers");
    public static final DataComponentType<Weapon> WEAPON = type("weapon");
    public static final DataComponentType<Equippable> EQUIPPABLE = type("equippable");
    public static final DataComponentType<Unit> GLIDER = type("glider");
    public static final DataComponentType<TagKey<DamageType>> DAMAGE_RESISTANT = type("damage_resistant");
    public static final DataComponentType<ResourceKey<JukeboxSong>> JUKEBOX_PLAYABLE = type("jukebox_playable");
    public static final DataComponentType<CustomData> BUCKET_ENTITY_DATA = type("bucket_entity_data");
    /** The entity a spawn egg makes (kept as the type itself). */
    public static final DataComponentType<EntityType<?>> ENTITY_DATA = type("entity_data");
    public static final DataComponentType<Holder<BlockTransformer>> BLOCK_TRANSFORMER = type("block_transformer");
    public static final DataComponentType<ContextIntProviders> COMPOSTABLE = type("compostable");

    /**
     * Each type here is only a named object, with no codec and no registry entry; the real
     * DataComponents registers every type with its codec.
     */
    private static <T> DataComponentType<T> type(String name) { return new DataComponentType<>(name); }
    private DataComponents() {}
}
