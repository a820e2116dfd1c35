/*
 * Tests the mod's creatures in the shared TestServer overworld, kept within x/z 3000..3400 so that
 * `all` and `one` find only what these tests summon. Dev is driven through TestServer.console,
 * which runs commands including "!" lines such as !spawncheck, !interact, !attack, !offers,
 * !trade, !slot and !take; the tests then read entity state directly. `clear` runs after each
 * test, discards every non-player entity in that square and restores Dev's health and
 * vulnerability. frostWraithChasesThroughTheAir uses a second square at 10000..10400 and removes
 * its own wraith and block.
 */
package com.renradex;

import static org.junit.jupiter.api.Assertions.*;

import com.renradex.entity.*;
import com.renradex.registry.ModBlocks;
import com.renradex.registry.ModItems;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.MerchantMenu;
import net.minecraft.world.item.*;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.*;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** J14 creatures live, J15 Siftling trading, J16 creature specifics - in x/z 3000..3400. */
class CreatureJobsTest {
    /**
     * The 25 creature ids. everyCreatureSpawnChecksAndMoves relies on this order: indexes 1, 2 and
     * 10 (glimmer_moth, drift_jelly, skywhale) are placed as fliers, indexes below 14 go on the z
     * 3270 row, and the rest on the z 3370 row.
     */
    static final String[] IDS = {"jelly_hopper", "glimmer_moth", "drift_jelly", "glimmerhorn", "puffwool", "shardhen", "snufflecap",
        "sunskink", "leafglider", "mudwallow", "skywhale", "siftling", "lumen_golem", "prismfin", "frond_stalker", "hollow", "shardback",
        "rustcap_brute", "mint_wisp", "sandmaw", "thornmantis", "mireling", "frost_wraith", "duskhound", "gloomcrawler"};

    /**
     * Everything of the type inside the test square, from y -70 to 0.
     */
    static <T extends Entity> List<T> all(Class<T> type) {
        return TestServer.overworld().getEntitiesOfClass(type, new AABB(3000, -70, 3000, 3400, 0, 3400));
    }

    /**
     * Throws NoSuchElementException when none is in the square.
     */
    static <T extends Entity> T one(Class<T> type) { return all(type).getFirst(); }

    /**
     * Replaces the main hand with a one-item stack of the given item.
     */
    static void hold(ItemLike item) { TestServer.DEV.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item)); }

    /** On the ground, or picked up by Dev. */
    static int dropped(ItemLike item) { return all(ItemEntity.class).stream().filter(e -> e.getItem().is(item.asItem())).mapToInt(e -> e.getItem().getCount()).sum() + TestServer.count(item.asItem()); }

    @AfterEach
    void clear() {
        // Players, Dev included, are kept; everything else in the square is discarded.
        all(Entity.class).forEach(e -> { if (!(e instanceof Player)) e.discard(); });
        TestServer.DEV.setHealth(TestServer.DEV.getMaxHealth());
        // Undoes the invulnerability set in everyCreatureSpawnChecksAndMoves.
        TestServer.DEV.getAbilities().invulnerable = false;
    }

    @Test
    void everyCreatureSpawnChecksAndMoves() {
        // The cobblestone at y -61 is the stone ground, and the stone probe below checks the block
        // above it at y -60.
        List<String> lines = new ArrayList<>(List.of("tp Dev 3200 -60 3300", "setblock 3100 -61 3100 minecraft:cobblestone"));
        for (int i = 0; i < IDS.length; i++) {
            boolean fly = i == 1 || i == 2 || i == 10; // fliers kept near Dev, monsters away from him and the golem
            // Worked positions: skywhale (i 10) at 3200 -50 3305; prismfin (i 13) at 3135 + 13 ×
            // 10 = 3265 on z 3270; frond_stalker (i 14) wraps to 3135 on z 3370.
            lines.add("summon renradex:" + IDS[i] + " " + (fly ? 3190 + i : 3135 + i % 14 * 10) + (fly ? " -50 3305" : i < 14 ? " -60 3270" : " -60 3370"));
            lines.add("!spawncheck renradex:" + IDS[i]);
        }
        // Keeps Dev alive through the 1200 ticks the monsters spend near him.
        TestServer.DEV.getAbilities().invulnerable = true;
        TestServer.console(lines.toArray(String[]::new));
        var level = TestServer.overworld();
        Map<Mob, Vec3> start = new HashMap<>();
        for (String id : IDS) {
            EntityType<?> type = BuiltInRegistries.ENTITY_TYPE.getValue(RenraDex.id(id));
            // The first entity of this type in the square; the cast requires every type in IDS to
            // be a Mob.
            Mob mob = (Mob) level.getEntities((Entity) null, new AABB(3000, -70, 3000, 3400, 0, 3400), e -> e.getType() == type).getFirst();
            start.put(mob, mob.position());
            BlockPos grass = new BlockPos(3200, -60, 3200), stone = new BlockPos(3100, -60, 3100);
            boolean fish = id.equals("prismfin");
            // Every creature but the Prismfin must pass both checks on the grass probe; the
            // Prismfin must fail them.
            assertEquals(!fish, SpawnPlacements.isSpawnPositionOk(type, level, grass)
                && SpawnPlacements.checkSpawnRules(type, level, EntitySpawnReason.NATURAL, grass, level.getRandom()), id);
            // Animals spawn only on their ground tag; monsters and the rest anywhere solid.
            assertEquals(!(mob instanceof SiftAnimal), SpawnPlacements.checkSpawnRules(type, level, EntitySpawnReason.NATURAL, stone, level.getRandom()), id);
        }
        Set<Mob> moved = new HashSet<>();
        boolean flopped = false;
        // 60 rounds of 20 ticks, 1200 in all. A mob counts as moved once it is more than one block
        // from its start at any check, even if it returns later.
        for (int i = 0; i < 60; i++) {
            TestServer.tick(20);
            start.forEach((mob, from) -> { if (mob.position().distanceToSqr(from) > 1.0) moved.add(mob); });
            // Flopping means the Prismfin rose above -59.9, a tenth of a block over its summon
            // height, at least once.
            flopped |= one(Prismfin.class).getY() > -59.9;
        }
        assertTrue(flopped);
        start.forEach((mob, from) -> {
            String id = BuiltInRegistries.ENTITY_TYPE.getKey(mob.getType()).getPath();
            // Monsters may have fallen to the Lumen Golem, which guards against them.
            assertTrue(mob.isAlive() || mob instanceof Monster, id);
            // Dead monsters are skipped; only living mobs are checked for movement and gravity.
            if (!mob.isAlive()) return;
            // The buried Sandmaw waits and the landed Prismfin flops; the rest wander, fly or drift.
            if (!id.equals("prismfin")) assertEquals(!id.equals("sandmaw"), moved.contains(mob), id);
            // No gravity exactly for ids containing moth or drift, plus skywhale, frost_wraith and
            // mint_wisp.
            assertEquals(id.contains("moth") || id.contains("drift") || id.equals("skywhale") || id.equals("frost_wraith") || id.equals("mint_wisp"), mob.isNoGravity(), id);
        });
    }

    @Test
    void creaturesActTheirKind() {
        // A monster hunts the player.
        TestServer.console("tp Dev 3350 -60 3050", "summon renradex:duskhound 3358 -60 3050");
        // Steps of ten ticks, at most 200 ticks, stopping as soon as Dev has lost health.
        for (int i = 0; i < 20 && TestServer.DEV.getHealth() == 20.0F; i++) TestServer.tick(10);
        assertSame(TestServer.DEV, one(Duskhound.class).getTarget());
        assertTrue(TestServer.DEV.getHealth() < 20.0F);
        one(Duskhound.class).discard();
        // Animals breed on their food tag: each fed Lumengrain, and a baby comes.
        hold(ModItems.LUMENGRAIN.get());
        TestServer.console("summon renradex:puffwool 3352 -60 3050", "!interact renradex:puffwool");
        // The one Lumengrain was used up on the first Puffwool.
        assertTrue(TestServer.DEV.getMainHandItem().isEmpty());
        hold(ModItems.SIFTITE_SHARD.get());
        // Dev moves to x 3358, two blocks from the second Puffwool.
        TestServer.console("summon renradex:puffwool 3356 -60 3050", "tp Dev 3358 -60 3050", "!interact renradex:puffwool");
        assertEquals(1, TestServer.DEV.getMainHandItem().getCount()); // not its food
        hold(ModItems.LUMENGRAIN.get());
        TestServer.console("!interact renradex:puffwool");
        // 200 ticks later there must be three Puffwool, exactly one of them a baby.
        TestServer.tick(200);
        assertEquals(3, all(Puffwool.class).size());
        assertEquals(1, all(Puffwool.class).stream().filter(Puffwool::isBaby).count());
        // Prismfin swims: weightless in a shimmerwater pool, it wanders there and stays in.
        List<String> pool = new ArrayList<>();
        // A 5 × 3 × 5 pool: 75 setblock lines over x 3370..3374, y -63..-61, z 3100..3104.
        for (int x = 0; x < 5; x++) for (int y = -63; y <= -61; y++) for (int z = 0; z < 5; z++) pool.add("setblock " + (3370 + x) + " " + y + " " + (3100 + z) + " renradex:shimmerwater");
        pool.add("summon renradex:prismfin 3372 -62 3102");
        TestServer.console(pool.toArray(String[]::new));
        Prismfin fish = one(Prismfin.class);
        assertTrue(SpawnPlacements.isSpawnPositionOk(fish.getType(), TestServer.overworld(), new BlockPos(3372, -62, 3102)));
        Set<BlockPos> visited = new HashSet<>();
        int swimming = 0;
        for (int i = 0; i < 100; i++) {
            TestServer.tick(10);
            swimming += fish.isInWater() && fish.isNoGravity() ? 1 : 0;
            visited.add(fish.blockPosition());
        }
        // At least 90 of the 100 checks must find the fish in water and weightless. The box covers
        // the pool's blocks, y -63 up to -60, so the fish must still be in the pool at the end.
        assertTrue(swimming >= 90 && fish.getBoundingBox().intersects(new AABB(3370, -64, 3100, 3375, -60, 3105)));
        // More than one block position shows it moved within the pool.
        assertTrue(visited.size() > 1);
    }

    @Test
    void frostWraithChasesThroughTheAir() {
        // Up to Dev on a pillar (in x/z 10000..10400).
        TestServer.console("setblock 10300 -49 10300 minecraft:cobblestone", "tp Dev 10300 -48 10300", "summon renradex:frost_wraith 10306 -60 10300");
        FrostWraith wraith = TestServer.overworld().getEntitiesOfClass(FrostWraith.class, new AABB(10000, -70, 10000, 10400, 0, 10400)).getFirst();
        // At most 200 ticks, stopping once the wraith climbs to y -51 or higher.
        for (int i = 0; i < 20 && wraith.getY() < -51; i++) TestServer.tick(10);
        assertTrue(wraith.getY() >= -51 && wraith.getTarget() == TestServer.DEV);
        wraith.discard();
        // The block lies outside the square `clear` handles, so it is removed here.
        TestServer.console("setblock 10300 -49 10300 minecraft:air");
    }

    @Test
    void siftlingTrades() {
        // Two Siftlings are summoned, but only one may end up trading with Dev.
        TestServer.console("tp Dev 3050 -60 3350", "summon renradex:siftling 3052 -60 3350", "summon renradex:siftling 3060 -60 3350", "!offers", "!trade");
        List<Siftling> trading = all(Siftling.class).stream().filter(s -> s.getTradingPlayer() == TestServer.DEV).toList();
        assertEquals(1, trading.size());
        assertInstanceOf(MerchantMenu.class, TestServer.DEV.containerMenu);
        Siftling siftling = trading.getFirst();
        // Exactly three offers.
        assertEquals(3, siftling.getOffers().size());
        // The first offer's cost, one short and then in full, in payment slot 0; shift-clicking the result trades.
        MerchantOffer offer = siftling.getOffers().getFirst();
        // Prefix of "!slot 0 <item> <count>", which puts the cost item into payment slot 0.
        String pay = "!slot 0 " + offer.getItemCostA().item().getRegisteredName() + " ";
        Item result = offer.getResult().getItem();
        int had = TestServer.count(result);
        // One item short of the cost, then "!take 2" on the result slot: nothing must be gained.
        TestServer.console(pay + (offer.getItemCostA().count() - 1), "!take 2");
        assertEquals(had, TestServer.count(result));
        TestServer.console(pay + offer.getItemCostA().count(), "!take 2");
        assertEquals(had + offer.getResult().getCount(), TestServer.count(result));
        // Paying exactly the cost leaves payment slot 0 empty.
        assertTrue(TestServer.DEV.containerMenu.getSlot(0).getItem().isEmpty());
        // One trade, one use of the offer.
        assertEquals(1, offer.getUses());
        // Walking away ends the trade and closes the menu.
        TestServer.console("tp Dev 3080 -60 3350");
        // Thirty blocks away, the trade ends and Dev's menu returns to his own inventory.
        assertNull(siftling.getTradingPlayer());
        assertSame(TestServer.DEV.inventoryMenu, TestServer.DEV.containerMenu);
    }

    @Test
    void creatureSpecifics() {
        // An empty inventory makes `dropped` count only what this test produces.
        for (int i = 0; i < TestServer.DEV.getInventory().getContainerSize(); i++) TestServer.DEV.getInventory().setItem(i, ItemStack.EMPTY);
        TestServer.console("tp Dev 3300 -60 3300", "summon renradex:puffwool 3301 -60 3300");
        Puffwool sheep = one(Puffwool.class);
        // The switch covers all three variants, so wool is always set.
        Block wool = switch (sheep.getVariant()) { case MINT -> ModBlocks.MINT_PUFFWOOL.get(); case ROSE -> ModBlocks.ROSE_PUFFWOOL.get(); case LILAC -> ModBlocks.LILAC_PUFFWOOL.get(); };
        hold(Items.SHEARS);
        TestServer.console("!interact renradex:puffwool");
        int wools = dropped(wool);
        // Shearing yields one to three wool blocks, on the ground or picked up.
        assertTrue(sheep.isSheared() && wools >= 1 && wools <= 3);
        TestServer.console("!interact renradex:puffwool"); // a sheared one gives nothing
        assertEquals(wools, dropped(wool));
        // Only the first shearing wore the shears, by one point.
        assertEquals(1, TestServer.DEV.getMainHandItem().getDamageValue());
        sheep.discard();

        TestServer.console("summon renradex:glimmerhorn 3301 -60 3300");
        // The calf state is set on the entity directly.
        one(Glimmerhorn.class).setBaby(true);
        hold(Items.BUCKET);
        TestServer.console("!interact renradex:glimmerhorn"); // a calf gives no milk
        assertTrue(TestServer.DEV.getMainHandItem().is(Items.BUCKET));
        one(Glimmerhorn.class).setBaby(false);
        TestServer.console("!interact renradex:glimmerhorn");
        assertTrue(TestServer.DEV.getMainHandItem().is(ModItems.GLIMMER_MILK_BUCKET.get()));

        TestServer.console("setblock 3305 -61 3305 renradex:shimmerwater", "summon renradex:prismfin 3305 -61 3305");
        hold(Items.WATER_BUCKET);
        TestServer.console("!interact renradex:prismfin"); // only a Shimmerwater bucket catches it
        assertEquals(1, all(Prismfin.class).size());
        hold(ModItems.SHIMMERWATER_BUCKET.get());
        TestServer.console("!interact renradex:prismfin");
        assertTrue(all(Prismfin.class).isEmpty() && TestServer.DEV.getMainHandItem().is(ModItems.PRISMFIN_BUCKET.get()));

        TestServer.console("summon renradex:sunskink 3301 -60 3300", "!attack renradex:sunskink");
        // The first hit sheds the tail.
        assertFalse(one(Sunskink.class).hasTail());
        TestServer.tick(20);
        TestServer.console("!attack renradex:sunskink"); // only one tail to shed
        // Exactly one tail in total after both hits.
        assertEquals(1, dropped(ModItems.SUNSKINK_TAIL.get()));

        TestServer.console("summon renradex:shardhen 3320 -60 3320");
        // At most 130 × 100 = 13,000 ticks, stopping once any egg exists.
        for (int i = 0; i < 130 && dropped(ModItems.SHARDHEN_EGG.get()) == 0; i++) TestServer.tick(100);
        assertTrue(dropped(ModItems.SHARDHEN_EGG.get()) >= 1);
        // Clears the square mid-test, as `clear` does, before the next group.
        all(Entity.class).forEach(e -> { if (!(e instanceof Player)) e.discard(); });

        // Left alone the Sandmaw lies buried and the Thornmantis, standing, blends in.
        TestServer.console("tp Dev 3100 -60 3075", "summon renradex:sandmaw 3110 -60 3100", "summon renradex:thornmantis 3100 -60 3110",
            "summon renradex:frond_stalker 3090 -60 3100");
        Sandmaw maw = one(Sandmaw.class);
        Thornmantis mantis = one(Thornmantis.class);
        FrondStalker stalker = one(FrondStalker.class);
        // Navigation is stopped each tick, for at most five ticks, so the mantis stands still
        // until it camouflages.
        for (int i = 0; i < 5 && !mantis.isCamouflaged(); i++) {
            mantis.getNavigation().stop();
            TestServer.tick(1);
        }
        // The stalker's hideAmount is exactly zero while it is unprovoked.
        assertTrue(maw.isBuried() && mantis.isCamouflaged() && stalker.hideAmount == 0.0F);
        // Hurt by Dev on a pillar out of reach, they hunt: the mantis shows, the Sandmaw waits buried, the stalker hides as it stalks.
        List<String> pillar = new ArrayList<>();
        // Six cobblestone blocks, y -60 to -55, so Dev stands at y -54, out of reach.
        for (int y = -60; y < -54; y++) pillar.add("setblock 3100 " + y + " 3100 minecraft:cobblestone");
        pillar.addAll(List.of("tp Dev 3100 -54 3100", "!attack renradex:sandmaw", "!attack renradex:thornmantis", "!attack renradex:frond_stalker"));
        // An empty hand, so the attacks below are bare-handed.
        hold(Items.AIR);
        TestServer.console(pillar.toArray(String[]::new));
        TestServer.tick(100);
        assertFalse(mantis.isCamouflaged());
        assertTrue(maw.isBuried() && maw.getTarget() == TestServer.DEV && stalker.hideAmount > 0.5F);
        TestServer.console("tp Dev 3106 -60 3100", "!attack renradex:frond_stalker");
        assertFalse(maw.isBuried()); // its prey near, it surfaces
        TestServer.tick(20);
        assertTrue(stalker.hideAmount < 0.5F); // hurt, it shows itself
    }
}
