// Stand-in for Minecraft's net.minecraft.world.item.ItemStack: a count of an item with its components.
package net.minecraft.world.item;

import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.BlockState;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0, new DataComponentMap());
    private final Item item;
    private int count;
    private final DataComponentMap components;

    public ItemStack(ItemLike item) { this(item, 1); }
    public ItemStack(ItemLike item, int count) { this(item.asItem(), count, item.asItem().components().copy()); }
    public ItemStack(Holder<Item> item, int count) { this(item.value(), count); }
    private ItemStack(Item item, int count, DataComponentMap components) { this.item = item; this.count = count; this.components = components; }

    public Item getItem() { return isEmpty() ? Items.AIR : item; }
    public boolean isEmpty() { return item == null || item == Items.AIR || count <= 0; }
    public int getCount() { return isEmpty() ? 0 : count; }
    public void setCount(int count) { if (this != EMPTY) this.count = count; }
    public void grow(int amount) { setCount(count + amount); }
    public void shrink(int amount) { grow(-amount); }
    public void consume(int amount, LivingEntity entity) { if (!(entity instanceof Player p && p.hasInfiniteMaterials())) shrink(amount); }
    public ItemStack split(int amount) { ItemStack taken = copyWithCount(Math.min(amount, getCount())); shrink(taken.getCount()); return taken; }
    public ItemStack copy() { return isEmpty() ? EMPTY : new ItemStack(item, count, components.copy()); }
    public ItemStack copyWithCount(int count) { ItemStack copy = copy(); copy.setCount(count); return copy; }
    public int getMaxStackSize() { return getOrDefault(DataComponents.MAX_STACK_SIZE, 1); }
    public boolean is(Item other) { return getItem() == other; }
    public boolean is(TagKey<Item> tag) { return getItem().builtInRegistryHolder().is(tag); }
    public boolean is(Holder<Item> holder) { return getItem() == holder.value(); }
    public DataComponentMap getComponents() { return components; }
    public <T> T get(DataComponentType<? extends T> type) { return components.get(type); }
    public <T> T getOrDefault(DataComponentType<? extends T> type, T fallback) { return components.getOrDefault(type, fallback); }
    public boolean has(DataComponentType<?> type) { return components.has(type); }
    public <T> T set(DataComponentType<T> type, T value) { return this == EMPTY ? null : components.set(type, value); }
    public boolean isEnchanted() { return !getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY).isEmpty(); }
    public int getMaxDamage() { return getOrDefault(DataComponents.MAX_DAMAGE, 0); }
    public boolean isDamageableItem() { return getMaxDamage() > 0; }
    public int getDamageValue() { return getOrDefault(DataComponents.DAMAGE, 0); }
    public void setDamageValue(int damage) { set(DataComponents.DAMAGE, Math.max(0, Math.min(damage, getMaxDamage()))); }
    public boolean isDamaged() { return getDamageValue() > 0; }

    /**
     * Enchantments play no part in this stub; in Minecraft, Unbreaking can cancel points of wear
     * before they are applied.
     */
    public void hurtAndBreak(int amount, LivingEntity owner, EquipmentSlot slot) {
        if (!isDamageableItem() || owner instanceof Player p && p.hasInfiniteMaterials()) return;
        if (getDamageValue() + amount < getMaxDamage()) { setDamageValue(getDamageValue() + amount); return; }
        Item broken = getItem();
        shrink(1);
        setDamageValue(0);
        if (owner != null) owner.onEquippedItemBroken(broken, slot);
    }

    public void hurtAndBreak(int amount, LivingEntity owner, InteractionHand hand) { hurtAndBreak(amount, owner, hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND); }
    public float getDestroySpeed(BlockState state) { return getItem().getDestroySpeed(this, state); }
    public boolean isCorrectToolForDrops(BlockState state) { return getItem().isCorrectToolForDrops(this, state); }
    public InteractionResult use(Level level, Player player, InteractionHand hand) { return getItem().use(level, player, hand); }
    public InteractionResult useOn(UseOnContext context) { return getItem().useOn(context); }
    public InteractionResult interactLivingEntity(Player player, LivingEntity target, InteractionHand hand) { return getItem().interactLivingEntity(this, player, target, hand); }
    public int getUseDuration(LivingEntity entity) { return getItem().getUseDuration(this, entity); }
    public void onUseTick(Level level, LivingEntity entity, int remaining) { getItem().onUseTick(level, entity, this, remaining); }
    public ItemStack finishUsingItem(Level level, LivingEntity entity) { return getItem().finishUsingItem(this, level, entity); }
    public boolean releaseUsing(Level level, LivingEntity entity, int timeLeft) { return getItem().releaseUsing(this, level, entity, timeLeft); }
    public void inventoryTick(Level level, Entity owner, EquipmentSlot slot) { if (level instanceof ServerLevel sl && !isEmpty()) getItem().inventoryTick(this, sl, owner, slot); }
    public void postHurtEnemy(LivingEntity target, LivingEntity attacker) { getItem().postHurtEnemy(this, target, attacker); }
    public void mineBlock(Level level, BlockState state, BlockPos pos, LivingEntity miner) { getItem().mineBlock(this, level, state, pos, miner); }
    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) { return a.getItem() == b.getItem() && (a.isEmpty() || a.components.equals(b.components)); }
    public static boolean matches(ItemStack a, ItemStack b) { return a.getCount() == b.getCount() && isSameItemSameComponents(a, b); }
    @Override public String toString() { return getCount() + " " + getItem(); }

    /** The item's name, then the lines ItemTooltipEvent's listeners add. */
    public java.util.List<net.minecraft.network.chat.Component> getTooltipLines() {
        // Only the name is added before the event in this stub; Minecraft also adds lines for
        // enchantments, attribute modifiers and other components.
        var lines = new java.util.ArrayList<net.minecraft.network.chat.Component>(java.util.List.of(net.minecraft.network.chat.Component.translatable(item.getDescriptionId())));
        net.minecraftforge.event.entity.player.ItemTooltipEvent.BUS.post(new net.minecraftforge.event.entity.player.ItemTooltipEvent(this, lines));
        return lines;
    }
}
