// Stand-in for Minecraft's net.minecraft.world.entity.player.Player: a player.
package net.minecraft.world.entity.player;

import java.util.Optional;
import org.slf4j.*;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.player.PlayerEvent;

public abstract class Player extends LivingEntity {
    private static final Logger LOGGER = LoggerFactory.getLogger("Player");
    private final String name;
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private final FoodData foodData = new FoodData();
    private GameType gameType = GameType.SURVIVAL;
    private int menuCounter;
    public final InventoryMenu inventoryMenu;
    public AbstractContainerMenu containerMenu;

    protected Player(Level level, String name) {
        super(EntityType.PLAYER, level);
        this.name = name;
        // A player's UUID is his profile's, the same in each life: an offline server's, made from the name.
        setUUID(java.util.UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        containerMenu = inventoryMenu = new InventoryMenu(inventory, this);
        gameType.updatePlayerAbilities(abilities);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Minecraft's player also gets luck and the block and entity interaction ranges, which are
        // left out here.
        return LivingEntity.createLivingAttributes().add(Attributes.ATTACK_DAMAGE, 1.0).add(Attributes.MOVEMENT_SPEED, 0.1)
                .add(Attributes.ATTACK_SPEED).add(Attributes.ATTACK_KNOCKBACK);
    }

    @Override public Component getName() { return Component.literal(name); }
    public Inventory getInventory() { return inventory; }
    public Abilities getAbilities() { return abilities; }
    public ItemCooldowns getCooldowns() { return cooldowns; }
    public FoodData getFoodData() { return foodData; }
    public GameType gameMode() { return gameType; }
    public void setGameMode(GameType type) { gameType = type; type.updatePlayerAbilities(abilities); }
    public boolean isCreative() { return gameType == GameType.CREATIVE; }
    @Override public boolean isSpectator() { return gameType == GameType.SPECTATOR; }
    public boolean hasInfiniteMaterials() { return abilities.instabuild; }
    public boolean canEat(boolean canAlwaysEat) { return abilities.invulnerable || canAlwaysEat || foodData.needsFood(); }
    @Override public int getDimensionChangingDelay() { return 10; }
    // The main hand is the inventory's selected slot.
    @Override public ItemStack getItemBySlot(EquipmentSlot slot) { return slot == EquipmentSlot.MAINHAND ? inventory.getSelectedItem() : super.getItemBySlot(slot); }
    @Override public void setItemSlot(EquipmentSlot slot, ItemStack stack) { if (slot == EquipmentSlot.MAINHAND) inventory.setSelectedItem(stack); else super.setItemSlot(slot, stack); }

    @Override
    public void tick() {
        super.tick();
        cooldowns.tick();
        inventory.tick();
        if (!containerMenu.stillValid(this)) closeContainer();
        if (!level().isClientSide() && isAlive() && !isSpectator()) {
            // Only items are touched; Minecraft's player touches every entity in this box,
            // experience orbs and arrows too.
            level().getEntitiesOfClass(ItemEntity.class, getBoundingBox().inflate(1.0, 0.5, 1.0)).forEach(item -> item.playerTouch(this));
        }
    }

    public void openMenu(MenuProvider provider) {
        if (provider == null) return;
        closeContainer();
        // Ids grow without bound; Minecraft's server player wraps its counter within 1-100.
        AbstractContainerMenu menu = provider.createMenu(++menuCounter, inventory, this);
        containerMenu = menu != null ? menu : inventoryMenu;
        LOGGER.info("[{}] opened {}", name, provider.getDisplayName().getString());
    }

    public void closeContainer() {
        if (containerMenu != inventoryMenu) containerMenu.removed(this);
        containerMenu = inventoryMenu;
    }

    /** A melee hit with the attack damage attribute (which has the held item's modifiers), then the item's postHurtEnemy. */
    public void attack(Entity target) {
        ItemStack weapon = getMainHandItem();
        // No attack-strength scaling, critical hits, sweeps, knockback or enchantment bonus,
        // unlike Minecraft.
        if (!(level() instanceof ServerLevel level) || target == this || !target.hurtServer(level, damageSources().playerAttack(this),
                (float) getAttributeValue(Attributes.ATTACK_DAMAGE)) || !(target instanceof LivingEntity living)) return;
        weapon.postHurtEnemy(living, this);
    }

    public InteractionResult interactOn(Entity entity, InteractionHand hand, Vec3 location) {
        InteractionResult result = isSpectator() ? InteractionResult.PASS : entity.interact(this, hand, location);
        if (result.consumesAction() || isSpectator() || !(entity instanceof LivingEntity living)) return result;
        return getItemInHand(hand).interactLivingEntity(this, living, hand);
    }

    /** The last overlay messages shown to the player (the stand-in draws none; at most 8 kept). */
    public final java.util.LinkedList<Component> overlayMessages = new java.util.LinkedList<>();

    public void sendOverlayMessage(Component message) {
        LOGGER.info("[{}] overlay: {}", name, message.getString());
        if (overlayMessages.add(message) && overlayMessages.size() > 8) overlayMessages.removeFirst();
    }

    public boolean tryToStartFallFlying() {
        ItemStack chest = getItemBySlot(EquipmentSlot.CHEST);
        // Only the chest is checked and levitation is ignored; Minecraft checks each equipment
        // slot for a glider and refuses while levitating.
        if (onGround() || isFallFlying() || isInWater() || abilities.flying || !chest.has(DataComponents.GLIDER)
                || chest.isDamageableItem() && chest.getDamageValue() >= chest.getMaxDamage() - 1) return false;
        startFallFlying();
        return true;
    }

    /** Throws the stack out the way the player looks (not at random in the stand-in). */
    public ItemEntity drop(ItemStack stack, boolean randomly) {
        if (stack.isEmpty()) return null;
        ItemEntity item = new ItemEntity(level(), getX(), getEyeY() - 0.3, getZ(), stack.split(stack.getCount()));
        item.setDeltaMovement(getLookAngle().scale(0.3));
        item.setPickUpDelay(40);
        level().addFreshEntity(item);
        return item;
    }

    public float getDestroySpeed(BlockState state, BlockPos pos) {
        // No efficiency, haste, mining fatigue or underwater slowdown, unlike Minecraft.
        PlayerEvent.BreakSpeed event = new PlayerEvent.BreakSpeed(this, state, getMainHandItem().getDestroySpeed(state) / (onGround() ? 1 : 5), Optional.ofNullable(pos));
        return PlayerEvent.BreakSpeed.BUS.post(event) ? -1.0F : event.getNewSpeed();
    }

    @Override
    public boolean isInvulnerableTo(ServerLevel level, DamageSource source) {
        // Minecraft also grants immunity when game rules turn off drowning, fall, fire or freeze
        // damage; this stub does not.
        return super.isInvulnerableTo(level, source) || abilities.invulnerable && !source.is(DamageTypeTags.BYPASSES_INVULNERABILITY);
    }
}
