// Stand-in for Minecraft's net.minecraft.world.item.Item: a kind of item, its default data components and its use
// hooks (with Minecraft Forge's additions, such as getBurnTime).
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Function;

import org.jspecify.annotations.Nullable;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.HolderSet;
import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Unit;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.component.Consumable;
import net.minecraft.world.item.component.Consumables;
import net.minecraft.world.item.component.DamageResistant;
import net.minecraft.world.item.component.Tool;
import net.minecraft.world.item.component.UseRemainder;
import net.minecraft.world.item.component.Weapon;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.enchantment.Enchantable;
import net.minecraft.world.item.enchantment.Repairable;
import net.minecraft.world.item.equipment.ArmorMaterial;
import net.minecraft.world.item.equipment.ArmorType;
import net.minecraft.world.item.equipment.Equippable;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.core.BlockPos;

public class Item implements ItemLike {
    /** Every item whose components still wait for data (see {@link #resolveDelayedComponents}). */
    private static final List<Item> DELAYED = new ArrayList<>();

    private DataComponentMap components;
    private final List<Properties.Delayed<?>> delayed;
    private final @Nullable Item craftingRemainingItem;
    private final String descriptionId;

    public Item(Properties properties) {
        this.components = properties.components.build();
        this.delayed = List.copyOf(properties.delayed);
        this.craftingRemainingItem = properties.craftingRemainingItem;
        this.descriptionId = properties.effectiveDescriptionId();
        if (!delayed.isEmpty()) DELAYED.add(this);
    }

    /**
     * Resolves the components that need data (such as a block transformer) from {@code registries}; run once the
     * data registries are loaded. A component whose data is missing is left out.
     */
    public static void resolveDelayedComponents(HolderGetter.Provider registries) {
        for (Item item : DELAYED) {
            DataComponentMap.Builder builder = DataComponentMap.builder().addAll(item.components);
            for (Properties.Delayed<?> entry : item.delayed) entry.resolve(registries, builder);
            item.components = builder.build();
        }
        DELAYED.clear();
    }

    @Override
    public Item asItem() {
        return this;
    }

    @SuppressWarnings("unchecked")
    public Holder.Reference<Item> builtInRegistryHolder() {
        Holder<Item> holder = BuiltInRegistries.ITEM.wrapAsHolder(this);
        if (holder instanceof Holder.Reference<Item> reference) return reference;
        throw new IllegalStateException("Item not registered: " + this);
    }

    /** The components every new stack of this item starts with. */
    public DataComponentMap components() {
        return components;
    }

    public int getDefaultMaxStackSize() {
        return components.getOrDefault(DataComponents.MAX_STACK_SIZE, 1);
    }

    public ItemStack getDefaultInstance() {
        return new ItemStack(this);
    }

    public String getDescriptionId() {
        return descriptionId;
    }

    public Component getName() {
        return Component.translatable(descriptionId);
    }

    public Component getName(ItemStack stack) {
        return getName();
    }

    public @Nullable Item getCraftingRemainder() {
        return craftingRemainingItem;
    }

    // ---- Use hooks ----

    /**
     * Right-click with the item, not aimed at a block: eats or drinks it when it is consumable, puts it on when it
     * is equippable, otherwise does nothing.
     */
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        Consumable consumable = stack.get(DataComponents.CONSUMABLE);
        if (consumable != null) return consumable.startConsuming(player, stack, hand);
        Equippable equippable = stack.get(DataComponents.EQUIPPABLE);
        if (equippable != null && equippable.swappable()) return equippable.swapWithEquipmentSlot(stack, player);
        return InteractionResult.PASS;
    }

    /** Right-click on a block, after the block's own hooks passed. */
    public InteractionResult useOn(UseOnContext context) {
        return InteractionResult.PASS;
    }

    /** Right-click on a living entity. */
    public InteractionResult interactLivingEntity(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    /** How many ticks the item can be used (held down); 0 if it is not used over time. */
    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        Consumable consumable = stack.get(DataComponents.CONSUMABLE);
        return consumable != null ? consumable.consumeTicks() : 0;
    }

    /** Each tick the item is held in use; {@code remainingUseDuration} counts down. */
    public void onUseTick(Level level, LivingEntity entity, ItemStack stack, int remainingUseDuration) {}

    /** The use ran its full duration: a consumable is eaten and what remains is returned. */
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
        Consumable consumable = stack.get(DataComponents.CONSUMABLE);
        if (consumable == null) return stack;
        UseRemainder remainder = stack.get(DataComponents.USE_REMAINDER);
        boolean infinite = entity instanceof Player player && player.hasInfiniteMaterials();
        ItemStack result = consumable.onConsume(level, entity, stack);
        if (remainder == null || infinite) return result;
        ItemStack left = remainder.convertInto().copy();
        if (result.isEmpty()) return left;
        if (entity instanceof Player player && !player.getInventory().add(left)) player.drop(left, false);
        return result;
    }

    /** The use stopped early, {@code timeLeft} ticks before its end; true if that did something. */
    public boolean releaseUsing(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
        return false;
    }

    /** Each tick the item is in an entity's inventory; {@code slot} is the equipment slot it is in, if any. */
    public void inventoryTick(ItemStack stack, ServerLevel level, Entity owner, @Nullable EquipmentSlot slot) {}

    // ---- Combat and mining ----

    /** The holder hit {@code target} with this item. */
    public void hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {}

    /** After a hit: a weapon wears. */
    public void postHurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        Weapon weapon = stack.get(DataComponents.WEAPON);
        if (weapon != null && weapon.itemDamagePerAttack() > 0) {
            stack.hurtAndBreak(weapon.itemDamagePerAttack(), attacker, EquipmentSlot.MAINHAND);
        }
    }

    /** The holder broke a block with this item: a tool wears (not on blocks that break at once). */
    public boolean mineBlock(ItemStack stack, Level level, BlockState state, BlockPos pos, LivingEntity miner) {
        Tool tool = stack.get(DataComponents.TOOL);
        if (tool == null) return false;
        if (!level.isClientSide() && state.getDestroySpeed(level, pos) != 0.0F && tool.damagePerBlock() > 0) {
            stack.hurtAndBreak(tool.damagePerBlock(), miner, EquipmentSlot.MAINHAND);
        }
        return true;
    }

    public float getDestroySpeed(ItemStack stack, BlockState state) {
        Tool tool = stack.get(DataComponents.TOOL);
        return tool != null ? tool.getMiningSpeed(state) : 1.0F;
    }

    public boolean isCorrectToolForDrops(ItemStack stack, BlockState state) {
        Tool tool = stack.get(DataComponents.TOOL);
        return tool != null && tool.isCorrectForDrops(state);
    }

    /** Whether the stack shimmers: when it is enchanted, unless its glint override says otherwise. */
    public boolean isFoil(ItemStack stack) {
        return stack.isEnchanted();
    }

    /**
     * Minecraft Forge: the ticks this stack burns as fuel in a furnace of {@code recipeType}; -1 leaves it to the
     * game's fuel list (which the stand-in leaves empty), 0 means not a fuel.
     */
    public int getBurnTime(ItemStack stack, @Nullable RecipeType<?> recipeType) {
        return -1;
    }

    @Override
    public String toString() {
        Identifier id = BuiltInRegistries.ITEM.getKey(this);
        return id != null ? id.toString() : super.toString();
    }

    /** What an item is made with: its default components, its remainder and its names. */
    public static class Properties {
        final DataComponentMap.Builder components = DataComponentMap.builder()
                .set(DataComponents.MAX_STACK_SIZE, 64)
                .set(DataComponents.RARITY, Rarity.COMMON);
        final List<Delayed<?>> delayed = new ArrayList<>();
        @Nullable Item craftingRemainingItem;
        @Nullable ResourceKey<Item> id;
        private @Nullable String descriptionId;
        private String descriptionPrefix = "item";

        record Delayed<T>(DataComponentType<T> type, Function<HolderGetter.Provider, T> resolver) {
            void resolve(HolderGetter.Provider registries, DataComponentMap.Builder into) {
                try {
                    into.set(type, resolver.apply(registries));
                } catch (RuntimeException missing) {
                    // The data this component names is absent: the item goes without it.
                }
            }
        }

        public Properties setId(ResourceKey<Item> key) {
            id = key;
            return this;
        }

        public <T> Properties component(DataComponentType<T> type, T value) {
            components.set(type, value);
            return this;
        }

        /** A component made from data registries, once they are loaded. */
        public <T> Properties delayedComponent(DataComponentType<T> type, Function<HolderGetter.Provider, T> resolver) {
            delayed.add(new Delayed<>(type, resolver));
            return this;
        }

        public Properties stacksTo(int max) {
            return component(DataComponents.MAX_STACK_SIZE, max);
        }

        public Properties durability(int maxDamage) {
            component(DataComponents.MAX_DAMAGE, maxDamage);
            component(DataComponents.MAX_STACK_SIZE, 1);
            return component(DataComponents.DAMAGE, 0);
        }

        public Properties rarity(Rarity rarity) {
            return component(DataComponents.RARITY, rarity);
        }

        public Properties fireResistant() {
            return component(DataComponents.DAMAGE_RESISTANT, new DamageResistant(DamageTypeTags.IS_FIRE));
        }

        public Properties food(FoodProperties food) {
            return food(food, Consumables.DEFAULT_FOOD);
        }

        public Properties food(FoodProperties food, Consumable consumable) {
            component(DataComponents.FOOD, food);
            return component(DataComponents.CONSUMABLE, consumable);
        }

        public Properties craftRemainder(Item item) {
            craftingRemainingItem = item;
            return this;
        }

        public Properties usingConvertsTo(Item item) {
            return component(DataComponents.USE_REMAINDER, new UseRemainder(new ItemStack(item)));
        }

        public Properties enchantable(int value) {
            return component(DataComponents.ENCHANTABLE, new Enchantable(value));
        }

        public Properties repairable(TagKey<Item> items) {
            return component(DataComponents.REPAIRABLE,
                    new Repairable(BuiltInRegistries.acquireBootstrapRegistrationLookup(BuiltInRegistries.ITEM).getOrThrow(items)));
        }

        public Properties repairable(Item item) {
            return component(DataComponents.REPAIRABLE, new Repairable(HolderSet.direct(item.builtInRegistryHolder())));
        }

        public Properties jukeboxPlayable(ResourceKey<JukeboxSong> song) {
            return component(DataComponents.JUKEBOX_PLAYABLE, new JukeboxPlayable(song));
        }

        public Properties compostable(net.minecraft.world.level.storage.loot.providers.number.ints.ContextIntProviders levels) {
            return component(DataComponents.COMPOSTABLE, levels);
        }

        public Properties spawnEgg(EntityType<?> type) {
            return component(DataComponents.ENTITY_DATA, type);
        }

        public Properties useBlockDescriptionPrefix() {
            descriptionPrefix = "block";
            return this;
        }

        public Properties useItemDescriptionPrefix() {
            descriptionPrefix = "item";
            return this;
        }

        public Properties overrideDescription(String descriptionId) {
            this.descriptionId = descriptionId;
            return this;
        }

        String effectiveDescriptionId() {
            if (descriptionId != null) return descriptionId;
            if (id == null) return "item.unregistered";
            return descriptionPrefix + "." + id.location().getNamespace() + "." + id.location().getPath().replace('/', '.');
        }

        // ---- Tools, weapons and armor ----

        private Properties durable(ToolMaterial material, int durability) {
            durability(durability);
            repairable(material.repairItems());
            return enchantable(material.enchantmentValue());
        }

        private Properties attack(float attackDamage, float attackSpeed) {
            return component(DataComponents.ATTRIBUTE_MODIFIERS, net.minecraft.world.item.component.ItemAttributeModifiers
                    .mainHandAttack(attackDamage, attackSpeed));
        }

        /** A tool mining the blocks of {@code mineable} at the material's speed (attack damage adds to the material's). */
        public Properties tool(ToolMaterial material, TagKey<Block> mineable, float attackDamage, float attackSpeed,
                               float disableBlockingForSeconds) {
            HolderGetter<Block> blocks = BuiltInRegistries.acquireBootstrapRegistrationLookup(BuiltInRegistries.BLOCK);
            durable(material, material.durability());
            component(DataComponents.TOOL, new Tool(List.of(
                    Tool.Rule.deniesDrops(blocks.getOrThrow(material.incorrectBlocksForDrops())),
                    Tool.Rule.minesAndDrops(blocks.getOrThrow(mineable), material.speed())), 1.0F, 1, true));
            component(DataComponents.WEAPON, new Weapon(2, disableBlockingForSeconds));
            return attack(attackDamage + material.attackDamageBonus(), attackSpeed);
        }

        public Properties pickaxe(ToolMaterial material, float attackDamage, float attackSpeed) {
            return tool(material, BlockTags.MINEABLE_WITH_PICKAXE, attackDamage, attackSpeed, 0.0F);
        }

        public Properties axe(ToolMaterial material, float attackDamage, float attackSpeed) {
            return tool(material, BlockTags.MINEABLE_WITH_AXE, attackDamage, attackSpeed, 5.0F);
        }

        public Properties shovel(ToolMaterial material, float attackDamage, float attackSpeed) {
            return tool(material, BlockTags.MINEABLE_WITH_SHOVEL, attackDamage, attackSpeed, 0.0F);
        }

        public Properties hoe(ToolMaterial material, float attackDamage, float attackSpeed) {
            return tool(material, BlockTags.MINEABLE_WITH_HOE, attackDamage, attackSpeed, 0.0F);
        }

        /** A sword: cuts cobwebs fast, sword-efficient blocks a little faster, and wears one point per hit. */
        public Properties sword(ToolMaterial material, float attackDamage, float attackSpeed) {
            HolderGetter<Block> blocks = BuiltInRegistries.acquireBootstrapRegistrationLookup(BuiltInRegistries.BLOCK);
            durable(material, material.durability());
            component(DataComponents.TOOL, new Tool(List.of(
                    Tool.Rule.minesAndDrops(HolderSet.direct(Blocks.COBWEB.builtInRegistryHolder()), 15.0F),
                    Tool.Rule.overrideSpeed(blocks.getOrThrow(BlockTags.SWORD_EFFICIENT), 1.5F)), 1.0F, 2, false));
            component(DataComponents.WEAPON, new Weapon(1));
            return attack(attackDamage + material.attackDamageBonus(), attackSpeed);
        }

        /**
         * A spear: a thrust weapon. The stand-in keeps its wear and attack; the charge timings (how long the charge
         * lasts and the speeds at which it dismounts, knocks back and damages) have no effect without the charge.
         */
        public Properties spear(ToolMaterial material, float attackDuration, float damageMultiplier, float delay,
                                float dismountTime, float dismountThreshold, float knockbackTime,
                                float knockbackThreshold, float damageTime, float damageThreshold) {
            durable(material, material.durability());
            component(DataComponents.WEAPON, new Weapon(1));
            return attack((1.0F + material.attackDamageBonus()) * damageMultiplier, 1.0F / attackDuration - 4.0F);
        }

        public Properties humanoidArmor(ArmorMaterial material, ArmorType type) {
            durability(type.getDurability(material.durability()));
            repairable(material.repairIngredient());
            enchantable(material.enchantmentValue());
            component(DataComponents.ATTRIBUTE_MODIFIERS, net.minecraft.world.item.component.ItemAttributeModifiers
                    .armor(material, type));
            return component(DataComponents.EQUIPPABLE, Equippable.builder(type.getSlot())
                    .setEquipSound(material.equipSound()).setAsset(material.assetId()).build());
        }

        public Properties horseArmor(ArmorMaterial material) {
            stacksTo(1);
            component(DataComponents.ATTRIBUTE_MODIFIERS, net.minecraft.world.item.component.ItemAttributeModifiers
                    .armor(material, ArmorType.BODY));
            return component(DataComponents.EQUIPPABLE, Equippable.builder(EquipmentSlot.BODY)
                    .setEquipSound(material.equipSound()).setAsset(material.assetId()).setDamageOnHurt(false).build());
        }
    }
}
