/*
 * Tests the mod's items by having Dev use them through the dev console, mostly inside AREA around
 * (4000, 4000); the fall test drops him at 8200. `run` writes the lines to renradex_dev/server.txt
 * and ticks until the file is gone, so it returns only after the console has taken them. `prep`
 * first empties Dev's inventory, removes his effects, restores his health and moves him to the
 * area's corner. `lost` and `hurt` measure damage. Dev and the world are shared with the other
 * test classes, so several tests kill the mobs they summon.
 */
package com.renradex;

import static com.renradex.TestServer.DEV;
import static org.junit.jupiter.api.Assertions.*;

import com.renradex.registry.ModBlocks;
import com.renradex.registry.ModEffects;
import com.renradex.registry.ModEntities;
import com.renradex.registry.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SmithingTemplateItem;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import com.renradex.entity.Duskhound;
import com.renradex.entity.Skywhale;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

/** J17-J23: the Sift's items, used by the player Dev through the dev console. */
class ItemJobsTest {
    /**
     * x and z 3990..4060, y -70..0, around Dev's starting corner at 4000, 4000.
     */
    private static final AABB AREA = new AABB(3990, -70, 3990, 4060, 0, 4060);

    /** Dev at the area's corner with empty hands, no effects and full health; then the console lines. */
    private static void prep(String... lines) {
        // Every slot the inventory reports is emptied, including the armor slots 36..39 that later
        // tests fill.
        for (int i = 0; i < DEV.getInventory().getContainerSize(); i++) DEV.getInventory().setItem(i, ItemStack.EMPTY);
        DEV.removeAllEffects();
        DEV.setHealth(DEV.getMaxHealth());
        // The teleport runs through `run`, so it is done before the given lines are written.
        run("tp Dev 4000 -60 4000");
        run(lines);
    }

    /** Hands the lines to the dev console and ticks just until it has run them. */
    private static void run(String... lines) {
        // The file is overwritten, and the loop after it returns only once the console deletes the
        // file; it never returns if the file is never removed.
        Path file = Path.of("renradex_dev", "server.txt");
        try {
            Files.write(file, java.util.List.of(lines));
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        while (Files.exists(file)) TestServer.tick(1);
    }

    private static <T extends LivingEntity> List<T> near(Class<T> type) {
        // Only living entities of the type inside AREA.
        return TestServer.overworld().getEntitiesOfClass(type, AREA, LivingEntity::isAlive);
    }

    @Test
    void kaleidoscopeHeartRaisesMaxHealthThreeTimesAndKeepsItThroughRespawn() {
        prep("give Dev renradex:kaleidoscope_heart 4", "!useitem", "!useitem", "!useitem", "!useitem");
        // Three uses raise max health from 20 by 4 each: 20 + 3 × 4 = 32. The fourth is refused,
        // so one heart is left.
        assertEquals(32.0F, DEV.getMaxHealth());
        assertEquals(1, TestServer.count(ModItems.KALEIDOSCOPE_HEART.get()), "the fourth is refused");
        // A second player uses one, dies and respawns: the heart's health stays.
        ServerPlayer alt = new ServerPlayer(TestServer.SERVER, TestServer.overworld(), "Alt");
        TestServer.SERVER.getPlayerList().placeNewPlayer(alt);
        alt.getInventory().add(new ItemStack(ModItems.KALEIDOSCOPE_HEART.get()));
        // The heart is used directly through the game mode, not the console.
        alt.gameMode.useItem(alt, alt.level(), alt.getMainHandItem(), InteractionHand.MAIN_HAND);
        alt.tickCount = 24000; // a long life, ended by a blow
        run("kill Alt");
        TestServer.tick(30);
        // After 30 ticks the respawned player is taken as the last in the list.
        ServerPlayer fresh = TestServer.SERVER.getPlayerList().getPlayers().getLast();
        float maxHealth = fresh.getMaxHealth();
        // In the new life a full Convergence set grows its ward after the quiet seconds, as in the first.
        String[] pieces = {"boots", "leggings", "chestplate", "helmet"};
        // Armor slots 36 to 39 hold boots, leggings, chestplate and helmet in that order.
        for (int i = 0; i < 4; i++) fresh.getInventory().setItem(36 + i, new ItemStack(BuiltInRegistries.ITEM.getValue(RenraDex.id("convergence_" + pieces[i]))));
        TestServer.tick(200);
        // Removed from the list before the assertions, so a failure does not leave the player
        // behind.
        TestServer.SERVER.getPlayerList().getPlayers().remove(fresh);
        fresh.discard();
        assertNotSame(alt, fresh);
        // One heart's gain survives the respawn: 20 + 4 = 24.
        assertEquals(24.0F, maxHealth);
        assertTrue(fresh.getAbsorptionAmount() > 0.0F, "ward");
    }

    @Test
    void charmsWorkOnlyInHandAndDriftOnlyWhileFallingFast() {
        // Given in this order into the empty inventory, the rime charm takes slot 0 (the main
        // hand), the drift charm slot 1, the mantis charm slot 2.
        prep("give Dev renradex:rime_charm", "give Dev renradex:drift_charm", "give Dev renradex:mantis_charm");
        TestServer.tick(20);
        // Only the held charm acts: Resistance is present, while Jump Boost and Slow Falling are
        // absent with the other charms only carried.
        assertTrue(DEV.hasEffect(MobEffects.RESISTANCE), "held in the main hand");
        assertFalse(DEV.hasEffect(MobEffects.JUMP_BOOST), "only carried");
        assertFalse(DEV.hasEffect(MobEffects.SLOW_FALLING), "standing");
        // The drift charm moves from slot 1 to the off hand.
        DEV.setItemInHand(InteractionHand.OFF_HAND, DEV.getInventory().getItem(1));
        DEV.getInventory().setItem(1, ItemStack.EMPTY);
        // Forty blocks up, then eight ticks of falling.
        run("tp Dev 4000 -20 4000");
        TestServer.tick(8);
        assertTrue(DEV.hasEffect(MobEffects.SLOW_FALLING), "falling with it in the off hand");
    }

    @Test
    void aFallWithTheDriftCharmInHandLandsUnhurtAndOneWithoutItHurts() {
        // The first fall is made with empty hands.
        prep("tp Dev 8200 -40 8200");
        TestServer.tick(60);
        assertTrue(DEV.getHealth() < DEV.getMaxHealth(), "without the charm");
        // In an empty inventory the charm lands in slot 0, the main hand.
        prep("give Dev renradex:drift_charm", "tp Dev 8200 -40 8200");
        TestServer.tick(80);
        assertTrue(DEV.onGround());
        assertEquals(DEV.getMaxHealth(), DEV.getHealth(), "Slow Falling: no fall damage");
    }

    @Test
    void auroraBowDrawsFasterAndShootsGlowingGravityFreeArrows() {
        // !useitem starts drawing the bow, and the arrow is loaded from the two given.
        prep("give Dev renradex:aurora_bow", "give Dev minecraft:arrow 2", "!useitem");
        TestServer.tick(10);
        // Released after ten ticks of drawing.
        DEV.releaseUsingItem();
        AbstractArrow arrow = TestServer.overworld().getEntitiesOfClass(AbstractArrow.class, AREA).getFirst();
        assertTrue(arrow.isNoGravity() && arrow.hasGlowingTag());
        assertEquals(4.0, arrow.getBaseDamage());
        // Held ten ticks, counted as fifteen: power 0.6875 (a plain bow: 0.42), speed three times that
        assertEquals(2.06, arrow.getDeltaMovement().length(), 0.05);
        arrow.discard();
    }

    @Test
    void swordsArcBurstHealSweepChillAndWither() {
        prep("give Dev renradex:convergence_sword", "kill @e[type=renradex:skywhale]", "kill @e[type=renradex:duskhound]",
                "summon renradex:skywhale 4000 -60 4003", "summon renradex:duskhound 4003 -60 4006");
        Mob whale = near(Skywhale.class).getFirst(), hound = near(Duskhound.class).getFirst();
        // Without AI the whale stays put between hits.
        whale.setNoAi(true);
        for (int hit = 1; hit <= 4; hit++) {
            run("!attack renradex:skywhale");
            // The hit arcs to the enemy nearby; the fourth hit on the same target bursts, pushing it up.
            if (hit == 1) assertEquals(16.0F - 0.4F * 11.0F, hound.getHealth(), 0.01F);
            // Only the fourth hit lifts the whale above 0.15 upward speed.
            assertEquals(hit == 4, whale.getDeltaMovement().y > 0.15);
            // Eleven ticks between hits clear the ten ticks in which a vanilla living entity
            // ignores a new hit.
            TestServer.tick(11);
        }
        prep("give Dev renradex:kaleidite_sword");
        // Health below the maximum, so healing on hit can show.
        DEV.setHealth(10.0F);
        run("!attack renradex:skywhale");
        assertTrue(DEV.getHealth() > 10.0F, "healed on hit");
        float before = whale.getHealth();
        TestServer.tick(20);
        // After twenty ticks, two uses sweep the whale. The sword is not used up: exactly one
        // remains.
        run("!useitem", "!useitem");
        assertTrue(whale.getHealth() < before, "swept");
        assertEquals(1, TestServer.count(ModItems.KALEIDITE_SWORD.get()));
        prep("give Dev renradex:frostbloom_blade", "summon renradex:duskhound 4000 -60 4002", "!attack renradex:duskhound");
        // The nearest living hound to Dev, the one just summoned at 4002.
        hound = near(Duskhound.class).stream().filter(LivingEntity::isAlive).min(java.util.Comparator.comparingDouble(DEV::distanceToSqr)).orElseThrow();
        assertTrue(hound.hasEffect(MobEffects.SLOWNESS) && hound.getTicksFrozen() > 0);
        TestServer.tick(11);
        // prep resets only Dev, so the chilled hound is still there for the scythe.
        prep("give Dev renradex:sifter_scythe", "!attack renradex:duskhound");
        assertTrue(hound.hasEffect(MobEffects.WITHER));
        // Removes both mob types for later tests.
        run("kill @e[type=renradex:skywhale]", "kill @e[type=renradex:duskhound]");
    }

    @Test
    void hoesTillTheirSquareCloudPearlLaunchesAndSunskinkTailBurns() {
        // The dirt at y -60 covers the sift dirt below it at 4010, 4014.
        List<String> lines = new ArrayList<>(List.of("give Dev renradex:convergence_hoe", "setblock 4010 -60 4014 minecraft:dirt"));
        // A 5 × 7 patch of sift dirt at y -61, x 4008..4012, z 4008..4014.
        for (int x = 4008; x <= 4012; x++) for (int z = 4008; z <= 4014; z++) lines.add("setblock " + x + " -61 " + z + " renradex:sift_dirt");
        prep(lines.toArray(String[]::new));
        // The first use at the centre tills 4009..4011 in x and z; the second hits the covered
        // block.
        run("!use 4010 -61 4010", "!use 4010 -61 4014");
        assertSame(ModBlocks.SIFT_FARMLAND.get(), block(4011, 4011));
        assertSame(ModBlocks.SIFT_DIRT.get(), block(4010, 4008), "outside the 3x3");
        assertSame(ModBlocks.SIFT_DIRT.get(), block(4010, 4014), "covered: not tilled");
        // Used at the corner 4008, 4008, the Kaleidite hoe reaches 4010, 4008, two blocks out,
        // which the 3×3 did not.
        prep("give Dev renradex:kaleidite_hoe", "!use 4008 -61 4008");
        assertSame(ModBlocks.SIFT_FARMLAND.get(), block(4010, 4008));
        prep("give Dev renradex:cloud_pearl 2", "!useitem", "!useitem");
        // The pearl sets upward speed to exactly 1.2.
        assertEquals(1.2, DEV.getDeltaMovement().y, 1e-6);
        assertEquals(1, TestServer.count(ModItems.CLOUD_PEARL.get()), "the second waits for the cooldown");
        // 2400 ticks of fuel; no recipe type is passed.
        assertEquals(2400, ModItems.SUNSKINK_TAIL.get().getBurnTime(new ItemStack(ModItems.SUNSKINK_TAIL.get()), null));
    }

    private static Block block(int x, int z) {
        // Reads the block at y -61, the patch's level.
        return TestServer.overworld().getBlockState(new BlockPos(x, -61, z)).getBlock();
    }

    @Test
    void convergenceGearPerks() {
        prep("give Dev renradex:convergence_pickaxe", "give Dev renradex:convergence_axe", "kill @e[type=renradex:duskhound]",
                "summon renradex:duskhound 4000 -60 3996");
        Duskhound hound = near(Duskhound.class).getFirst();
        // Without AI the hound neither moves nor attacks between measured hits.
        hound.setNoAi(true);
        // The pickaxe was given first, so it is in slot 0, the main hand; the axe is in slot 1.
        ItemStack pick = DEV.getMainHandItem();
        BlockState stone = Blocks.COBBLESTONE.defaultBlockState();
        // The baseline digging speed on cobblestone, before the armor is worn.
        float plain = DEV.getDestroySpeed(stone, null);
        // Softened Kaleidarch damage is compared with the same hit from the hound
        float hit = lost(hound);
        String[] pieces = {"boots", "leggings", "chestplate", "helmet"};
        for (int i = 0; i < 4; i++) DEV.getInventory().setItem(36 + i, new ItemStack(BuiltInRegistries.ITEM.getValue(RenraDex.id("convergence_" + pieces[i]))));
        // The pickaxe is damaged so mending can show.
        pick.setDamageValue(10);
        TestServer.tick(200);
        assertTrue(DEV.hasEffect(ModEffects.holder(ModEffects.CONVERGENCE)));
        assertTrue(DEV.getAbsorptionAmount() > 0.0F, "ward");
        assertTrue(pick.getDamageValue() < 10, "mended");
        // The full set digs 1.4 times faster than the baseline.
        assertEquals(plain * 1.4F, DEV.getDestroySpeed(stone, null), 1e-3);
        float health = DEV.getHealth();
        // A forty-block drop with the set on must leave health unchanged.
        run("tp Dev 4000 -40 4000");
        TestServer.tick(40);
        assertEquals(health, DEV.getHealth(), "no fall damage");
        float armored = lost(hound);
        // The created Kaleidarch is never added to the world; its 10-point hit must cost less than
        // the hound's through the same armor.
        assertTrue(lost(ModEntities.KALEIDARCH.get().create(TestServer.overworld(), EntitySpawnReason.COMMAND)) < armored);
        // Area mining across the way Dev faces, and felling a natural tree
        List<String> lines = new ArrayList<>();
        // A 3 × 3 cobblestone wall at z 4003, x 3999..4001, y -60..-58; breaking its centre at
        // 4000, -59 must clear all nine.
        for (int x = 3999; x <= 4001; x++) for (int y = -60; y <= -58; y++) lines.add("setblock " + x + " " + y + " 4003 minecraft:cobblestone");
        // A four-log column topped by leaves, so it counts as a tree to fell.
        for (int y = -60; y <= -57; y++) lines.add("setblock 4005 " + y + " 4000 renradex:mintwood_log");
        lines.add("setblock 4005 -56 4000 renradex:mintwood_leaves");
        lines.add("!break 4000 -59 4003");
        run(lines.toArray(String[]::new));
        // Slot 1 holds the axe for the felling.
        DEV.getInventory().setSelectedSlot(1);
        run("!break 4005 -60 4000");
        DEV.getInventory().setSelectedSlot(0);
        for (BlockPos pos : BlockPos.betweenClosed(new BlockPos(3999, -60, 4003), new BlockPos(4001, -58, 4003))) assertTrue(TestServer.overworld().getBlockState(pos).isAir());
        // The top log at y -57 is gone, so the whole column fell.
        assertTrue(TestServer.overworld().getBlockState(new BlockPos(4005, -57, 4000)).isAir(), "felled");
        // Kaleidite thorns; Refraction raises damage taken; Eclipse stops healing
        for (int i = 0; i < 4; i++) DEV.getInventory().setItem(36 + i, new ItemStack(BuiltInRegistries.ITEM.getValue(RenraDex.id("kaleidite_" + pieces[i]))));
        lost(hound);
        // With the Kaleidite set, the hound's hit costs it 2 of its 16 health.
        assertEquals(16.0F - 2.0F, hound.getHealth(), 1e-3);
        // The baseline for a generic 2-point hit without Refraction.
        float plainHit = hurt(hound);
        hound.addEffect(new MobEffectInstance(ModEffects.holder(ModEffects.REFRACTION), 100, 0));
        assertTrue(hurt(hound) > plainHit);
        hound.addEffect(new MobEffectInstance(ModEffects.holder(ModEffects.ECLIPSE), 100, 0));
        health = hound.getHealth();
        hound.heal(5.0F);
        // Under Eclipse, heal(5) leaves health unchanged.
        assertEquals(health, hound.getHealth());
        for (int i = 36; i < 40; i++) DEV.getInventory().setItem(i, ItemStack.EMPTY);
        hound.discard();
    }

    private static float hurt(LivingEntity mob) {
        // Waits out the ten-tick hit immunity left by any earlier hit.
        TestServer.tick(11);
        float before = mob.getHealth();
        mob.hurtServer(TestServer.overworld(), mob.damageSources().generic(), 2.0F);
        return before - mob.getHealth();
    }

    /** Health and absorption Dev loses to a 10-point melee hit from the mob. */
    private static float lost(LivingEntity mob) {
        TestServer.tick(11);
        float before = DEV.getHealth() + DEV.getAbsorptionAmount();
        // A mob-attack source, so armor and effects apply as they would to a real melee hit.
        DEV.hurtServer(TestServer.overworld(), mob.damageSources().mobAttack(mob), 10.0F);
        float lost = before - DEV.getHealth() - DEV.getAbsorptionAmount();
        // Health is restored to its maximum; absorption is left as it is.
        DEV.setHealth(DEV.getMaxHealth());
        return lost;
    }

    @Test
    void convergenceRecipeMergesTheInputsEnchantments() {
        // A crafting table beside Dev and the two enchanted swords with the Heart; !use opens the
        // table and !craftgrid fills its grid.
        prep("setblock 4002 -60 4000 minecraft:crafting_table", "give Dev renradex:aurorite_sword[enchantments={sharpness:3}]",
                "give Dev renradex:heart_of_the_sift", "give Dev renradex:prismium_sword[enchantments={sharpness:4,smite:2,vanishing_curse:1}]",
                "!use 4002 -60 4000", "!craftgrid");
        DEV.closeContainer();
        // The crafted sword is read from slot 0 after the menu is closed.
        ItemStack sword = DEV.getInventory().getItem(0);
        assertTrue(sword.is(ModItems.CONVERGENCE_SWORD.get()));
        // The higher sharpness wins; smite (incompatible with it) and the curse stay behind
        assertEquals("{minecraft:sharpness=>4}", sword.get(DataComponents.ENCHANTMENTS).toString());
    }

    @Test
    void glimmerMilkClearsEffectsAndGivesNightVisionFoodsAndTemplatesRegistered() {
        prep("give Dev renradex:glimmer_milk_bucket");
        // A long Wither effect for the milk to clear.
        DEV.addEffect(new MobEffectInstance(MobEffects.WITHER, 600, 0));
        run("!useitem");
        // 32 ticks is the vanilla drinking time.
        TestServer.tick(32);
        assertFalse(DEV.hasEffect(MobEffects.WITHER));
        assertTrue(DEV.hasEffect(MobEffects.NIGHT_VISION));
        // The empty bucket is returned.
        assertEquals(1, TestServer.count(Items.BUCKET));
        // The pie restores 8 food points.
        assertEquals(8, ModItems.FRONDBERRY_PIE.get().components().get(DataComponents.FOOD).nutrition());
        assertInstanceOf(SmithingTemplateItem.class, ModItems.KALEIDITE_UPGRADE_SMITHING_TEMPLATE.get());
    }
}
