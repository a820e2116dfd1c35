/*
 * Declares the mod's items through one Forge deferred register and records the creative-tab order
 * alongside it. Tool and armor materials are built first as plain constants. A static block then
 * wraps each block listed by ModBlocks in a block item, and most item fields after it call the
 * item helper, which registers a lazy supplier and appends the handle to TAB_ORDER. Java runs
 * static initializers in textual order, so block items come first in TAB_ORDER, then helper-made
 * items in field order. Every Item.Properties is built inside a supplier, so the block, entity and
 * registry lookups those suppliers make run only when the register fires, not when the class
 * loads.
 */
package com.renradex.registry;

import com.renradex.RenraDex;
import com.renradex.item.AuroraBowItem;
import com.renradex.item.CharmItem;
import com.renradex.item.CloudPearlItem;
import com.renradex.item.ConvergenceHoeItem;
import com.renradex.item.ConvergenceSwordItem;
import com.renradex.item.DriftCharmItem;
import com.renradex.item.FrostbloomBladeItem;
import com.renradex.item.KaleiditeSwordItem;
import com.renradex.item.KaleidoscopeHeartItem;
import com.renradex.item.PrismiumUpgradeTemplate;
import com.renradex.item.SiftCatalystItem;
import com.renradex.item.SifterScytheItem;
import com.renradex.item.SunskinkTailItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.core.HolderGetter;
import net.minecraft.core.HolderSet;
import net.minecraft.core.component.BlockTransformer;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.Unit;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.DoubleHighBlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.JukeboxSong;
import net.minecraft.world.item.MobBucketItem;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.item.ToolMaterial;
import net.minecraft.world.item.component.Consumables;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.Tool;
import net.minecraft.world.item.component.Weapon;
import net.minecraft.world.item.consume_effects.ApplyStatusEffectsConsumeEffect;
import net.minecraft.world.item.consume_effects.ClearAllStatusEffectsConsumeEffect;
import net.minecraft.world.item.equipment.ArmorMaterial;
import net.minecraft.world.item.equipment.ArmorType;
import net.minecraft.world.item.equipment.EquipmentAsset;
import net.minecraft.world.item.equipment.EquipmentAssets;
import net.minecraft.world.item.equipment.Equippable;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.storage.loot.providers.number.ints.ContextIntProviders;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Every item in the mod, registered in creative-tab order.
 */
public final class ModItems {
    /**
     * A private constructor with no caller inside the class, so the class only serves its static
     * fields and helpers.
     */
    private ModItems() {}

    /**
     * All items in this class, including the untabbed projectile entries near the end, go through
     * this one register. ITEMS.key(name) supplies the id that each Properties receives before its
     * item is constructed.
     */
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "renradex");

    /** Creative-tab order. Entries are appended by the block-item sweep and
     *  every {@link #item} call. */
    public static final List<RegistryObject<? extends Item>> TAB_ORDER = new ArrayList<>();

    // ---------------------------------------------------------------
    // Tool / armor materials
    // ---------------------------------------------------------------

    public static final ToolMaterial SIFTITE_TOOLS = new ToolMaterial(BlockTags.INCORRECT_FOR_IRON_TOOL,
            450, 7.0F, 2.5F, 18, ModTags.Items.SIFTITE_TOOL_MATERIALS);
    /**
     * ToolMaterial arguments, in order: the tag of blocks that yield no drops, durability, mining
     * speed, attack damage bonus, enchantability and the repair tag. The bonus is added to each
     * tool's own damage, e.g. aurorite sword 3.0 + 3.5 = 6.5, plus the player's base 1 gives 7.5
     * damage.
     */
    public static final ToolMaterial AURORITE_TOOLS = new ToolMaterial(BlockTags.INCORRECT_FOR_DIAMOND_TOOL,
            1900, 9.0F, 3.5F, 20, ModTags.Items.AURORITE_TOOL_MATERIALS);

    /** Block transformer applied by paxels, resolved from the data registry. */
    public static final ResourceKey<BlockTransformer> PAXEL_TRANSFORMER =
            ResourceKey.create(Registries.BLOCK_TRANSFORMER, RenraDex.id("paxel"));

    /**
     * Shared by the two sword-based boss weapons. Its repair tag is also passed directly to the
     * aurora bow's repairable, so one ingredient set repairs all three. Frostbloom blade: 3.5 +
     * 4.0 + 1 = 8.5 damage at 4 - 2.4 = 1.6 attacks per second. Scythe: 7.0 + 4.0 + 1 = 12 damage
     * at 1.1.
     */
    public static final ToolMaterial BOSS_WEAPONS = new ToolMaterial(BlockTags.INCORRECT_FOR_DIAMOND_TOOL,
            2200, 9.0F, 4.0F, 22, ModTags.Items.BOSS_WEAPON_REPAIR);
    /**
     * Uses the netherite incorrect-blocks tag, so the drop limit is the one netherite tools have.
     * Durability 2650 becomes 5300 on the paxel, which doubles it.
     */
    public static final ToolMaterial PRISMIUM_TOOLS = new ToolMaterial(BlockTags.INCORRECT_FOR_NETHERITE_TOOL,
            2650, 10.0F, 5.0F, 20, ModTags.Items.PRISMIUM_TOOL_MATERIALS);
    /**
     * Key into the equipment asset root. The armor material below carries it, so every humanoid
     * piece made from SIFTITE_ARMOR points at the same equipment asset.
     */
    public static final ResourceKey<EquipmentAsset> SIFTITE_ASSET =
            ResourceKey.create(EquipmentAssets.ROOT_ID, RenraDex.id("siftite"));
    /**
     * ArmorMaterial arguments, in order: durability multiplier, defense per ArmorType,
     * enchantability, equip sound, toughness, knockback resistance, repair tag and asset key. A
     * piece's durability is the multiplier times the type's base, e.g. chestplate 22 × 16 = 352
     * and boots 22 × 13 = 286. BODY is the entry that horseArmor reads.
     */
    public static final ArmorMaterial SIFTITE_ARMOR = new ArmorMaterial(22,
            Map.of(ArmorType.BOOTS, 2, ArmorType.LEGGINGS, 5, ArmorType.CHESTPLATE, 7,
                    ArmorType.HELMET, 2, ArmorType.BODY, 6),
            16, SoundEvents.ARMOR_EQUIP_DIAMOND, 1.0F, 0.0F,
            ModTags.Items.REPAIRS_SIFTITE_ARMOR, SIFTITE_ASSET);
    /**
     * Asset key for the aurorite pieces, passed to AURORITE_ARMOR below.
     */
    public static final ResourceKey<EquipmentAsset> AURORITE_ASSET =
            ResourceKey.create(EquipmentAssets.ROOT_ID, RenraDex.id("aurorite"));
    /**
     * A full aurorite set gives 3 + 6 + 8 + 3 = 20 defense, 4 × 2.5 = 10 toughness and 4 × 0.05 =
     * 0.2 knockback resistance.
     */
    public static final ArmorMaterial AURORITE_ARMOR = new ArmorMaterial(36,
            Map.of(ArmorType.BOOTS, 3, ArmorType.LEGGINGS, 6, ArmorType.CHESTPLATE, 8,
                    ArmorType.HELMET, 3, ArmorType.BODY, 12),
            18, SoundEvents.ARMOR_EQUIP_NETHERITE, 2.5F, 0.05F,
            ModTags.Items.REPAIRS_AURORITE_ARMOR, AURORITE_ASSET);
    /**
     * Asset key for prismium; PRISMIUM_HORSE_ARMOR uses it too, because it is built from the same
     * material.
     */
    public static final ResourceKey<EquipmentAsset> PRISMIUM_ASSET =
            ResourceKey.create(EquipmentAssets.ROOT_ID, RenraDex.id("prismium"));
    /**
     * BODY 14 is the defense PRISMIUM_HORSE_ARMOR gets. A full humanoid set adds up to 22 defense
     * and 0.6 knockback resistance.
     */
    public static final ArmorMaterial PRISMIUM_ARMOR = new ArmorMaterial(42,
            Map.of(ArmorType.BOOTS, 3, ArmorType.LEGGINGS, 7, ArmorType.CHESTPLATE, 9,
                    ArmorType.HELMET, 3, ArmorType.BODY, 14),
            18, SoundEvents.ARMOR_EQUIP_NETHERITE, 4.0F, 0.15F,
            ModTags.Items.REPAIRS_PRISMIUM_ARMOR, PRISMIUM_ASSET);

    /**
     * Its repair tag is shared with CONVERGENCE_ARMOR and with AURORA_WINGS, so one tag controls
     * repair for the whole tier plus the wings. The 7.0 bonus puts a convergence sword at 3 + 7 +
     * 1 = 11 damage.
     */
    public static final ToolMaterial CONVERGENCE_TOOLS = new ToolMaterial(BlockTags.INCORRECT_FOR_NETHERITE_TOOL,
            4000, 14.0F, 7.0F, 25, ModTags.Items.REPAIRS_CONVERGENCE);
    /**
     * Asset key for convergence armor, passed to CONVERGENCE_ARMOR.
     */
    public static final ResourceKey<EquipmentAsset> CONVERGENCE_ASSET =
            ResourceKey.create(EquipmentAssets.ROOT_ID, RenraDex.id("convergence"));
    /**
     * Durability multiplier 55 gives a chestplate 55 × 16 = 880 and a helmet 55 × 11 = 605.
     */
    public static final ArmorMaterial CONVERGENCE_ARMOR = new ArmorMaterial(55,
            Map.of(ArmorType.BOOTS, 4, ArmorType.LEGGINGS, 8, ArmorType.CHESTPLATE, 10,
                    ArmorType.HELMET, 4, ArmorType.BODY, 16),
            25, SoundEvents.ARMOR_EQUIP_NETHERITE, 5.0F, 0.2F,
            ModTags.Items.REPAIRS_CONVERGENCE, CONVERGENCE_ASSET);
    /**
     * Highest tool tier here. Sword 3 + 10 + 1 = 14 damage; the doubled paxel durability is 12000.
     */
    public static final ToolMaterial KALEIDITE_TOOLS = new ToolMaterial(BlockTags.INCORRECT_FOR_NETHERITE_TOOL,
            6000, 18.0F, 10.0F, 30, ModTags.Items.REPAIRS_KALEIDITE);
    /**
     * Asset key for kaleidite armor, passed to KALEIDITE_ARMOR.
     */
    public static final ResourceKey<EquipmentAsset> KALEIDITE_ASSET =
            ResourceKey.create(EquipmentAssets.ROOT_ID, RenraDex.id("kaleidite"));
    /**
     * Knockback resistance of 0.3 per piece sums to 1.2 over the four humanoid pieces. The set
     * adds up to 30 defense and 28 toughness.
     */
    public static final ArmorMaterial KALEIDITE_ARMOR = new ArmorMaterial(70,
            Map.of(ArmorType.BOOTS, 5, ArmorType.LEGGINGS, 9, ArmorType.CHESTPLATE, 11,
                    ArmorType.HELMET, 5, ArmorType.BODY, 18),
            30, SoundEvents.ARMOR_EQUIP_NETHERITE, 7.0F, 0.3F,
            ModTags.Items.REPAIRS_KALEIDITE, KALEIDITE_ASSET);

    // ---------------------------------------------------------------
    // Block items (registered first so they lead the creative tab)
    // ---------------------------------------------------------------

    static {
        // The static block sits after the material constants and before the first item() field,
        // which is what puts these block items at the head of TAB_ORDER. block.get() is called
        // inside the supplier, so the block is resolved only when the item is built.
        for (RegistryObject<? extends Block> block : ModBlocks.SIMPLE_ITEM_BLOCKS) {
            // The item reuses the block's registry path, so item and block share a name; the
            // namespace comes from ITEMS.
            String name = block.getId().getPath();
            // useBlockDescriptionPrefix names the item with the block's translation key instead of
            // an item key. setId runs before the BlockItem constructor, matching what item() does
            // for other entries.
            TAB_ORDER.add(ITEMS.register(name,
                    () -> new BlockItem(block.get(),
                            new Item.Properties().setId(ITEMS.key(name)).useBlockDescriptionPrefix())));
        }
        // Same pattern as the loop above for double-height blocks, wrapped in DoubleHighBlockItem,
        // which places both halves. This loop runs second, so all simple block items come before
        // these in the tab.
        for (RegistryObject<? extends Block> block : ModBlocks.DOUBLE_ITEM_BLOCKS) {
            String name = block.getId().getPath();
            TAB_ORDER.add(ITEMS.register(name,
                    () -> new DoubleHighBlockItem(block.get(),
                            new Item.Properties().setId(ITEMS.key(name)).useBlockDescriptionPrefix())));
        }
    }

    // ---------------------------------------------------------------
    // Materials
    // ---------------------------------------------------------------

    public static final RegistryObject<Item> SIFTITE_SHARD = item("siftite_shard", Item::new, Item.Properties::new);
    /**
     * Item.Properties::new works as the supplier because a fresh, unconfigured Properties is all a
     * plain item needs; item() adds the id.
     */
    public static final RegistryObject<Item> RAW_AURORITE = item("raw_aurorite", Item::new, Item.Properties::new);
    /**
     * Rarity only changes the name color shown; the item behaves like a plain Item.
     */
    public static final RegistryObject<Item> AURORITE_INGOT = item("aurorite_ingot", Item::new, () ->
            new Item.Properties().rarity(Rarity.UNCOMMON));

    // --- mob-drop materials ---------------------------------------

    public static final RegistryObject<Item> JELLY_GLOB = item("jelly_glob", Item::new, Item.Properties::new);
    /**
     * Mob-drop materials built with default Properties; which mob drops which is decided outside
     * this class.
     */
    public static final RegistryObject<Item> GLIMMER_DUST = item("glimmer_dust", Item::new, Item.Properties::new);
    public static final RegistryObject<Item> DRIFT_MEMBRANE = item("drift_membrane", Item::new, Item.Properties::new);
    public static final RegistryObject<Item> STALKER_HIDE = item("stalker_hide", Item::new, Item.Properties::new);
    /**
     * Same as the plain drops but with uncommon rarity, like WRAITH_VEIL further down.
     */
    public static final RegistryObject<Item> HOLLOW_ESSENCE = item("hollow_essence", Item::new, () ->
            new Item.Properties().rarity(Rarity.UNCOMMON));
    public static final RegistryObject<Item> RUST_SPORE = item("rust_spore", Item::new, Item.Properties::new);
    public static final RegistryObject<Item> SHARDBACK_CARAPACE = item("shardback_carapace", Item::new, Item.Properties::new);
    public static final RegistryObject<Item> SANDMAW_FANG = item("sandmaw_fang", Item::new, Item.Properties::new);
    public static final RegistryObject<Item> MANTIS_BLADE = item("mantis_blade", Item::new, Item.Properties::new);
    public static final RegistryObject<Item> MIRE_GLOB = item("mire_glob", Item::new, Item.Properties::new);
    public static final RegistryObject<Item> WRAITH_VEIL = item("wraith_veil", Item::new, () ->
            new Item.Properties().rarity(Rarity.UNCOMMON));
    public static final RegistryObject<Item> DUSKHOUND_PELT = item("duskhound_pelt", Item::new, Item.Properties::new);
    public static final RegistryObject<Item> GLOOM_GLAND = item("gloom_gland", Item::new, Item.Properties::new);

    // --- passive charms -------------------------------------------

    public static final RegistryObject<Item> SANDSTRIDE_CHARM = item("sandstride_charm",
            p -> new CharmItem(MobEffects.SPEED, 0, p),
            () -> new Item.Properties().stacksTo(1).rarity(Rarity.RARE));
    /**
     * CharmItem receives an effect, an int and the properties. This charm passes 1 where the other
     * three charms pass 0. Charms are capped at one per stack.
     */
    public static final RegistryObject<Item> MANTIS_CHARM = item("mantis_charm",
            p -> new CharmItem(MobEffects.JUMP_BOOST, 1, p),
            () -> new Item.Properties().stacksTo(1).rarity(Rarity.RARE));
    /**
     * Same charm shape as the others with water breathing; the int argument is 0.
     */
    public static final RegistryObject<Item> BOG_CHARM = item("bog_charm",
            p -> new CharmItem(MobEffects.WATER_BREATHING, 0, p),
            () -> new Item.Properties().stacksTo(1).rarity(Rarity.RARE));
    /**
     * Same charm shape with resistance; the int argument is 0.
     */
    public static final RegistryObject<Item> RIME_CHARM = item("rime_charm",
            p -> new CharmItem(MobEffects.RESISTANCE, 0, p),
            () -> new Item.Properties().stacksTo(1).rarity(Rarity.RARE));

    // --- boss relics / trophies -----------------------------------

    public static final RegistryObject<Item> WYRM_SCALE = item("wyrm_scale", Item::new, () ->
            new Item.Properties().rarity(Rarity.RARE).fireResistant());
    /**
     * fireResistant keeps the dropped item from burning in fire or lava; combined with stacksTo(1)
     * this matches the other boss trophies.
     */
    public static final RegistryObject<Item> SENTINEL_CORE = item("sentinel_core", Item::new, () ->
            new Item.Properties().rarity(Rarity.EPIC).stacksTo(1).fireResistant());
    /**
     * Same epic, single-stack, fire-resistant setup as SENTINEL_CORE.
     */
    public static final RegistryObject<Item> AURORA_HEART = item("aurora_heart", Item::new, () ->
            new Item.Properties().rarity(Rarity.EPIC).stacksTo(1).fireResistant());
    /**
     * Same trophy setup again; only the id differs.
     */
    public static final RegistryObject<Item> HEART_OF_THE_SIFT = item("heart_of_the_sift", Item::new, () ->
            new Item.Properties().rarity(Rarity.EPIC).stacksTo(1).fireResistant());

    // ---------------------------------------------------------------
    // Food
    // ---------------------------------------------------------------

    public static final RegistryObject<Item> FRONDBERRIES = item("frondberries",
            p -> new BlockItem(ModBlocks.FRONDBERRY_BUSH.get(), p),
            () -> new Item.Properties().food(new FoodProperties.Builder()
                    .nutrition(2).saturationModifier(0.2F).build()));
    /**
     * Built inline rather than with food(), with the same result: 8 nutrition and 8 × 0.4 × 2 =
     * 6.4 saturation.
     */
    public static final RegistryObject<Item> FRONDBERRY_PIE = item("frondberry_pie", Item::new, () ->
            new Item.Properties().food(new FoodProperties.Builder()
                    .nutrition(8).saturationModifier(0.4F).build()));
    /**
     * This food() overload takes an explicit consumable, replacing the default one so the listed
     * effects apply on eating. alwaysEdible allows eating at full hunger. Effects run 1200 ticks
     * (60 s) of night vision and 400 ticks (20 s) of slow falling, both amplifier 0, i.e. level I.
     */
    public static final RegistryObject<Item> GLIMMER_JELLY = item("glimmer_jelly", Item::new, () ->
            new Item.Properties().food(new FoodProperties.Builder()
                    .nutrition(6).saturationModifier(0.6F).alwaysEdible().build(),
                    Consumables.defaultFood().onConsume(new ApplyStatusEffectsConsumeEffect(List.of(
                            new MobEffectInstance(MobEffects.NIGHT_VISION, 1200, 0),
                            new MobEffectInstance(MobEffects.SLOW_FALLING, 400, 0)))).build()));

    // --- farmable crops -------------------------------------------
    public static final RegistryObject<Item> LUMENGRAIN_SEEDS = item("lumengrain_seeds",
            p -> new BlockItem(ModBlocks.LUMENGRAIN.get(), p),
            () -> new Item.Properties().useItemDescriptionPrefix()
                    .compostable(ContextIntProviders.COMPOSTABLE_LOW));
    /**
     * Not edible; compostable with the medium chance provider, one step above its seeds.
     */
    public static final RegistryObject<Item> LUMENGRAIN = item("lumengrain", Item::new, () ->
            new Item.Properties().compostable(ContextIntProviders.COMPOSTABLE_MEDIUM));
    /**
     * 6 nutrition and 6 × 0.65 × 2 = 7.8 saturation, plus the highest compost provider used in
     * this section.
     */
    public static final RegistryObject<Item> LUMEN_LOAF = item("lumen_loaf", Item::new, () ->
            new Item.Properties().food(food(6, 0.65F))
                    .compostable(ContextIntProviders.COMPOSTABLE_MEDIUM_HIGH));

    // --- mob meats and drops --------------------------------------
    public static final RegistryObject<Item> RAW_GLIMMERHORN_RIB = item("raw_glimmerhorn_rib", Item::new, () -> new Item.Properties().food(food(3, 0.3F)));
    /**
     * Cooking raises saturation from 3 × 0.3 × 2 = 1.8 on the raw rib to 8 × 0.8 × 2 = 12.8.
     */
    public static final RegistryObject<Item> COOKED_GLIMMERHORN_RIB = item("cooked_glimmerhorn_rib", Item::new, () -> new Item.Properties().food(food(8, 0.8F)));

    /**
     * 2 nutrition, 1.2 saturation raw.
     */
    public static final RegistryObject<Item> RAW_PUFFWOOL_MUTTON = item("raw_puffwool_mutton", Item::new, () -> new Item.Properties().food(food(2, 0.3F)));
    /**
     * 6 nutrition and 9.6 saturation when cooked.
     */
    public static final RegistryObject<Item> COOKED_PUFFWOOL_MUTTON = item("cooked_puffwool_mutton", Item::new, () -> new Item.Properties().food(food(6, 0.8F)));

    /**
     * Same raw values as the puffwool mutton: 2 nutrition, 1.2 saturation.
     */
    public static final RegistryObject<Item> RAW_SHARDHEN = item("raw_shardhen", Item::new, () -> new Item.Properties().food(food(2, 0.3F)));
    /**
     * 6 nutrition and 7.2 saturation, lower than the other cooked meats because of the 0.6
     * modifier.
     */
    public static final RegistryObject<Item> COOKED_SHARDHEN = item("cooked_shardhen", Item::new, () -> new Item.Properties().food(food(6, 0.6F)));

    /**
     * Same raw values as the glimmerhorn rib.
     */
    public static final RegistryObject<Item> RAW_SNUFFLECAP_CHOP = item("raw_snufflecap_chop", Item::new, () -> new Item.Properties().food(food(3, 0.3F)));
    /**
     * Same cooked values as the glimmerhorn rib: 8 nutrition, 12.8 saturation.
     */
    public static final RegistryObject<Item> COOKED_SNUFFLECAP_CHOP = item("cooked_snufflecap_chop", Item::new, () -> new Item.Properties().food(food(8, 0.8F)));

    /**
     * Plain item stacking to 16. It has no use behaviour of its own because it uses the base Item
     * class.
     */
    public static final RegistryObject<Item> SHARDHEN_EGG = item("shardhen_egg", Item::new, () -> new Item.Properties().stacksTo(16));
    /**
     * Plain material drop with default Properties.
     */
    public static final RegistryObject<Item> SHARDHEN_FEATHER = item("shardhen_feather", Item::new, Item.Properties::new);
    /**
     * Plain material drop with default Properties.
     */
    public static final RegistryObject<Item> GLIMMERHORN_HIDE = item("glimmerhorn_hide", Item::new, Item.Properties::new);

    // Drinking clears all effects, then grants night vision.
    public static final RegistryObject<Item> GLIMMER_MILK_BUCKET = item("glimmer_milk_bucket", Item::new, () ->
            new Item.Properties().craftRemainder(Items.BUCKET).usingConvertsTo(Items.BUCKET).stacksTo(1)
                    .component(DataComponents.CONSUMABLE, Consumables.defaultDrink()
                            .onConsume(ClearAllStatusEffectsConsumeEffect.INSTANCE)
                            .onConsume(new ApplyStatusEffectsConsumeEffect(
                                    new MobEffectInstance(MobEffects.NIGHT_VISION, 600, 0)))
                            .build()));

    /**
     * A block item that is also food. useItemDescriptionPrefix names it from its own item key
     * rather than from the planted block's key, and it gives 3 nutrition and 3.6 saturation.
     */
    public static final RegistryObject<Item> GLOWROOT = item("glowroot",
            p -> new BlockItem(ModBlocks.GLOWROOT.get(), p),
            () -> new Item.Properties().useItemDescriptionPrefix()
                    .food(food(3, 0.6F))
                    .compostable(ContextIntProviders.COMPOSTABLE_MEDIUM));
    /**
     * 6 nutrition and 7.2 saturation, with a higher compost provider than the raw root.
     */
    public static final RegistryObject<Item> BAKED_GLOWROOT = item("baked_glowroot", Item::new, () -> new Item.Properties().food(food(6, 0.6F)).compostable(ContextIntProviders.COMPOSTABLE_MEDIUM_HIGH));
    /**
     * The seeds place the stem block, not a fruit block. Like the other seeds, they take their
     * name from the item key.
     */
    public static final RegistryObject<Item> PRISMELON_SEEDS = item("prismelon_seeds", p -> new BlockItem(ModBlocks.PRISMELON_STEM.get(), p),
            () -> new Item.Properties().useItemDescriptionPrefix().compostable(ContextIntProviders.COMPOSTABLE_LOW));
    /**
     * 3 nutrition and 2.4 saturation.
     */
    public static final RegistryObject<Item> PRISMELON_SLICE = item("prismelon_slice", Item::new, () -> new Item.Properties().food(food(3, 0.4F)).compostable(ContextIntProviders.COMPOSTABLE_LOW_MEDIUM));
    /**
     * Places the starcane block, and the item uses its own translation key.
     */
    public static final RegistryObject<Item> STARCANE = item("starcane", p -> new BlockItem(ModBlocks.STARCANE.get(), p),
            () -> new Item.Properties().useItemDescriptionPrefix().compostable(ContextIntProviders.COMPOSTABLE_LOW_MEDIUM));

    /**
     * Lowest saturation here: 2 × 0.1 × 2 = 0.4.
     */
    public static final RegistryObject<Item> RAW_PRISMFIN = item("raw_prismfin", Item::new, () -> new Item.Properties().food(food(2, 0.1F)));
    /**
     * 6 nutrition and 8.4 saturation.
     */
    public static final RegistryObject<Item> COOKED_PRISMFIN = item("cooked_prismfin", Item::new, () -> new Item.Properties().food(food(6, 0.7F)));
    /**
     * The entity and fluid are passed as RegistryObjects and the sound as a lambda, so they are
     * read only when the bucket is used. BUCKET_ENTITY_DATA starts as CustomData.EMPTY and holds
     * data for the captured fish.
     */
    public static final RegistryObject<Item> PRISMFIN_BUCKET = item("prismfin_bucket",
            p -> new MobBucketItem(ModEntities.PRISMFIN, ModFluids.SHIMMERWATER, () -> SoundEvents.BUCKET_EMPTY_FISH, p),
            () -> new Item.Properties().stacksTo(1).component(DataComponents.BUCKET_ENTITY_DATA, CustomData.EMPTY));

    /**
     * Behaviour lives in SunskinkTailItem; the properties are defaults.
     */
    public static final RegistryObject<Item> SUNSKINK_TAIL = item("sunskink_tail", SunskinkTailItem::new, Item.Properties::new);
    /**
     * Behaviour lives in CloudPearlItem; the stack size is capped at 16.
     */
    public static final RegistryObject<Item> CLOUD_PEARL = item("cloud_pearl", CloudPearlItem::new, () ->
            new Item.Properties().stacksTo(16).rarity(Rarity.UNCOMMON));

    // --- shimmerwater ---------------------------------------------
    public static final RegistryObject<Item> SHIMMERWATER_BUCKET = item("shimmerwater_bucket", p -> new BucketItem(ModFluids.SHIMMERWATER, p),
            () -> new Item.Properties().craftRemainder(Items.BUCKET).stacksTo(1));

    // --- prismagma ------------------------------------------------
    public static final RegistryObject<Item> PRISMAGMA_BUCKET = item("prismagma_bucket", p -> new BucketItem(ModFluids.PRISMAGMA, p),
            () -> new Item.Properties().craftRemainder(Items.BUCKET).stacksTo(1));

    // --- relic passives -------------------------------------------
    public static final RegistryObject<Item> SIFT_CATALYST = item("sift_catalyst", SiftCatalystItem::new,
            () -> new Item.Properties().stacksTo(16).rarity(Rarity.UNCOMMON));
    /**
     * Behaviour lives in DriftCharmItem. It is single-stack like the passive charms but only
     * uncommon.
     */
    public static final RegistryObject<Item> DRIFT_CHARM = item("drift_charm", DriftCharmItem::new, () ->
            new Item.Properties().stacksTo(1).rarity(Rarity.UNCOMMON));

    // ---------------------------------------------------------------
    // Tools and armor — siftite, aurorite
    // ---------------------------------------------------------------

    public static final RegistryObject<Item> SIFTITE_SWORD = item("siftite_sword", Item::new, () -> new Item.Properties().sword(SIFTITE_TOOLS, 3.0F, -2.4F));
    /**
     * 1.0 + 2.5 + 1 = 4.5 damage at 4 - 2.8 = 1.2 attacks per second.
     */
    public static final RegistryObject<Item> SIFTITE_PICKAXE = item("siftite_pickaxe", Item::new, () -> new Item.Properties().pickaxe(SIFTITE_TOOLS, 1.0F, -2.8F));
    /**
     * 6 + 2.5 + 1 = 9.5 damage at 0.9 attacks per second. That is slower than the -3.0 the
     * higher-tier axes use.
     */
    public static final RegistryObject<Item> SIFTITE_AXE = item("siftite_axe", Item::new, () -> new Item.Properties().axe(SIFTITE_TOOLS, 6.0F, -3.1F));
    /**
     * 1.5 + 2.5 + 1 = 5 damage at 1.0 attacks per second.
     */
    public static final RegistryObject<Item> SIFTITE_SHOVEL = item("siftite_shovel", Item::new, () -> new Item.Properties().shovel(SIFTITE_TOOLS, 1.5F, -3.0F));
    /**
     * The hoe's negative damage nearly cancels the bonus: -2 + 2.5 + 1 = 1.5 damage at 3.5 attacks
     * per second.
     */
    public static final RegistryObject<Item> SIFTITE_HOE = item("siftite_hoe", Item::new, () -> new Item.Properties().hoe(SIFTITE_TOOLS, -2.0F, -0.5F));
    /**
     * Built by paxel(), which sets its own tool rules and doubles durability to 900.
     */
    public static final RegistryObject<Item> SIFTITE_PAXEL = item("siftite_paxel", Item::new, () -> paxel(SIFTITE_TOOLS));
    /**
     * Defense 2 and durability 22 × 11 = 242 from SIFTITE_ARMOR; the slot comes from ArmorType.
     */
    public static final RegistryObject<Item> SIFTITE_HELMET = item("siftite_helmet", Item::new, () -> new Item.Properties().humanoidArmor(SIFTITE_ARMOR, ArmorType.HELMET));
    /**
     * Defense 7, durability 352.
     */
    public static final RegistryObject<Item> SIFTITE_CHESTPLATE = item("siftite_chestplate", Item::new, () -> new Item.Properties().humanoidArmor(SIFTITE_ARMOR, ArmorType.CHESTPLATE));
    /**
     * Defense 5, durability 22 × 15 = 330.
     */
    public static final RegistryObject<Item> SIFTITE_LEGGINGS = item("siftite_leggings", Item::new, () -> new Item.Properties().humanoidArmor(SIFTITE_ARMOR, ArmorType.LEGGINGS));
    /**
     * Defense 2, durability 286.
     */
    public static final RegistryObject<Item> SIFTITE_BOOTS = item("siftite_boots", Item::new, () -> new Item.Properties().humanoidArmor(SIFTITE_ARMOR, ArmorType.BOOTS));

    /**
     * 3 + 3.5 + 1 = 7.5 damage at 1.6 attacks per second.
     */
    public static final RegistryObject<Item> AURORITE_SWORD = item("aurorite_sword", Item::new, () -> new Item.Properties().sword(AURORITE_TOOLS, 3.0F, -2.4F));
    /**
     * 1 + 3.5 + 1 = 5.5 damage at 1.2 attacks per second.
     */
    public static final RegistryObject<Item> AURORITE_PICKAXE = item("aurorite_pickaxe", Item::new, () -> new Item.Properties().pickaxe(AURORITE_TOOLS, 1.0F, -2.8F));
    /**
     * 5 + 3.5 + 1 = 9.5 damage at 1.0 attacks per second.
     */
    public static final RegistryObject<Item> AURORITE_AXE = item("aurorite_axe", Item::new, () -> new Item.Properties().axe(AURORITE_TOOLS, 5.0F, -3.0F));
    /**
     * 1.5 + 3.5 + 1 = 6 damage at 1.0 attacks per second.
     */
    public static final RegistryObject<Item> AURORITE_SHOVEL = item("aurorite_shovel", Item::new, () -> new Item.Properties().shovel(AURORITE_TOOLS, 1.5F, -3.0F));
    /**
     * -3 + 3.5 + 1 = 1.5 damage at the full base speed of 4.0.
     */
    public static final RegistryObject<Item> AURORITE_HOE = item("aurorite_hoe", Item::new, () -> new Item.Properties().hoe(AURORITE_TOOLS, -3.0F, 0.0F));
    /**
     * Durability doubles to 3800 through paxel().
     */
    public static final RegistryObject<Item> AURORITE_PAXEL = item("aurorite_paxel", Item::new, () -> paxel(AURORITE_TOOLS));
    /**
     * Helmet durability 36 × 11 = 396, defense 3.
     */
    public static final RegistryObject<Item> AURORITE_HELMET = item("aurorite_helmet", Item::new, () -> new Item.Properties().humanoidArmor(AURORITE_ARMOR, ArmorType.HELMET));
    /**
     * Chestplate durability 36 × 16 = 576, defense 8.
     */
    public static final RegistryObject<Item> AURORITE_CHESTPLATE = item("aurorite_chestplate", Item::new, () -> new Item.Properties().humanoidArmor(AURORITE_ARMOR, ArmorType.CHESTPLATE));
    /**
     * Leggings durability 36 × 15 = 540, defense 6.
     */
    public static final RegistryObject<Item> AURORITE_LEGGINGS = item("aurorite_leggings", Item::new, () -> new Item.Properties().humanoidArmor(AURORITE_ARMOR, ArmorType.LEGGINGS));
    /**
     * Boots durability 36 × 13 = 468, defense 3.
     */
    public static final RegistryObject<Item> AURORITE_BOOTS = item("aurorite_boots", Item::new, () -> new Item.Properties().humanoidArmor(AURORITE_ARMOR, ArmorType.BOOTS));

    // ---------------------------------------------------------------
    // Prismium
    // ---------------------------------------------------------------

    public static final RegistryObject<Item> PRISM_FRAGMENT = item("prism_fragment", Item::new, () ->
            new Item.Properties().fireResistant().rarity(Rarity.UNCOMMON));
    /**
     * Rarer than the fragment; both survive fire.
     */
    public static final RegistryObject<Item> PRISMIUM_INGOT = item("prismium_ingot", Item::new, () ->
            new Item.Properties().fireResistant().rarity(Rarity.RARE));
    /**
     * PrismiumUpgradeTemplate::create is used as the factory, so it receives the id-stamped
     * properties like any other item.
     */
    public static final RegistryObject<Item> PRISMIUM_UPGRADE_SMITHING_TEMPLATE = item(
            "prismium_upgrade_smithing_template", PrismiumUpgradeTemplate::create, () ->
                    new Item.Properties().rarity(Rarity.RARE));

    /**
     * fireResistant is chained after sword(), so the weapon setup and fire resistance sit on the
     * same Properties.
     */
    public static final RegistryObject<Item> PRISMIUM_SWORD = item("prismium_sword", Item::new,
            () -> new Item.Properties().sword(PRISMIUM_TOOLS, 3.0F, -2.4F).fireResistant());
    /**
     * 1 + 5 + 1 = 7 damage at 1.2 attacks per second.
     */
    public static final RegistryObject<Item> PRISMIUM_PICKAXE = item("prismium_pickaxe", Item::new,
            () -> new Item.Properties().pickaxe(PRISMIUM_TOOLS, 1.0F, -2.8F).fireResistant());
    /**
     * 5 + 5 + 1 = 11 damage at 1.0 attacks per second.
     */
    public static final RegistryObject<Item> PRISMIUM_AXE = item("prismium_axe", Item::new,
            () -> new Item.Properties().axe(PRISMIUM_TOOLS, 5.0F, -3.0F).fireResistant());
    /**
     * 1.5 + 5 + 1 = 7.5 damage at 1.0 attacks per second.
     */
    public static final RegistryObject<Item> PRISMIUM_SHOVEL = item("prismium_shovel", Item::new,
            () -> new Item.Properties().shovel(PRISMIUM_TOOLS, 1.5F, -3.0F).fireResistant());
    /**
     * The -5 offset cancels the material's 5.0 bonus, leaving the base 1 damage at speed 4.0.
     */
    public static final RegistryObject<Item> PRISMIUM_HOE = item("prismium_hoe", Item::new,
            () -> new Item.Properties().hoe(PRISMIUM_TOOLS, -5.0F, 0.0F).fireResistant());
    /**
     * paxel() returns fresh Properties, so fire resistance is chained on afterwards. Durability is
     * 5300.
     */
    public static final RegistryObject<Item> PRISMIUM_PAXEL = item("prismium_paxel", Item::new,
            () -> paxel(PRISMIUM_TOOLS).fireResistant());
    /**
     * Spear setup from the material plus a fixed set of tuning values; fireResistant is chained
     * last as on the other prismium gear.
     */
    public static final RegistryObject<Item> PRISMIUM_SPEAR = item("prismium_spear", Item::new,
            () -> new Item.Properties()
                    .spear(PRISMIUM_TOOLS, 1.1F, 1.3F, 0.4F, 2.75F, 9.0F, 6.0F, 5.1F, 9.25F, 4.6F)
                    .fireResistant());
    /**
     * Defense 3; prismium armor is fire resistant as well.
     */
    public static final RegistryObject<Item> PRISMIUM_HELMET = item("prismium_helmet", Item::new,
            () -> new Item.Properties().humanoidArmor(PRISMIUM_ARMOR, ArmorType.HELMET).fireResistant());
    /**
     * Defense 9.
     */
    public static final RegistryObject<Item> PRISMIUM_CHESTPLATE = item("prismium_chestplate", Item::new,
            () -> new Item.Properties().humanoidArmor(PRISMIUM_ARMOR, ArmorType.CHESTPLATE).fireResistant());
    /**
     * Defense 7.
     */
    public static final RegistryObject<Item> PRISMIUM_LEGGINGS = item("prismium_leggings", Item::new,
            () -> new Item.Properties().humanoidArmor(PRISMIUM_ARMOR, ArmorType.LEGGINGS).fireResistant());
    /**
     * Defense 3.
     */
    public static final RegistryObject<Item> PRISMIUM_BOOTS = item("prismium_boots", Item::new,
            () -> new Item.Properties().humanoidArmor(PRISMIUM_ARMOR, ArmorType.BOOTS).fireResistant());
    /**
     * horseArmor reads the material's BODY defense of 14 and the shared prismium asset.
     */
    public static final RegistryObject<Item> PRISMIUM_HORSE_ARMOR = item("prismium_horse_armor", Item::new,
            () -> new Item.Properties().horseArmor(PRISMIUM_ARMOR).fireResistant());

    // ---------------------------------------------------------------
    // Boss weapons
    // ---------------------------------------------------------------

    public static final RegistryObject<Item> FROSTBLOOM_BLADE = item("frostbloom_blade",
            FrostbloomBladeItem::new, () -> new Item.Properties()
                    .sword(BOSS_WEAPONS, 3.5F, -2.4F).rarity(Rarity.EPIC));
    /**
     * durability(900) makes the bow damageable, enchantable(1) sets its enchantability, and
     * repairable points at the boss weapon repair tag. Firing behaviour lives in AuroraBowItem.
     */
    public static final RegistryObject<Item> AURORA_BOW = item("aurora_bow",
            AuroraBowItem::new, () -> new Item.Properties().durability(900).enchantable(1)
                    .repairable(ModTags.Items.BOSS_WEAPON_REPAIR).rarity(Rarity.EPIC));
    /**
     * 7 + 4 + 1 = 12 damage at 4 - 2.9 = 1.1 attacks per second. Unlike the blade, it is also fire
     * resistant.
     */
    public static final RegistryObject<Item> SIFTER_SCYTHE = item("sifter_scythe",
            SifterScytheItem::new, () -> new Item.Properties().sword(BOSS_WEAPONS, 7.0F, -2.9F).rarity(Rarity.EPIC).fireResistant());

    // Shared base for the convergence and kaleidite tiers: fire resistant, epic, always glinting.
    private static Item.Properties convergence() {
        // Each call builds a new Properties, so later tool or armor calls on one item never change
        // another's.
        return new Item.Properties().fireResistant().rarity(Rarity.EPIC)
                .component(DataComponents.ENCHANTMENT_GLINT_OVERRIDE, true);
    }

    /**
     * Custom behaviour lives in ConvergenceSwordItem; the stats are 11 damage at 1.6 attacks per
     * second.
     */
    public static final RegistryObject<Item> CONVERGENCE_SWORD = item("convergence_sword",
            ConvergenceSwordItem::new, () -> convergence().sword(CONVERGENCE_TOOLS, 3.0F, -2.4F));
    /**
     * 1 + 7 + 1 = 9 damage at 1.2 attacks per second.
     */
    public static final RegistryObject<Item> CONVERGENCE_PICKAXE = item("convergence_pickaxe",
            Item::new, () -> convergence().pickaxe(CONVERGENCE_TOOLS, 1.0F, -2.8F));
    /**
     * 5 + 7 + 1 = 13 damage at 1.0 attacks per second.
     */
    public static final RegistryObject<Item> CONVERGENCE_AXE = item("convergence_axe",
            Item::new, () -> convergence().axe(CONVERGENCE_TOOLS, 5.0F, -3.0F));
    /**
     * 1.5 + 7 + 1 = 9.5 damage at 1.0 attacks per second.
     */
    public static final RegistryObject<Item> CONVERGENCE_SHOVEL = item("convergence_shovel",
            Item::new, () -> convergence().shovel(CONVERGENCE_TOOLS, 1.5F, -3.0F));
    /**
     * -7 cancels the 7.0 bonus, leaving 1 damage at 4.0 attacks per second. The one-argument
     * constructor is used here, while KALEIDITE_HOE uses the two-argument one.
     */
    public static final RegistryObject<Item> CONVERGENCE_HOE = item("convergence_hoe",
            ConvergenceHoeItem::new, () -> convergence().hoe(CONVERGENCE_TOOLS, -7.0F, 0.0F));
    /**
     * paxel() starts from its own Properties instead of convergence(), so fire resistance, rarity
     * and glint are repeated by hand. Durability is 8000.
     */
    public static final RegistryObject<Item> CONVERGENCE_PAXEL = item("convergence_paxel",
            Item::new, () -> paxel(CONVERGENCE_TOOLS).fireResistant().rarity(Rarity.EPIC)
                    .component(DataComponents.ENCHANTMENT_GLINT_OVERRIDE, true));
    /**
     * Durability 605, defense 4.
     */
    public static final RegistryObject<Item> CONVERGENCE_HELMET = item("convergence_helmet",
            Item::new, () -> convergence().humanoidArmor(CONVERGENCE_ARMOR, ArmorType.HELMET));
    /**
     * Durability 880, defense 10.
     */
    public static final RegistryObject<Item> CONVERGENCE_CHESTPLATE = item("convergence_chestplate",
            Item::new, () -> convergence().humanoidArmor(CONVERGENCE_ARMOR, ArmorType.CHESTPLATE));
    /**
     * Durability 55 × 15 = 825, defense 8.
     */
    public static final RegistryObject<Item> CONVERGENCE_LEGGINGS = item("convergence_leggings",
            Item::new, () -> convergence().humanoidArmor(CONVERGENCE_ARMOR, ArmorType.LEGGINGS));
    /**
     * Durability 55 × 13 = 715, defense 4.
     */
    public static final RegistryObject<Item> CONVERGENCE_BOOTS = item("convergence_boots",
            Item::new, () -> convergence().humanoidArmor(CONVERGENCE_ARMOR, ArmorType.BOOTS));

    /**
     * Plain item with the same rarity, fire resistance and glint as the convergence tier, limited
     * to one per stack.
     */
    public static final RegistryObject<Item> KALEIDOSCOPE = item("kaleidoscope", Item::new,
            () -> new Item.Properties().stacksTo(1).rarity(Rarity.EPIC).fireResistant()
                    .component(DataComponents.ENCHANTMENT_GLINT_OVERRIDE, true));
    /**
     * Behaviour lives in KaleidoscopeHeartItem; the stack size is capped at 16.
     */
    public static final RegistryObject<Item> KALEIDOSCOPE_HEART = item("kaleidoscope_heart", KaleidoscopeHeartItem::new, () ->
            new Item.Properties().stacksTo(16).rarity(Rarity.EPIC).fireResistant());

    // Elytra-style glider worn in the chest slot.
    public static final ResourceKey<EquipmentAsset> AURORA_WINGS_ASSET =
            ResourceKey.create(EquipmentAssets.ROOT_ID, RenraDex.id("aurora_wings"));
    /**
     * The GLIDER component enables gliding and EQUIPPABLE puts the item in the chest slot with its
     * own asset. setDamageOnHurt(false) keeps hits on the wearer from costing durability, so the
     * 1600 durability is spent only by other wear. It shares the convergence repair tag.
     */
    public static final RegistryObject<Item> AURORA_WINGS = item("aurora_wings", Item::new, () ->
            new Item.Properties().durability(1600).rarity(Rarity.EPIC).fireResistant()
                    .component(DataComponents.GLIDER, Unit.INSTANCE)
                    .component(DataComponents.EQUIPPABLE, Equippable.builder(EquipmentSlot.CHEST)
                            .setEquipSound(SoundEvents.ARMOR_EQUIP_ELYTRA).setAsset(AURORA_WINGS_ASSET)
                            .setDamageOnHurt(false).build())
                    .repairable(ModTags.Items.REPAIRS_CONVERGENCE));
    /**
     * The song is looked up in the jukebox song registry by this key, so its entry must exist in
     * data for the disc to play.
     */
    public static final ResourceKey<JukeboxSong> KALEIDARCH_SONG =
            ResourceKey.create(Registries.JUKEBOX_SONG, RenraDex.id("kaleidarch"));
    /**
     * jukeboxPlayable stores only the key; the disc is single-stack and epic.
     */
    public static final RegistryObject<Item> MUSIC_DISC_KALEIDARCH = item("music_disc_kaleidarch", Item::new, () ->
            new Item.Properties().stacksTo(1).rarity(Rarity.EPIC).jukeboxPlayable(KALEIDARCH_SONG));

    /**
     * Crafting crystal with the same fire resistance, rarity and glint as the tier's gear.
     */
    public static final RegistryObject<Item> KALEIDITE_CRYSTAL = item("kaleidite_crystal", Item::new, () ->
            new Item.Properties().fireResistant().rarity(Rarity.EPIC)
                    .component(DataComponents.ENCHANTMENT_GLINT_OVERRIDE, true));
    /**
     * PrismiumUpgradeTemplate.of returns a function, which is applied to the id-stamped properties
     * here instead of being passed as a method reference.
     */
    public static final RegistryObject<Item> KALEIDITE_UPGRADE_SMITHING_TEMPLATE = item(
            "kaleidite_upgrade_smithing_template",
            p -> PrismiumUpgradeTemplate.of("kaleidite_upgrade", "amethyst_shard").apply(p),
            () -> new Item.Properties().rarity(Rarity.EPIC).fireResistant());
    /**
     * 3 + 10 + 1 = 14 damage at 1.6 attacks per second, with custom behaviour in
     * KaleiditeSwordItem.
     */
    public static final RegistryObject<Item> KALEIDITE_SWORD = item("kaleidite_sword", KaleiditeSwordItem::new, () -> convergence().sword(KALEIDITE_TOOLS, 3.0F, -2.4F));
    /**
     * 1 + 10 + 1 = 12 damage at 1.2 attacks per second.
     */
    public static final RegistryObject<Item> KALEIDITE_PICKAXE = item("kaleidite_pickaxe", Item::new, () -> convergence().pickaxe(KALEIDITE_TOOLS, 1.0F, -2.8F));
    /**
     * 5 + 10 + 1 = 16 damage at 1.0 attacks per second.
     */
    public static final RegistryObject<Item> KALEIDITE_AXE = item("kaleidite_axe", Item::new, () -> convergence().axe(KALEIDITE_TOOLS, 5.0F, -3.0F));
    /**
     * 1.5 + 10 + 1 = 12.5 damage at 1.0 attacks per second.
     */
    public static final RegistryObject<Item> KALEIDITE_SHOVEL = item("kaleidite_shovel", Item::new, () -> convergence().shovel(KALEIDITE_TOOLS, 1.5F, -3.0F));
    /**
     * -10 cancels the 10.0 bonus, leaving 1 damage at 4.0 attacks per second. The extra
     * constructor argument 2 is what sets it apart from the convergence hoe.
     */
    public static final RegistryObject<Item> KALEIDITE_HOE = item("kaleidite_hoe", p -> new ConvergenceHoeItem(p, 2), () -> convergence().hoe(KALEIDITE_TOOLS, -10.0F, 0.0F));
    /**
     * As with the convergence paxel, the tier's properties are repeated because paxel() builds its
     * own. Durability is 12000.
     */
    public static final RegistryObject<Item> KALEIDITE_PAXEL = item("kaleidite_paxel", Item::new, () -> paxel(KALEIDITE_TOOLS).fireResistant().rarity(Rarity.EPIC)
            .component(DataComponents.ENCHANTMENT_GLINT_OVERRIDE, true));
    /**
     * Durability 70 × 11 = 770, defense 5.
     */
    public static final RegistryObject<Item> KALEIDITE_HELMET = item("kaleidite_helmet", Item::new, () -> convergence().humanoidArmor(KALEIDITE_ARMOR, ArmorType.HELMET));
    /**
     * Durability 70 × 16 = 1120, defense 11.
     */
    public static final RegistryObject<Item> KALEIDITE_CHESTPLATE = item("kaleidite_chestplate", Item::new, () -> convergence().humanoidArmor(KALEIDITE_ARMOR, ArmorType.CHESTPLATE));
    /**
     * Durability 70 × 15 = 1050, defense 9.
     */
    public static final RegistryObject<Item> KALEIDITE_LEGGINGS = item("kaleidite_leggings", Item::new, () -> convergence().humanoidArmor(KALEIDITE_ARMOR, ArmorType.LEGGINGS));
    /**
     * Durability 70 × 13 = 910, defense 5.
     */
    public static final RegistryObject<Item> KALEIDITE_BOOTS = item("kaleidite_boots", Item::new, () -> convergence().humanoidArmor(KALEIDITE_ARMOR, ArmorType.BOOTS));

    // ---------------------------------------------------------------
    // Spawn eggs
    // ---------------------------------------------------------------

    public static final RegistryObject<Item> JELLY_HOPPER_SPAWN_EGG = egg("jelly_hopper_spawn_egg", ModEntities.JELLY_HOPPER);
    /**
     * Each egg goes through egg(), so its entity type is read only when the item is built and the
     * egg joins TAB_ORDER in declaration order.
     */
    public static final RegistryObject<Item> GLIMMER_MOTH_SPAWN_EGG = egg("glimmer_moth_spawn_egg", ModEntities.GLIMMER_MOTH);
    /**
     * Egg for the drift jelly entity.
     */
    public static final RegistryObject<Item> DRIFT_JELLY_SPAWN_EGG = egg("drift_jelly_spawn_egg", ModEntities.DRIFT_JELLY);
    public static final RegistryObject<Item> FROND_STALKER_SPAWN_EGG = egg("frond_stalker_spawn_egg", ModEntities.FROND_STALKER);
    /**
     * Egg for the hollow entity.
     */
    public static final RegistryObject<Item> HOLLOW_SPAWN_EGG = egg("hollow_spawn_egg", ModEntities.HOLLOW);
    public static final RegistryObject<Item> SHARDBACK_SPAWN_EGG = egg("shardback_spawn_egg", ModEntities.SHARDBACK);
    public static final RegistryObject<Item> RUSTCAP_BRUTE_SPAWN_EGG = egg("rustcap_brute_spawn_egg", ModEntities.RUSTCAP_BRUTE);

    /**
     * Egg for the mint wisp.
     */
    public static final RegistryObject<Item> MINT_WISP_SPAWN_EGG = egg("mint_wisp_spawn_egg", ModEntities.MINT_WISP);
    public static final RegistryObject<Item> SIFTLING_SPAWN_EGG = egg("siftling_spawn_egg", ModEntities.SIFTLING);
    public static final RegistryObject<Item> LUMEN_GOLEM_SPAWN_EGG = egg("lumen_golem_spawn_egg", ModEntities.LUMEN_GOLEM);

    /**
     * The farm animals' eggs come after the golem's in the tab, following field order.
     */
    public static final RegistryObject<Item> GLIMMERHORN_SPAWN_EGG = egg("glimmerhorn_spawn_egg", ModEntities.GLIMMERHORN);
    public static final RegistryObject<Item> PUFFWOOL_SPAWN_EGG = egg("puffwool_spawn_egg", ModEntities.PUFFWOOL);
    public static final RegistryObject<Item> SHARDHEN_SPAWN_EGG = egg("shardhen_spawn_egg", ModEntities.SHARDHEN);
    public static final RegistryObject<Item> SNUFFLECAP_SPAWN_EGG = egg("snufflecap_spawn_egg", ModEntities.SNUFFLECAP);

    /**
     * Egg for the prismfin, whose bucket is declared above.
     */
    public static final RegistryObject<Item> PRISMFIN_SPAWN_EGG = egg("prismfin_spawn_egg", ModEntities.PRISMFIN);
    public static final RegistryObject<Item> SUNSKINK_SPAWN_EGG = egg("sunskink_spawn_egg", ModEntities.SUNSKINK);

    public static final RegistryObject<Item> LEAFGLIDER_SPAWN_EGG = egg("leafglider_spawn_egg", ModEntities.LEAFGLIDER);

    public static final RegistryObject<Item> MUDWALLOW_SPAWN_EGG = egg("mudwallow_spawn_egg", ModEntities.MUDWALLOW);

    /**
     * Egg for the skywhale.
     */
    public static final RegistryObject<Item> SKYWHALE_SPAWN_EGG = egg("skywhale_spawn_egg", ModEntities.SKYWHALE);

    public static final RegistryObject<Item> SANDMAW_SPAWN_EGG = egg("sandmaw_spawn_egg", ModEntities.SANDMAW);
    public static final RegistryObject<Item> THORNMANTIS_SPAWN_EGG = egg("thornmantis_spawn_egg", ModEntities.THORNMANTIS);
    public static final RegistryObject<Item> MIRELING_SPAWN_EGG = egg("mireling_spawn_egg", ModEntities.MIRELING);

    // Structure mobs
    public static final RegistryObject<Item> FROST_WRAITH_SPAWN_EGG = egg("frost_wraith_spawn_egg", ModEntities.FROST_WRAITH);
    /**
     * Egg for the duskhound, one of the structure mobs.
     */
    public static final RegistryObject<Item> DUSKHOUND_SPAWN_EGG = egg("duskhound_spawn_egg", ModEntities.DUSKHOUND);
    public static final RegistryObject<Item> GLOOMCRAWLER_SPAWN_EGG = egg("gloomcrawler_spawn_egg", ModEntities.GLOOMCRAWLER);

    // ---------------------------------------------------------------
    // Projectiles / utility ammo (not listed in TAB_ORDER)
    // ---------------------------------------------------------------

    public static final RegistryObject<Item> FROST_BOLT = ITEMS.register("frost_bolt",
            () -> new Item(new Item.Properties().setId(ITEMS.key("frost_bolt"))));
    /**
     * Registered straight through ITEMS.register rather than item(), so it never enters TAB_ORDER.
     * The string passed to ITEMS.key must match the register name, or the properties id and the
     * registry entry disagree.
     */
    public static final RegistryObject<Item> AURORA_ORB = ITEMS.register("aurora_orb",
            () -> new Item(new Item.Properties().setId(ITEMS.key("aurora_orb"))));
    /**
     * Same untabbed pattern; the name appears twice and both copies must match.
     */
    public static final RegistryObject<Item> VOID_RIFT = ITEMS.register("void_rift",
            () -> new Item(new Item.Properties().setId(ITEMS.key("void_rift"))));

    /**
     * Same direct registration, kept out of the creative tab.
     */
    public static final RegistryObject<Item> PRISM_SHARD = ITEMS.register("prism_shard",
            () -> new Item(new Item.Properties().setId(ITEMS.key("prism_shard"))));

    /**
     * Same direct registration with matching name and key.
     */
    public static final RegistryObject<Item> ECLIPSE_SHARD = ITEMS.register("eclipse_shard",
            () -> new Item(new Item.Properties().setId(ITEMS.key("eclipse_shard"))));
    /**
     * Same direct registration with matching name and key.
     */
    public static final RegistryObject<Item> CHROMA_ORB = ITEMS.register("chroma_orb",
            () -> new Item(new Item.Properties().setId(ITEMS.key("chroma_orb"))));

    // ---------------------------------------------------------------
    private static <T extends Item> RegistryObject<T> item(String name,
                                                           Function<Item.Properties, T> factory,
                                                           Supplier<Item.Properties> props) {
        // The supplier runs when the register fires. It builds fresh properties, stamps the key
        // for the same name, then calls the factory, so the constructor always sees properties
        // with the id already set. Reordering setId after construction would hand the factory
        // unidentified properties.
        RegistryObject<T> obj = ITEMS.register(name,
                () -> factory.apply(props.get().setId(ITEMS.key(name))));
        // Runs at field initialization, so TAB_ORDER follows the order the fields are declared in,
        // after the block-item sweep.
        TAB_ORDER.add(obj);
        // Returns the same handle that was added to the list, so the field and the tab entry refer
        // to one object.
        return obj;
    }

    /**
     * Wraps item() for spawn eggs, so eggs are registered and ordered like every other tabbed
     * item.
     */
    private static RegistryObject<Item> egg(String name,
                                            RegistryObject<? extends EntityType<? extends Mob>> type) {
        // type.get() sits inside the properties supplier, so the entity type is looked up only
        // when the egg is built, not when this class loads.
        return item(name, SpawnEggItem::new, () -> new Item.Properties().spawnEgg(type.get()));
    }

    /**
     * Builds properties for a combined tool using a paxel tag and custom rules. With 4.0 damage
     * and -2.6 speed, a siftite paxel deals 4 + 2.5 + 1 = 7.5 at 1.4 attacks per second.
     * Durability doubles the material's, e.g. 450 to 900.
     */
    private static Item.Properties paxel(ToolMaterial material) {
        // The bootstrap lookup turns block tag keys into holder sets while registries are still
        // being set up. It is needed because the rule list below takes holder sets, not tag keys.
        HolderGetter<Block> blocks = BuiltInRegistries.acquireBootstrapRegistrationLookup(BuiltInRegistries.BLOCK);
        // tool() sets the attack attributes and a TOOL component, and the later component(TOOL,
        // ...) replaces that component with these rules. A tool takes speed from the first
        // matching rule that sets one, and drops from the first that sets drops. So incorrect-tier
        // blocks get no drops even if paxel-mineable, yet still mine at material speed. Cobwebs
        // mine at 15, and sword-efficient blocks mine at 1.5. Other blocks mine at 1.0; each block
        // broken costs 1 durability, and the final true lets it break blocks in creative.
        return new Item.Properties()
                .tool(material, ModTags.Blocks.MINEABLE_WITH_PAXEL, 4.0F, -2.6F, 0.0F)
                .component(DataComponents.TOOL, new Tool(List.of(
                        Tool.Rule.deniesDrops(blocks.getOrThrow(material.incorrectBlocksForDrops())),
                        Tool.Rule.minesAndDrops(blocks.getOrThrow(ModTags.Blocks.MINEABLE_WITH_PAXEL), material.speed()),
                        // Cobwebs and sword-efficient blocks break as with a sword.
                        Tool.Rule.minesAndDrops(HolderSet.direct(Blocks.COBWEB.builtInRegistryHolder()), 15.0F),
                        Tool.Rule.overrideSpeed(blocks.getOrThrow(BlockTags.SWORD_EFFICIENT), 1.5F)),
                        1.0F, 1, true))
                .component(DataComponents.WEAPON, new Weapon(1))
                // Paxels get twice the material's base durability.
                .durability(material.durability() * 2)
                .delayedComponent(DataComponents.BLOCK_TRANSFORMER,
                        context -> context.getOrThrow(PAXEL_TRANSFORMER));
    }

    /**
     * Plain food with no effects and no alwaysEdible. Saturation is nutrition × modifier × 2, e.g.
     * food(6, 0.6F) gives 7.2.
     */
    private static FoodProperties food(int nutrition, float saturation) {
        // A new FoodProperties is built on every call, and each supplier calls it when its item is
        // built.
        return new FoodProperties.Builder().nutrition(nutrition).saturationModifier(saturation).build();
    }
}
