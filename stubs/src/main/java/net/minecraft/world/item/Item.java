// Stand-in for Minecraft's net.minecraft.world.item.Item: a kind of item.
package net.minecraft.world.item;

import java.util.List;
import java.util.function.Function;
import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.component.*;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.equipment.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.providers.number.ints.ContextIntProviders;

public class Item implements ItemLike {
    private final DataComponentMap components;
    private final Item craftRemainder;
    private final String descriptionId;

    public Item(Properties p) {
        components = p.components;
        craftRemainder = p.craftRemainder;
        // An item built without an id gets this fixed key in this stub, where Minecraft fails
        // because the id was never set.
        descriptionId = p.id == null ? "item.unregistered" : p.prefix + "." + p.id.location().getNamespace() + "." + p.id.location().getPath().replace('/', '.');
    }

    @Override public Item asItem() { return this; }
    public Holder.Reference<Item> builtInRegistryHolder() { return (Holder.Reference<Item>) BuiltInRegistries.ITEM.wrapAsHolder(this); }
    public DataComponentMap components() { return components; }
    public ItemStack getDefaultInstance() { return new ItemStack(this); }
    public String getDescriptionId() { return descriptionId; }
    public Item getCraftingRemainder() { return craftRemainder; }
    @Override public String toString() { return String.valueOf(BuiltInRegistries.ITEM.getKey(this)); }

    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        Consumable food = stack.get(DataComponents.CONSUMABLE);
        Equippable worn = stack.get(DataComponents.EQUIPPABLE);
        return food != null ? food.startConsuming(player, stack, hand) : worn != null ? worn.swapWithEquipmentSlot(stack, player) : InteractionResult.PASS;
    }

    public InteractionResult useOn(UseOnContext context) { return InteractionResult.PASS; }
    public InteractionResult interactLivingEntity(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) { return InteractionResult.PASS; }
    /**
     * Every consumable takes 32 ticks in this stub; Minecraft reads the consumable's own consume
     * time, so some foods finish sooner.
     */
    public int getUseDuration(ItemStack stack, LivingEntity entity) { return stack.has(DataComponents.CONSUMABLE) ? 32 : 0; }
    public void onUseTick(Level level, LivingEntity entity, ItemStack stack, int remainingUseDuration) {}

    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
        Consumable food = stack.get(DataComponents.CONSUMABLE);
        ItemStack left = stack.get(DataComponents.USE_REMAINDER);
        if (food == null) return stack;
        food.onConsume(level, entity, stack);
        if (left == null || entity instanceof Player p && p.hasInfiniteMaterials()) return stack;
        if (stack.isEmpty()) return left.copy();
        if (entity instanceof Player p && !p.getInventory().add(left.copy())) p.drop(left.copy(), false);
        return stack;
    }

    public boolean releaseUsing(ItemStack stack, Level level, LivingEntity entity, int timeLeft) { return false; }
    public void inventoryTick(ItemStack stack, ServerLevel level, Entity owner, EquipmentSlot slot) {}

    public void postHurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        Weapon w = stack.get(DataComponents.WEAPON);
        if (w != null) stack.hurtAndBreak(w.itemDamagePerAttack(), attacker, EquipmentSlot.MAINHAND);
    }

    public boolean mineBlock(ItemStack stack, Level level, BlockState state, BlockPos pos, LivingEntity miner) {
        Tool tool = stack.get(DataComponents.TOOL);
        if (tool != null && state.getDestroySpeed(level, pos) != 0.0F) stack.hurtAndBreak(tool.damagePerBlock(), miner, EquipmentSlot.MAINHAND);
        return tool != null;
    }

    public float getDestroySpeed(ItemStack stack, BlockState state) { Tool t = stack.get(DataComponents.TOOL); return t != null ? t.getMiningSpeed(state) : 1.0F; }
    public boolean isCorrectToolForDrops(ItemStack stack, BlockState state) { Tool t = stack.get(DataComponents.TOOL); return t != null && t.isCorrectForDrops(state); }
    public boolean isFoil(ItemStack stack) { return stack.isEnchanted(); }
    /** Minecraft Forge: the ticks this stack burns as fuel; -1 leaves it to the game's (empty) fuel list. */
    public int getBurnTime(ItemStack stack, RecipeType<?> recipeType) { return -1; }

    public static class Properties {
        final DataComponentMap components = new DataComponentMap();
        Item craftRemainder;
        ResourceKey<Item> id;
        String prefix = "item";

        public Properties() { stacksTo(64).rarity(Rarity.COMMON); }
        public Properties setId(ResourceKey<Item> key) { id = key; return this; }
        public <T> Properties component(DataComponentType<T> type, T value) { components.set(type, value); return this; }
        /** A component made from the data registries, which the stand-in does not load for items: left out. */
        public <T> Properties delayedComponent(DataComponentType<T> type, Function<HolderGetter.Provider, T> resolver) { return this; }
        public Properties stacksTo(int max) { return component(DataComponents.MAX_STACK_SIZE, max); }
        public Properties durability(int max) { return component(DataComponents.MAX_DAMAGE, max).stacksTo(1).component(DataComponents.DAMAGE, 0); }
        public Properties rarity(Rarity rarity) { return component(DataComponents.RARITY, rarity); }
        public Properties fireResistant() { return component(DataComponents.DAMAGE_RESISTANT, DamageTypeTags.IS_FIRE); }
        public Properties food(FoodProperties food) { return food(food, Consumables.DEFAULT_FOOD); }
        public Properties food(FoodProperties food, Consumable c) { return component(DataComponents.FOOD, food).component(DataComponents.CONSUMABLE, c); }
        public Properties craftRemainder(Item item) { craftRemainder = item; return this; }
        public Properties usingConvertsTo(Item item) { return component(DataComponents.USE_REMAINDER, new ItemStack(item)); }
        public Properties enchantable(int value) { return component(DataComponents.ENCHANTABLE, value); }
        public Properties repairable(TagKey<Item> items) { return component(DataComponents.REPAIRABLE, BuiltInRegistries.acquireBootstrapRegistrationLookup(BuiltInRegistries.ITEM).getOrThrow(items)); }
        public Properties jukeboxPlayable(ResourceKey<JukeboxSong> song) { return component(DataComponents.JUKEBOX_PLAYABLE, song); }
        public Properties compostable(ContextIntProviders chance) { return component(DataComponents.COMPOSTABLE, chance); }
        public Properties spawnEgg(EntityType<?> type) { return component(DataComponents.ENTITY_DATA, type); }
        public Properties useBlockDescriptionPrefix() { prefix = "block"; return this; }
        public Properties useItemDescriptionPrefix() { prefix = "item"; return this; }

        private Properties weapon(ToolMaterial m, int wear, float damage, float speed) {
            durability(m.durability()).repairable(m.repairItems()).enchantable(m.enchantmentValue()).component(DataComponents.WEAPON, new Weapon(wear));
            return component(DataComponents.ATTRIBUTE_MODIFIERS, new ItemAttributeModifiers(List.of(
                    new ItemAttributeModifiers.Entry(Attributes.ATTACK_DAMAGE, "base_attack_damage", damage + m.attackDamageBonus(), EquipmentSlot.MAINHAND),
                    new ItemAttributeModifiers.Entry(Attributes.ATTACK_SPEED, "base_attack_speed", speed, EquipmentSlot.MAINHAND))));
        }

        private static HolderSet<Block> blocks(TagKey<Block> tag) { return BuiltInRegistries.acquireBootstrapRegistrationLookup(BuiltInRegistries.BLOCK).getOrThrow(tag); }

        /**
         * disableBlockingForSeconds is ignored in this stub, so an axe never disables a shield,
         * unlike Minecraft's axe, which does so for 5 seconds.
         */
        public Properties tool(ToolMaterial m, TagKey<Block> mineable, float damage, float speed, float disableBlockingForSeconds) {
            component(DataComponents.TOOL, new Tool(List.of(Tool.Rule.deniesDrops(blocks(m.incorrectBlocksForDrops())),
                    Tool.Rule.minesAndDrops(blocks(mineable), m.speed())), 1.0F, 1, true));
            return weapon(m, 2, damage, speed);
        }
        public Properties pickaxe(ToolMaterial m, float damage, float speed) { return tool(m, BlockTags.MINEABLE_WITH_PICKAXE, damage, speed, 0); }
        public Properties axe(ToolMaterial m, float damage, float speed) { return tool(m, BlockTags.MINEABLE_WITH_AXE, damage, speed, 5); }
        public Properties shovel(ToolMaterial m, float damage, float speed) { return tool(m, BlockTags.MINEABLE_WITH_SHOVEL, damage, speed, 0); }
        public Properties hoe(ToolMaterial m, float damage, float speed) { return tool(m, BlockTags.MINEABLE_WITH_HOE, damage, speed, 0); }

        public Properties sword(ToolMaterial m, float damage, float speed) {
            component(DataComponents.TOOL, new Tool(List.of(Tool.Rule.minesAndDrops(HolderSet.direct(Blocks.COBWEB.builtInRegistryHolder()), 15.0F),
                    Tool.Rule.overrideSpeed(blocks(BlockTags.SWORD_EFFICIENT), 1.5F)), 1.0F, 2, false));
            return weapon(m, 1, damage, speed);
        }

        /** A spear: its wear and attack; the charge timings need the charge attack, which the stand-in leaves out. */
        public Properties spear(ToolMaterial m, float attackDuration, float damageMultiplier, float delay, float dismountTime,
                                float dismountThreshold, float knockbackTime, float knockbackThreshold, float damageTime, float damageThreshold) {
            return weapon(m, 1, (1.0F + m.attackDamageBonus()) * damageMultiplier - m.attackDamageBonus(), 1.0F / attackDuration - 4.0F);
        }

        public Properties humanoidArmor(ArmorMaterial m, ArmorType type) {
            return durability(type.getDurability(m.durability())).repairable(m.repairIngredient()).enchantable(m.enchantmentValue()).armor(m, type);
        }
        public Properties horseArmor(ArmorMaterial m) { return stacksTo(1).armor(m, ArmorType.BODY); }

        private Properties armor(ArmorMaterial m, ArmorType type) {
            EquipmentSlot slot = type.getSlot();
            String id = "armor." + type.name().toLowerCase();
            component(DataComponents.EQUIPPABLE, Equippable.builder(slot).setEquipSound(m.equipSound()).build());
            return component(DataComponents.ATTRIBUTE_MODIFIERS, new ItemAttributeModifiers(List.of(
                    new ItemAttributeModifiers.Entry(Attributes.ARMOR, id, m.defense().getOrDefault(type, 0), slot),
                    new ItemAttributeModifiers.Entry(Attributes.ARMOR_TOUGHNESS, id, m.toughness(), slot),
                    new ItemAttributeModifiers.Entry(Attributes.KNOCKBACK_RESISTANCE, id, m.knockbackResistance(), slot))));
        }
    }
}
