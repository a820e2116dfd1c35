// Stand-in for Minecraft's net.minecraft.world.item.ItemStack: a count of one item with its data components (the
// item's defaults, changed by the stack's own patch).
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;

import org.jspecify.annotations.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentHolder;
import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public final class ItemStack implements DataComponentHolder {
    public static final ItemStack EMPTY = new ItemStack((Void) null);

    private final @Nullable Item item;
    private int count;
    /** The stack's own changes to its item's components: a value, or empty for a removed component. */
    private final Map<DataComponentType<?>, Optional<?>> patch;
    private final DataComponentMap components = new DataComponentMap() {
        @Override
        @SuppressWarnings("unchecked")
        public <T> @Nullable T get(DataComponentType<? extends T> type) {
            Optional<?> changed = patch.get(type);
            if (changed != null) return (T) changed.orElse(null);
            return item == null ? null : item.components().get(type);
        }

        @Override
        public Set<DataComponentType<?>> keySet() {
            Set<DataComponentType<?>> keys = new LinkedHashSet<>();
            if (item != null) keys.addAll(item.components().keySet());
            patch.forEach((type, value) -> {
                if (value.isPresent()) keys.add(type);
                else keys.remove(type);
            });
            return keys;
        }

        @Override
        public String toString() {
            StringBuilder text = new StringBuilder("{");
            for (DataComponentType<?> type : keySet()) {
                if (text.length() > 1) text.append(", ");
                text.append(type).append("=>").append(get(type));
            }
            return text.append('}').toString();
        }
    };

    private ItemStack(@Nullable Void empty) {
        this.item = null;
        this.patch = Map.of();
    }

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this(item.asItem(), count, new LinkedHashMap<>());
    }

    public ItemStack(Holder<Item> item) {
        this(item.value(), 1);
    }

    public ItemStack(Holder<Item> item, int count) {
        this(item.value(), count);
    }

    private ItemStack(Item item, int count, Map<DataComponentType<?>, Optional<?>> patch) {
        this.item = item;
        this.count = count;
        this.patch = patch;
    }

    // ---- Item and count ----

    public Item getItem() {
        return isEmpty() ? Items.AIR : item;
    }

    public Holder<Item> getItemHolder() {
        return getItem().builtInRegistryHolder();
    }

    public boolean isEmpty() {
        return item == null || item == Items.AIR || count <= 0;
    }

    public int getCount() {
        return isEmpty() ? 0 : count;
    }

    public void setCount(int count) {
        if (this != EMPTY) this.count = count;
    }

    public void grow(int amount) {
        setCount(count + amount);
    }

    public void shrink(int amount) {
        grow(-amount);
    }

    /** Uses up {@code amount} of the stack, unless {@code entity} is a player with infinite materials (creative). */
    public void consume(int amount, @Nullable LivingEntity entity) {
        if (!(entity instanceof Player player) || !player.hasInfiniteMaterials()) shrink(amount);
    }

    /** Takes {@code amount} (at most the whole count) off this stack into a new one. */
    public ItemStack split(int amount) {
        int taken = Math.min(amount, getCount());
        ItemStack result = copyWithCount(taken);
        shrink(taken);
        return result;
    }

    public ItemStack copy() {
        return isEmpty() ? EMPTY : new ItemStack(item, count, new LinkedHashMap<>(patch));
    }

    public ItemStack copyWithCount(int count) {
        if (isEmpty()) return EMPTY;
        ItemStack copy = copy();
        copy.setCount(count);
        return copy;
    }

    public int getMaxStackSize() {
        return getOrDefault(DataComponents.MAX_STACK_SIZE, 1);
    }

    public boolean isStackable() {
        return getMaxStackSize() > 1 && (!isDamageableItem() || !isDamaged());
    }

    public boolean is(Item other) {
        return getItem() == other;
    }

    public boolean is(TagKey<Item> tag) {
        return getItem().builtInRegistryHolder().is(tag);
    }

    public boolean is(Holder<Item> holder) {
        return getItem() == holder.value();
    }

    // ---- Components ----

    @Override
    public DataComponentMap getComponents() {
        return isEmpty() ? DataComponentMap.EMPTY : components;
    }

    /** Sets a component on this stack, returning the value it had before. */
    public <T> @Nullable T set(DataComponentType<T> type, @Nullable T value) {
        if (this == EMPTY) return null;
        T old = get(type);
        T base = item.components().get(type);
        if (Objects.equals(value, base)) patch.remove(type);
        else patch.put(type, Optional.ofNullable(value));
        return old;
    }

    public <T> @Nullable T remove(DataComponentType<? extends T> type) {
        if (this == EMPTY) return null;
        T old = get(type);
        if (item.components().has(type)) patch.put(type, Optional.empty());
        else patch.remove(type);
        return old;
    }

    /** The stack's changes to its item's default components. */
    public Map<DataComponentType<?>, Optional<?>> getComponentsPatch() {
        return java.util.Collections.unmodifiableMap(patch);
    }

    public boolean isEnchanted() {
        return !getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY).isEmpty();
    }

    public boolean hasFoil() {
        Boolean override = get(DataComponents.ENCHANTMENT_GLINT_OVERRIDE);
        return override != null ? override : getItem().isFoil(this);
    }

    public Rarity getRarity() {
        return getOrDefault(DataComponents.RARITY, Rarity.COMMON);
    }

    public Component getHoverName() {
        return getItem().getName(this);
    }

    // ---- Damage ----

    public int getMaxDamage() {
        return getOrDefault(DataComponents.MAX_DAMAGE, 0);
    }

    public boolean isDamageableItem() {
        return getMaxDamage() > 0;
    }

    public int getDamageValue() {
        return Math.max(0, Math.min(getOrDefault(DataComponents.DAMAGE, 0), getMaxDamage()));
    }

    public void setDamageValue(int damage) {
        set(DataComponents.DAMAGE, Math.max(0, Math.min(damage, getMaxDamage())));
    }

    public boolean isDamaged() {
        return isDamageableItem() && getDamageValue() > 0;
    }

    /**
     * Wears the stack by {@code amount} (Unbreaking lets each point through with a chance of 1 in level + 1); at its
     * maximum damage it breaks and one item is used up. Nothing wears for players with infinite materials.
     */
    public void hurtAndBreak(int amount, @Nullable LivingEntity owner, EquipmentSlot slot) {
        if (!isDamageableItem() || amount <= 0) return;
        if (owner instanceof Player player && player.hasInfiniteMaterials()) return;
        if (owner != null && owner.level().isClientSide()) return;
        int unbreaking = EnchantmentHelper.getItemEnchantmentLevel(Enchantments.holder(Enchantments.UNBREAKING), this);
        int taken = 0;
        for (int i = 0; i < amount; i++) {
            if (unbreaking <= 0 || owner == null || owner.getRandom().nextInt(unbreaking + 1) == 0) taken++;
        }
        if (taken == 0) return;
        int damage = getDamageValue() + taken;
        if (damage >= getMaxDamage()) {
            Item broken = getItem();
            shrink(1);
            setDamageValue(0);
            if (owner != null) owner.onEquippedItemBroken(broken, slot);
        } else {
            setDamageValue(damage);
        }
    }

    public void hurtAndBreak(int amount, LivingEntity owner, InteractionHand hand) {
        hurtAndBreak(amount, owner, hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    // ---- Passthroughs to the item ----

    public float getDestroySpeed(BlockState state) {
        return getItem().getDestroySpeed(this, state);
    }

    public boolean isCorrectToolForDrops(BlockState state) {
        return getItem().isCorrectToolForDrops(this, state);
    }

    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        return getItem().use(level, player, hand);
    }

    public InteractionResult useOn(UseOnContext context) {
        return getItem().useOn(context);
    }

    public InteractionResult interactLivingEntity(Player player, LivingEntity target, InteractionHand hand) {
        return getItem().interactLivingEntity(this, player, target, hand);
    }

    public int getUseDuration(LivingEntity entity) {
        return getItem().getUseDuration(this, entity);
    }

    public void onUseTick(Level level, LivingEntity entity, int remainingUseDuration) {
        getItem().onUseTick(level, entity, this, remainingUseDuration);
    }

    public ItemStack finishUsingItem(Level level, LivingEntity entity) {
        return getItem().finishUsingItem(this, level, entity);
    }

    public boolean releaseUsing(Level level, LivingEntity entity, int timeLeft) {
        return getItem().releaseUsing(this, level, entity, timeLeft);
    }

    public void inventoryTick(Level level, Entity owner, @Nullable EquipmentSlot slot) {
        if (level instanceof ServerLevel serverLevel && !isEmpty()) getItem().inventoryTick(this, serverLevel, owner, slot);
    }

    /** The attacker hit {@code target} with this stack. */
    public void hurtEnemy(LivingEntity target, LivingEntity attacker) {
        getItem().hurtEnemy(this, target, attacker);
    }

    /** After the hit: the item's follow-up (a weapon wears). */
    public void postHurtEnemy(LivingEntity target, LivingEntity attacker) {
        getItem().postHurtEnemy(this, target, attacker);
    }

    public void mineBlock(Level level, BlockState state, BlockPos pos, LivingEntity miner) {
        getItem().mineBlock(this, level, state, pos, miner);
    }

    public int getBurnTime(@Nullable RecipeType<?> recipeType) {
        return getItem().getBurnTime(this, recipeType);
    }

    // ---- Comparisons ----

    public static boolean isSameItem(ItemStack a, ItemStack b) {
        return a.getItem() == b.getItem();
    }

    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
        if (!isSameItem(a, b)) return false;
        if (a.isEmpty() && b.isEmpty()) return true;
        return Objects.equals(a.patch, b.patch);
    }

    public static boolean matches(ItemStack a, ItemStack b) {
        return a == b || (a.getCount() == b.getCount() && isSameItemSameComponents(a, b));
    }

    @Override
    public String toString() {
        return getCount() + " " + getItem();
    }
}
