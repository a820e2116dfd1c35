package com.renradex.item;

import com.renradex.entity.boss.Kaleidarch;
import com.renradex.registry.ModEffects;
import com.renradex.registry.ModItems;
import com.renradex.registry.ModTags;

import it.unimi.dsi.fastutil.objects.Object2IntMap;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.EnchantmentTags;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.level.BlockEvent;

/**
 * Perks for players kitted in Convergence or Kaleidite gear.
 *
 * <ul>
 * <li>A full set builds an absorption ward after a few quiet seconds, mends the gear over time,
 *     cancels fall damage and softens Kaleidarch damage.
 * <li>Set tools mine faster; axes and paxels fell whole natural trees, and pickaxes, shovels and
 *     paxels break a square area around the mined block.
 * <li>{@link #mergeEnchantments} combines the enchantments of several items onto one result.
 * </ul>
 */
public final class ConvergenceGear {
    private static final float WARD = 8.0F; // four hearts of absorption
    // Full Kaleidite: larger ward, faster mending and thorns retaliation.
    private static final float KALEIDITE_WARD = 16.0F;
    /**
     * Game time (cast to int) of each player's most recent hurt event, keyed by UUID. The ward
     * timer reads it.
     */
    private static final Map<UUID, Integer> LAST_HURT = new HashMap<>();
    /**
     * True only while breakAll runs, so that onBreak ignores the break events its own extra blocks
     * fire.
     */
    private static boolean areaBreaking;

    private ConvergenceGear() {
    }

    /**
     * The heal and fall handlers return a boolean, and true cancels the event.
     */
    public static void register() {
        TickEvent.PlayerTickEvent.Post.BUS.addListener(ConvergenceGear::onPlayerTick);
        BlockEvent.BreakEvent.BUS.addListener(ConvergenceGear::onBreak);
        PlayerEvent.BreakSpeed.BUS.addListener(ConvergenceGear::onBreakSpeed);
        LivingHurtEvent.BUS.addListener(ConvergenceGear::onHurt);
        LivingHealEvent.BUS.addListener(ConvergenceGear::cancelHeal);
        LivingFallEvent.BUS.addListener(ConvergenceGear::cancelFall);
    }

    public static boolean isGear(final ItemStack stack) {
        return stack.is(ModTags.Items.CONVERGENCE_GEAR);
    }

    public static boolean isKaleidite(final ItemStack stack) {
        return stack.is(ModTags.Items.KALEIDITE_GEAR);
    }

    /**
     * True if every armor slot holds a Convergence or Kaleidite piece.
     */
    public static boolean hasFullSet(final LivingEntity entity) {
        // Sets may mix Convergence and Kaleidite pieces slot by slot. Each piece is matched by
        // exact item, not by tag.
        return piece(entity, EquipmentSlot.HEAD, ModItems.CONVERGENCE_HELMET.get(), ModItems.KALEIDITE_HELMET.get())
                && piece(entity, EquipmentSlot.CHEST, ModItems.CONVERGENCE_CHESTPLATE.get(), ModItems.KALEIDITE_CHESTPLATE.get())
                && piece(entity, EquipmentSlot.LEGS, ModItems.CONVERGENCE_LEGGINGS.get(), ModItems.KALEIDITE_LEGGINGS.get())
                && piece(entity, EquipmentSlot.FEET, ModItems.CONVERGENCE_BOOTS.get(), ModItems.KALEIDITE_BOOTS.get());
    }

    /**
     * True if every armor slot holds a Kaleidite piece.
     */
    public static boolean hasKaleiditeSet(final LivingEntity entity) {
        return entity.getItemBySlot(EquipmentSlot.HEAD).is(ModItems.KALEIDITE_HELMET.get())
                && entity.getItemBySlot(EquipmentSlot.CHEST).is(ModItems.KALEIDITE_CHESTPLATE.get())
                && entity.getItemBySlot(EquipmentSlot.LEGS).is(ModItems.KALEIDITE_LEGGINGS.get())
                && entity.getItemBySlot(EquipmentSlot.FEET).is(ModItems.KALEIDITE_BOOTS.get());
    }

    private static boolean piece(final LivingEntity entity, final EquipmentSlot slot, final Item convergence, final Item kaleidite) {
        final ItemStack stack = entity.getItemBySlot(slot);
        return stack.is(convergence) || stack.is(kaleidite);
    }

    /**
     * Applies a harmful effect. A full Kaleidite set is immune; any other full set is immune to
     * Refraction and halves the duration of everything else.
     */
    public static void curse(final LivingEntity target, final LivingEntity source, final Holder<MobEffect> effect, final int duration, final int amplifier) {
        // Kaleidite must be checked first, because a Kaleidite set also passes hasFullSet.
        if (hasKaleiditeSet(target)) {
            return;
        }
        if (hasFullSet(target)) {
            if (effect.equals(ModEffects.holder(ModEffects.REFRACTION))) {
                return;
            }
            // Integer division truncates. For example, 201 ticks becomes 100, and 1 tick becomes
            // 0.
            target.addEffect(new MobEffectInstance(effect, duration / 2, amplifier), source);
        } else {
            target.addEffect(new MobEffectInstance(effect, duration, amplifier), source);
        }
    }

    private static void onPlayerTick(final TickEvent.PlayerTickEvent.Post event) {
        final Player player = event.player();
        // Runs server-side only, once per second of the player's own tick count.
        if (!(player.level() instanceof ServerLevel) || player.tickCount % 20 != 0) {
            return;
        }
        if (!hasFullSet(player)) {
            return;
        }
        final boolean kaleidite = hasKaleiditeSet(player);
        if (kaleidite) {
            // Each branch removes the other set's effect, so swapping sets never leaves both
            // active. Sixty ticks outlasts the one-second refresh.
            player.removeEffect(ModEffects.holder(ModEffects.CONVERGENCE));
            player.addEffect(new MobEffectInstance(ModEffects.holder(ModEffects.KALEIDOSCOPE), 60, 0, true, false, true));
        } else {
            player.removeEffect(ModEffects.holder(ModEffects.KALEIDOSCOPE));
            player.addEffect(new MobEffectInstance(ModEffects.holder(ModEffects.CONVERGENCE), 60, 0, true, false, true));
        }

        // Ward: regrow absorption once the player has not been hurt for a while
        final float ward = kaleidite ? KALEIDITE_WARD : WARD;
        // The -1000 default counts a never-hurt player as long quiet. The ward starts after 8
        // seconds without hurt (6 with Kaleidite). It then grows 2 (or 4) per second up to 8 (or
        // 16), so 0 to 8 takes four more seconds.
        final int quiet = (int) player.level().getGameTime() - LAST_HURT.getOrDefault(player.getUUID(), -1000);
        if (quiet > (kaleidite ? 120 : 160) && player.getAbsorptionAmount() < ward) {
            player.setAbsorptionAmount(Math.min(ward, player.getAbsorptionAmount() + (kaleidite ? 4.0F : 2.0F)));
        }

        // Mending: every two seconds, or every second with a full Kaleidite set.
        if (kaleidite || player.tickCount % 40 == 0) {
            final int amount = kaleidite ? 2 : 1;
            // Every inventory slot is visited; mend itself skips anything that is not damaged
            // gear.
            for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
                mend(player.getInventory().getItem(i), amount);
            }
        }
    }

    private static void mend(final ItemStack stack, final int amount) {
        if (!isGear(stack) || !stack.isDamaged()) {
            return;
        }
        // Clamped at zero. For example, damage 1 minus 2 gives 0.
        stack.setDamageValue(Math.max(0, stack.getDamageValue() - amount));
    }

    private static void onHurt(final LivingHurtEvent event) {
        final LivingEntity entity = event.getEntity();
        // Refraction applies to any living entity, not only players. Amplifier 0 adds 20% and
        // amplifier 1 adds 40%. It is applied before the set reduction below, so that reduction
        // scales the boosted amount.
        final MobEffectInstance refraction = entity.getEffect(ModEffects.holder(ModEffects.REFRACTION));
        if (refraction != null) {
            event.setAmount(event.getAmount() * (1.0F + 0.2F * (refraction.getAmplifier() + 1)));
        }

        if (!(entity instanceof Player player)) {
            return;
        }
        // Recorded on every hurt event, even one reduced further below, and it restarts the ward
        // timer.
        LAST_HURT.put(player.getUUID(), (int) player.level().getGameTime());
        final boolean kaleidite = hasKaleiditeSet(player);

        // A full set softens damage from the Kaleidarch
        if (hasFullSet(player) && Kaleidarch.isKaleidarchDamage(event.getSource())) {
            // For example, 10 Kaleidarch damage becomes 6.5 against Kaleidite and 8 against
            // another full set.
            event.setAmount(event.getAmount() * (kaleidite ? 0.65F : 0.8F));
        }
        // Kaleidite reflects part of direct melee damage back as thorns
        if (kaleidite && player.level() instanceof ServerLevel level
                && !event.getSource().is(DamageTypes.THORNS)
                && event.getSource().getDirectEntity() instanceof LivingEntity attacker
                && attacker == event.getSource().getEntity()
                && attacker != player) {
            // Thorns damage is excluded so two Kaleidite wearers cannot reflect hits back and
            // forth. Requiring the direct entity to be the source rules out projectiles and other
            // indirect hits. The reflected amount is 20% of the damage as scaled above; for
            // example, 10 reflects 2.
            attacker.hurtServer(level, level.damageSources().thorns(player), event.getAmount() * 0.2F);
        }
    }

    private static boolean cancelHeal(final LivingHealEvent event) {
        // Eclipse blocks all healing on any entity, whatever it wears.
        return event.getEntity().hasEffect(ModEffects.holder(ModEffects.ECLIPSE));
    }

    private static boolean cancelFall(final LivingFallEvent event) {
        // Any full set, mixed or not, cancels fall damage entirely.
        return event.getEntity() instanceof final Player player && hasFullSet(player);
    }

    private static void onBreakSpeed(final PlayerEvent.BreakSpeed event) {
        final Player player = event.getEntity();
        // Needs gear in the main hand and a full armor set. The multiplier follows the armor, not
        // the tool: 1.7 with Kaleidite armor, otherwise 1.4.
        if (!isGear(player.getMainHandItem()) || !hasFullSet(player)) {
            return;
        }
        event.setNewSpeed(event.getNewSpeed() * (hasKaleiditeSet(player) ? 1.7F : 1.4F));
    }

    /**
     * Merges the enchantments on {@code inputs} onto {@code result}. Curses and enchantments that
     * cannot go on the result are skipped, new enchantments must be compatible with those already
     * present, and the higher level wins where both carry the same one.
     */
    public static void mergeEnchantments(final ItemStack result, final List<ItemStack> inputs) {
        // Starts from the result's own enchantments, so those are kept. Inputs are taken in list
        // order, and an enchantment added earlier can block a later incompatible one.
        final ItemEnchantments.Mutable merged = new ItemEnchantments.Mutable(result.getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY));
        for (final ItemStack input : inputs) {
            final ItemEnchantments enchantments = input.getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY);
            for (final Object2IntMap.Entry<Holder<Enchantment>> entry : enchantments.entrySet()) {
                final Holder<Enchantment> enchantment = entry.getKey();
                // Curses are never carried over.
                if (enchantment.is(EnchantmentTags.CURSE) || !enchantment.value().canEnchant(result)) {
                    continue;
                }
                // If the tool already has this enchant, the higher level wins; if it doesn't, only
                // compatible enchants are added.
                final boolean present = merged.getLevel(enchantment) > 0;
                // The present check must come first: the vanilla compatibility test treats an
                // enchantment as incompatible with itself, so without it no level could ever be
                // raised.
                if (!present && !EnchantmentHelper.isEnchantmentCompatible(merged.keySet(), enchantment)) {
                    continue;
                }
                // upgrade keeps the higher of the two levels and never sums them. For example,
                // Sharpness III and V give V, and III and III stay III.
                merged.upgrade(enchantment, entry.getIntValue());
            }
        }
        // Replaces the result's enchantments with the merged set.
        EnchantmentHelper.setEnchantments(result, merged.toImmutable());
    }

    /**
     * Area mining for set tools when not sneaking. Axes and paxels fell a connected natural tree
     * of the same log; pickaxes, shovels and paxels break the blocks around the mined one.
     *
     * <p>{@code areaBreaking} guards against recursion: every extra block is broken through
     * {@code player.gameMode.destroyBlock}, which fires {@link BlockEvent.BreakEvent} again.
     */
    private static void onBreak(final BlockEvent.BreakEvent event) {
        // Sneaking turns area mining off. Breaks fired by breakAll itself are skipped by the flag.
        if (areaBreaking || !(event.getPlayer() instanceof final ServerPlayer player) || player.isShiftKeyDown()) {
            return;
        }
        final ItemStack tool = player.getMainHandItem();
        final BlockState state = event.getState();
        final BlockPos pos = event.getPos();
        final boolean axe = tool.is(ModItems.CONVERGENCE_AXE.get()) || tool.is(ModItems.KALEIDITE_AXE.get());
        final boolean paxel = tool.is(ModItems.CONVERGENCE_PAXEL.get()) || tool.is(ModItems.KALEIDITE_PAXEL.get());
        final boolean digger = tool.is(ModItems.CONVERGENCE_PICKAXE.get()) || tool.is(ModItems.CONVERGENCE_SHOVEL.get())
                || tool.is(ModItems.KALEIDITE_PICKAXE.get()) || tool.is(ModItems.KALEIDITE_SHOVEL.get());
        final boolean kaleidite = isKaleidite(tool);

        // The log check comes first, so a paxel on a log fells the tree and never area-mines.
        if ((axe || paxel) && state.is(BlockTags.LOGS)) {
            // Caps on logs collected per tree.
            fell(player, pos, state, kaleidite ? 512 : 160);
        } else if ((digger || paxel) && tool.isCorrectToolForDrops(state)) {
            // A radius of 2 gives a 5x5 square, and 1 gives 3x3.
            mineArea(player, pos, state, tool, kaleidite ? 2 : 1);
        }
    }

    /** Breaks the (2r+1)-square around the mined block, across the axis the player is facing. */
    private static void mineArea(final ServerPlayer player, final BlockPos center, final BlockState centerState, final ItemStack tool, final int r) {
        final ServerLevel level = player.level();
        // The axis the player looks along most. Looking down selects Y, so the square lies
        // horizontal.
        final Direction.Axis axis = Direction.orderedByNearest(player)[0].getAxis();
        // Neighbours more than 3 harder than the mined block are left. For example, mining stone
        // (1.5) leaves anything above 4.5, such as obsidian.
        final float hardness = centerState.getDestroySpeed(level, center);
        final List<BlockPos> targets = new ArrayList<>();
        for (int a = -r; a <= r; a++) {
            for (int b = -r; b <= r; b++) {
                if (a == 0 && b == 0) {
                    continue; // the center block is broken by the event itself
                }
                final BlockPos pos = switch (axis) {
                    case X -> center.offset(0, a, b);
                    case Y -> center.offset(a, 0, b);
                    case Z -> center.offset(a, b, 0);
                };
                final BlockState state = level.getBlockState(pos);
                final float h = state.getDestroySpeed(level, pos);
                // Negative hardness marks unbreakable blocks such as bedrock.
                if (state.isAir() || h < 0.0F || h > hardness + 3.0F || !tool.isCorrectToolForDrops(state)
                        || tool.getDestroySpeed(state) <= 1.0F) { // speed 1 means the tool gives no benefit
                    continue;
                }
                targets.add(pos);
            }
        }
        breakAll(player, targets);
    }

    private static void fell(final ServerPlayer player, final BlockPos start, final BlockState log, final int max) {
        // Collect connected logs of the same block; only fell if natural leaves touch them
        final ServerLevel level = player.level();
        // seen and queue hold immutable copies, because betweenClosed reuses one mutable position
        // across iterations.
        final Set<BlockPos> seen = new HashSet<>();
        final ArrayDeque<BlockPos> queue = new ArrayDeque<>();
        final List<BlockPos> logs = new ArrayList<>();
        boolean leaves = false;
        queue.add(start);
        seen.add(start);
        // All 26 neighbours are scanned, so diagonal branches connect. The start block is not
        // added to logs because the event breaks it. The count is checked only per popped block,
        // so it can pass max by up to 25.
        while (!queue.isEmpty() && logs.size() < max) {
            final BlockPos pos = queue.poll();
            for (final BlockPos next : BlockPos.betweenClosed(pos.offset(-1, -1, -1), pos.offset(1, 1, 1))) {
                if (seen.contains(next)) {
                    continue;
                }
                final BlockState state = level.getBlockState(next);
                if (state.is(log.getBlock())) {
                    final BlockPos immutable = next.immutable();
                    seen.add(immutable);
                    queue.add(immutable);
                    logs.add(immutable);
                } else if (!leaves && state.getBlock() instanceof LeavesBlock
                        && !state.getValue(LeavesBlock.PERSISTENT)) {
                    leaves = true;
                }
            }
        }
        if (!leaves) {
            return;
        }
        // Sorted by descending Y.
        logs.sort((p, q) -> Integer.compare(q.getY(), p.getY())); // felled top-down
        breakAll(player, logs);
    }

    private static void breakAll(final ServerPlayer player, final List<BlockPos> positions) {
        // Cleared in finally, so an exception cannot leave the flag stuck and disable area mining.
        areaBreaking = true;
        try {
            for (final BlockPos pos : positions) {
                // Stops once the tool breaks and the hand empties. The remaining positions are
                // left standing.
                if (player.getMainHandItem().isEmpty()) {
                    break;
                }
                // Goes through normal block breaking, so drops and tool damage apply. The
                // BreakEvent it fires is ignored through the flag.
                player.gameMode.destroyBlock(pos);
            }
        } finally {
            areaBreaking = false;
        }
    }
}
