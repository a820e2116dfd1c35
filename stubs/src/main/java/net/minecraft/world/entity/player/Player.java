// Stand-in for Minecraft's net.minecraft.world.entity.player.Player: a named player with an inventory, abilities
// from its game mode, item cooldowns, open menus, melee attacks and interactions.
package net.minecraft.world.entity.player;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;
import java.util.Optional;
import java.util.OptionalInt;

import org.jspecify.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.player.PlayerEvent;

public abstract class Player extends LivingEntity {
    private static final Logger LOGGER = LoggerFactory.getLogger("Player");
    private static final int OVERLAY_HISTORY = 16;

    private final String name;
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private final FoodData foodData = new FoodData();
    private final Deque<Component> overlayMessages = new ArrayDeque<>();
    private GameType gameType = GameType.SURVIVAL;
    private int containerCounter;
    /** The player's own inventory menu, open whenever no other menu is. */
    public final InventoryMenu inventoryMenu;
    /** The menu the player has open. */
    public AbstractContainerMenu containerMenu;

    protected Player(Level level, String name) {
        super(EntityType.PLAYER, level);
        this.name = name;
        this.inventoryMenu = new InventoryMenu(inventory, this);
        this.containerMenu = inventoryMenu;
        gameType.updatePlayerAbilities(abilities);
    }

    /** A player's attributes: the living ones, a fist's attack damage (1), walking speed 0.1 and knockback. */
    public static AttributeSupplier.Builder createAttributes() {
        return LivingEntity.createLivingAttributes()
                .add(Attributes.ATTACK_DAMAGE, 1.0)
                .add(Attributes.MOVEMENT_SPEED, 0.1)
                .add(Attributes.ATTACK_SPEED)
                .add(Attributes.ATTACK_KNOCKBACK);
    }

    @Override
    public Component getName() {
        return Component.literal(name);
    }

    public Inventory getInventory() {
        return inventory;
    }

    public Abilities getAbilities() {
        return abilities;
    }

    public ItemCooldowns getCooldowns() {
        return cooldowns;
    }

    // ---- Game mode ----

    public GameType gameMode() {
        return gameType;
    }

    /** Puts the player in a game mode, which sets its abilities. */
    public void setGameMode(GameType gameType) {
        this.gameType = gameType;
        gameType.updatePlayerAbilities(abilities);
    }

    public boolean isCreative() {
        return gameType == GameType.CREATIVE;
    }

    @Override
    public boolean isSpectator() {
        return gameType == GameType.SPECTATOR;
    }

    /** Whether using up items leaves them (creative). */
    public boolean hasInfiniteMaterials() {
        return abilities.instabuild;
    }

    public FoodData getFoodData() {
        return foodData;
    }

    /** Whether the player may eat now: when hungry, when the food can always be eaten, or when invulnerable. */
    public boolean canEat(boolean canAlwaysEat) {
        return abilities.invulnerable || canAlwaysEat || foodData.needsFood();
    }

    // ---- Equipment: the main hand is the inventory's selected slot ----

    @Override
    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return slot == EquipmentSlot.MAINHAND ? inventory.getSelectedItem() : super.getItemBySlot(slot);
    }

    @Override
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        if (slot == EquipmentSlot.MAINHAND) inventory.setSelectedItem(stack);
        else super.setItemSlot(slot, stack);
    }

    // ---- Ticking ----

    @Override
    public void tick() {
        super.tick();
        cooldowns.tick();
        inventory.tick();
        if (containerMenu != inventoryMenu && !containerMenu.stillValid(this)) closeContainer();
    }

    /** A flying player keeps its height: its vertical motion only fades, gravity has no hold and it takes no fall. */
    @Override
    public void travel(Vec3 input) {
        if (!abilities.flying || isPassenger()) {
            super.travel(input);
            return;
        }
        double dy = getDeltaMovement().y;
        super.travel(input);
        Vec3 motion = getDeltaMovement();
        setDeltaMovement(motion.x, dy * 0.6, motion.z);
        resetFallDistance();
    }

    /**
     * Opens the provider's menu (a crafting table's, a trader's) in place of the open one: the new menu's id, or
     * empty when the provider made none.
     */
    public OptionalInt openMenu(@Nullable MenuProvider provider) {
        if (provider == null) return OptionalInt.empty();
        if (containerMenu != inventoryMenu) closeContainer();
        containerCounter = containerCounter % 100 + 1;
        AbstractContainerMenu menu = provider.createMenu(containerCounter, inventory, this);
        if (menu == null) return OptionalInt.empty();
        containerMenu = menu;
        LOGGER.info("[{}] opened {}", name, provider.getDisplayName().getString());
        return OptionalInt.of(containerCounter);
    }

    /** Closes the open menu (it gives back what it held) and goes back to the inventory menu. */
    public void closeContainer() {
        containerMenu.removed(this);
        containerMenu = inventoryMenu;
    }

    // ---- Actions ----

    /**
     * A melee hit with the main-hand item: the attack damage attribute (which carries the held item's modifiers),
     * half again on a falling critical hit, knockback from the attribute and sprinting, then the item's
     * post-hit hook.
     */
    public void attack(Entity target) {
        if (!(level() instanceof ServerLevel level) || target == this || !target.isAlive()) return;
        ItemStack weapon = getMainHandItem();
        float damage = (float) getAttributeValue(Attributes.ATTACK_DAMAGE);
        boolean critical = fallDistance > 0.0 && !onGround() && !onClimbable() && !isInWater() && !isPassenger()
                && !isSprinting() && target instanceof LivingEntity;
        if (critical) damage *= 1.5F;
        if (!target.hurtServer(level, damageSources().playerAttack(this), damage)) return;
        double knockback = getAttributeValue(Attributes.ATTACK_KNOCKBACK) + (isSprinting() ? 1.0 : 0.0);
        if (knockback > 0.0 && target instanceof LivingEntity living) {
            living.knockback(knockback * 0.5, Mth.sin(getYRot() * Mth.DEG_TO_RAD), -Mth.cos(getYRot() * Mth.DEG_TO_RAD));
            setDeltaMovement(getDeltaMovement().multiply(0.6, 1.0, 0.6));
            setSprinting(false);
        }
        if (target instanceof LivingEntity living && !weapon.isEmpty()) {
            weapon.hurtEnemy(living, this);
            weapon.postHurtEnemy(living, this);
        }
        if (weapon.isEmpty() && weapon != ItemStack.EMPTY) setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
    }

    /**
     * Right-click on an entity: the entity's own interaction first (a mob's {@code mobInteract}), then the held
     * item's use on a living entity. A creative player keeps the item's count.
     */
    public InteractionResult interactOn(Entity entity, InteractionHand hand, Vec3 location) {
        if (isSpectator()) return InteractionResult.PASS;
        ItemStack stack = getItemInHand(hand);
        int count = stack.getCount();
        InteractionResult result = entity.interact(this, hand, location);
        if (result.consumesAction()) {
            if (hasInfiniteMaterials() && stack == getItemInHand(hand) && stack.getCount() < count) stack.setCount(count);
            return result;
        }
        if (!stack.isEmpty() && entity instanceof LivingEntity living) {
            result = stack.interactLivingEntity(this, living, hand);
            if (result.consumesAction()) {
                if (hasInfiniteMaterials()) stack.setCount(count);
                else if (stack.isEmpty()) setItemInHand(hand, ItemStack.EMPTY);
                return result;
            }
        }
        return InteractionResult.PASS;
    }

    /** Shows a message above the hotbar: it is kept (the last sixteen) and logged. */
    public void sendOverlayMessage(Component message) {
        if (overlayMessages.size() >= OVERLAY_HISTORY) overlayMessages.removeFirst();
        overlayMessages.addLast(message);
        LOGGER.info("[{}] overlay: {}", name, message.getString());
    }

    /** The last overlay messages, oldest first. */
    public List<Component> getOverlayMessages() {
        return List.copyOf(overlayMessages);
    }

    /**
     * Starts gliding when in the air (not flying, riding or levitating), out of water, and wearing a glider that is
     * not about to break.
     */
    public boolean tryToStartFallFlying() {
        if (onGround() || isFallFlying() || isInWater() || isPassenger() || abilities.flying
                || hasEffect(MobEffects.LEVITATION)) return false;
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack stack = getItemBySlot(slot);
            if (stack.has(DataComponents.GLIDER)
                    && (!stack.isDamageableItem() || stack.getDamageValue() < stack.getMaxDamage() - 1)) {
                startFallFlying();
                return true;
            }
        }
        return false;
    }

    /** Throws a stack out in front of the player (at random when {@code randomly}); null when there is none. */
    public @Nullable ItemEntity drop(ItemStack stack, boolean randomly) {
        if (stack.isEmpty()) return null;
        ItemEntity item = new ItemEntity(level(), getX(), getEyeY() - 0.3, getZ(), stack.copy());
        Vec3 motion = randomly
                ? new Vec3((random.nextFloat() - 0.5) * 0.5, 0.2, (random.nextFloat() - 0.5) * 0.5)
                : getLookAngle().scale(0.3).add(0.0, 0.1, 0.0);
        item.setDeltaMovement(motion);
        item.setPickUpDelay(40);
        level().addFreshEntity(item);
        stack.setCount(0);
        return item;
    }

    // ---- Mining ----

    /**
     * How fast the player breaks a block: the main-hand item's speed on it, slowed fivefold off the ground,
     * then whatever {@link PlayerEvent.BreakSpeed} listeners make of it.
     */
    public float getDestroySpeed(BlockState state, @Nullable BlockPos pos) {
        float speed = inventory.getSelectedItem().getDestroySpeed(state);
        if (!onGround()) speed /= 5.0F;
        PlayerEvent.BreakSpeed event = new PlayerEvent.BreakSpeed(this, state, speed, Optional.ofNullable(pos));
        if (PlayerEvent.BreakSpeed.BUS.post(event)) return -1.0F;
        return event.getNewSpeed();
    }

    /** Whether the block drops anything for this player: blocks that need no tool, or the right main-hand tool. */
    public boolean hasCorrectToolForDrops(BlockState state) {
        return !state.requiresCorrectToolForDrops() || inventory.getSelectedItem().isCorrectToolForDrops(state);
    }

    /** Creative and spectator players take no damage but what bypasses invulnerability (the void, /kill). */
    @Override
    public boolean isInvulnerableTo(ServerLevel level, DamageSource source) {
        return super.isInvulnerableTo(level, source)
                || abilities.invulnerable && !source.is(DamageTypeTags.BYPASSES_INVULNERABILITY);
    }

    @Override
    public int getDimensionChangingDelay() {
        return 10;
    }

    @Override
    public boolean isPickable() {
        return !isSpectator() && super.isPickable();
    }

    @Override
    public String toString() {
        return "Player[" + name + " at " + position() + " in " + level().dimension().location() + "]";
    }
}
