// Stand-in for Minecraft's net.minecraft.core.component.DataComponents: the vanilla item data components.
package net.minecraft.core.component;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Unit;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.component.Consumable;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.DamageResistant;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.JukeboxPlayable;
import net.minecraft.world.item.component.Tool;
import net.minecraft.world.item.component.UseRemainder;
import net.minecraft.world.item.component.Weapon;
import net.minecraft.world.item.enchantment.Enchantable;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.item.enchantment.Repairable;
import net.minecraft.world.item.equipment.Equippable;
import net.minecraft.world.level.storage.loot.providers.number.ints.ContextIntProviders;

public final class DataComponents {
    public static final DataComponentType<Integer> MAX_STACK_SIZE = register("max_stack_size");
    public static final DataComponentType<Integer> MAX_DAMAGE = register("max_damage");
    public static final DataComponentType<Integer> DAMAGE = register("damage");
    public static final DataComponentType<Rarity> RARITY = register("rarity");
    public static final DataComponentType<ItemEnchantments> ENCHANTMENTS = register("enchantments");
    public static final DataComponentType<Boolean> ENCHANTMENT_GLINT_OVERRIDE = register("enchantment_glint_override");
    public static final DataComponentType<Enchantable> ENCHANTABLE = register("enchantable");
    public static final DataComponentType<Repairable> REPAIRABLE = register("repairable");
    public static final DataComponentType<FoodProperties> FOOD = register("food");
    public static final DataComponentType<Consumable> CONSUMABLE = register("consumable");
    public static final DataComponentType<UseRemainder> USE_REMAINDER = register("use_remainder");
    public static final DataComponentType<Tool> TOOL = register("tool");
    public static final DataComponentType<ItemAttributeModifiers> ATTRIBUTE_MODIFIERS = register("attribute_modifiers");
    public static final DataComponentType<Weapon> WEAPON = register("weapon");
    public static final DataComponentType<Equippable> EQUIPPABLE = register("equippable");
    public static final DataComponentType<Unit> GLIDER = register("glider");
    public static final DataComponentType<DamageResistant> DAMAGE_RESISTANT = register("damage_resistant");
    public static final DataComponentType<JukeboxPlayable> JUKEBOX_PLAYABLE = register("jukebox_playable");
    public static final DataComponentType<CustomData> CUSTOM_DATA = register("custom_data");
    public static final DataComponentType<CustomData> BUCKET_ENTITY_DATA = register("bucket_entity_data");
    /** The entity a spawn egg makes (the stand-in keeps the type itself rather than typed entity data). */
    public static final DataComponentType<EntityType<?>> ENTITY_DATA = register("entity_data");
    public static final DataComponentType<Holder<BlockTransformer>> BLOCK_TRANSFORMER = register("block_transformer");
    /** How many levels the item adds to a composter. */
    public static final DataComponentType<ContextIntProviders> COMPOSTABLE = register("compostable");

    private static <T> DataComponentType<T> register(String name) {
        DataComponentType<T> type = new DataComponentType<>(name);
        BuiltInRegistries.DATA_COMPONENT_TYPE.register(Identifier.withDefaultNamespace(name), type);
        return type;
    }

    private DataComponents() {}
}
