/*
 * A wandering trader mob. Its profession is a synced int chosen at random when the entity is built
 * and overwritten from save data. The profession selects a fixed list of three trades. The trade
 * list is built lazily on the first getOffers call, and only each trade's use count is saved and
 * replayed on load. While a player trades, the server AI step holds it still facing them, and
 * releases them once they die or move beyond 8 blocks.
 */
package com.renradex.entity;

import com.geckolib.animatable.GeoEntity;
import com.geckolib.animatable.instance.AnimatableInstanceCache;
import com.geckolib.animatable.manager.AnimatableManager;
import com.geckolib.animation.AnimationController;
import com.geckolib.animation.RawAnimation;
import com.geckolib.util.GeckoLibUtil;
import com.renradex.registry.ModBlocks;
import com.renradex.registry.ModItems;

import java.util.List;
import java.util.Locale;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.trading.ItemCost;
import net.minecraft.world.item.trading.Merchant;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

/**
 * The Siftling, the Sift's villager-like trader. Each has a profession, picked at random and synced
 * for its skin and accessory, and trades for Siftite Shards the goods of its profession.
 */
public class Siftling extends PathfinderMob implements Merchant, GeoEntity {

    /** The professions, in the order of the model's accessory bones. */
    public enum Profession {
        /**
         * The ordinal is what is synced and saved. Reordering or inserting values changes the
         * profession of existing Siftlings.
         */
        PEDDLER, PROSPECTOR, WEAVER, SCHOLAR;

        public static Profession byId(int id) {
            // Any id outside 0..3, such as 7 or -1, gives PEDDLER.
            return id >= 0 && id < values().length ? values()[id] : PEDDLER;
        }

        public String id() {
            // Lower-case name, such as "scholar".
            return name().toLowerCase(Locale.ROOT);
        }
    }

    /**
     * An int synced to clients so they can render the right skin and accessory. It holds an
     * ordinal of Profession.
     */
    private static final EntityDataAccessor<Integer> DATA_PROFESSION =
        SynchedEntityData.defineId(Siftling.class, EntityDataSerializers.INT);
    private static final RawAnimation IDLE = RawAnimation.begin().thenLoop("idle");
    private static final RawAnimation WALK = RawAnimation.begin().thenLoop("walk");
    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Null until the first getOffers call, which builds it from the profession of that moment.
     */
    private MerchantOffers offers;
    /**
     * Null when nobody is trading. Only one player at a time is held here.
     */
    private Player tradingPlayer;

    public Siftling(EntityType<? extends Siftling> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
            .add(Attributes.MAX_HEALTH, 20.0)
            .add(Attributes.MOVEMENT_SPEED, 0.5);
    }

    @Override
    protected void registerGoals() {
        goalSelector.addGoal(0, new FloatGoal(this));
        goalSelector.addGoal(1, new PanicGoal(this, 1.2));
        goalSelector.addGoal(5, new RandomStrollGoal(this, 0.6));
        goalSelector.addGoal(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
        goalSelector.addGoal(7, new RandomLookAroundGoal(this));
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        // The random ordinal is the starting value for a new entity. readAdditionalSaveData
        // replaces it when a saved Siftling loads.
        builder.define(DATA_PROFESSION, random.nextInt(Profession.values().length));
    }

    public Profession getProfession() {
        return Profession.byId(entityData.get(DATA_PROFESSION));
    }

    /** A right-click starts trading, unless it is trading with someone else. */
    @Override
    public InteractionResult mobInteract(Player player, InteractionHand hand) {
        // A dead Siftling, or one busy with another player, gets the default interaction. The same
        // player may reopen trading.
        if (!isAlive() || tradingPlayer != null && tradingPlayer != player) {
            return super.mobInteract(player, hand);
        }
        setTradingPlayer(player);
        // The 1 is the merchant level shown on the trading screen.
        openTradingScreen(player, getDisplayName(), 1);
        return InteractionResult.SUCCESS;
    }

    @Override
    protected void customServerAiStep(ServerLevel level) {
        // It stands still for its customer, who stops trading by walking away.
        if (tradingPlayer != null && (!tradingPlayer.isAlive() || distanceToSqr(tradingPlayer) > 64.0)) {
            tradingPlayer = null;
        } else if (tradingPlayer != null) {
            // Stopping navigation every tick keeps the stroll goal from walking it away mid-trade.
            getNavigation().stop();
            getLookControl().setLookAt(tradingPlayer, 30.0F, 30.0F);
        }
    }

    @Override
    public void setTradingPlayer(Player player) {
        tradingPlayer = player;
    }

    @Override
    public Player getTradingPlayer() {
        return tradingPlayer;
    }

    @Override
    public MerchantOffers getOffers() {
        // Built once and kept. If this runs before the saved profession is set, the trades would
        // belong to the random default.
        if (offers == null) {
            Item shard = ModItems.SIFTITE_SHARD.get();
            offers = new MerchantOffers();
            // Each profession gets exactly three trades. For example, a Peddler takes 12
            // Lumengrain for 1 shard and sells 3 Lumen Loaves for 1 shard.
            offers.addAll(switch (getProfession()) {
                case PEDDLER -> List.of(offer(ModItems.LUMENGRAIN.get(), 12, shard, 1),
                    offer(shard, 1, ModItems.LUMEN_LOAF.get(), 3), offer(shard, 2, ModItems.FRONDBERRY_PIE.get(), 2));
                case PROSPECTOR -> List.of(offer(ModBlocks.COBBLED_SIFTSTONE.get(), 16, shard, 1),
                    offer(shard, 4, ModItems.RAW_AURORITE.get(), 1), offer(shard, 6, ModItems.SIFTITE_PICKAXE.get(), 1));
                case WEAVER -> List.of(offer(ModItems.SHARDHEN_FEATHER.get(), 8, shard, 1),
                    offer(ModItems.GLIMMERHORN_HIDE.get(), 4, shard, 1), offer(shard, 1, ModBlocks.MINT_PUFFWOOL.get(), 2));
                case SCHOLAR -> List.of(offer(ModItems.GLIMMER_DUST.get(), 6, shard, 1),
                    offer(shard, 4, ModItems.CLOUD_PEARL.get(), 1), offer(shard, 8, ModItems.SIFT_CATALYST.get(), 1));
            });
        }
        return offers;
    }

    private static MerchantOffer offer(ItemLike cost, int count, ItemLike result, int amount) {
        // Each trade can be used 12 times, gives 2 experience, and has a 0.05 price multiplier.
        return new MerchantOffer(new ItemCost(cost, count), new ItemStack(result, amount), 12, 2, 0.05F);
    }

    @Override
    public void notifyTrade(MerchantOffer offer) {
        // Counts one use toward the offer's limit of 12.
        offer.increaseUses();
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);
        // Saved as the ordinal, matching what Profession.byId reads back.
        output.putInt("Profession", getProfession().ordinal());
        // Saves one key per offer index, "Uses0" to "Uses2". Calling getOffers builds the list
        // first if needed.
        for (int i = 0; i < getOffers().size(); i++) {
            output.putInt("Uses" + i, getOffers().get(i).getUses());
        }
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        // A missing key gives 0, which is PEDDLER. This line must come before the getOffers calls
        // below, so the trades are built for the loaded profession.
        entityData.set(DATA_PROFESSION, input.getIntOr("Profession", 0));
        // The offers follow from the profession; only how often each was used is saved.
        for (int i = 0; i < getOffers().size(); i++) {
            // Use counts are only restored by calling increaseUses that many times. For example,
            // "Uses1" = 5 leads to five calls on the second offer. A missing key restores nothing.
            for (int uses = input.getIntOr("Uses" + i, 0); uses > 0; uses--) {
                getOffers().get(i).increaseUses();
            }
        }
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Same controller setup as the other GeckoLib mobs: a 4-tick blend, with "walk" while
        // moving and "idle" otherwise.
        controllers.add(new AnimationController<>("main", 4, test -> test.setAndContinue(test.isMoving() ? WALK : IDLE)));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        // Returns the cache created for this entity, which GeckoLib uses to keep its animation
        // state.
        return geoCache;
    }
}
