/*
 * Drives one shared test server: each test teleports the shared Dev player into its own far-off
 * coordinate area, sends console lines (vanilla commands plus ones beginning with "!"), ticks the
 * server and asserts block states, entities and attributes. The static helpers read overworld
 * blocks, set Dev's main hand and list entities near a column. Dev's hand, pitch and effects carry
 * from test to test, so tests that change them set them back at the end, and spawned mobs are
 * killed.
 */
package com.renradex;

import static com.renradex.TestServer.DEV;
import static com.renradex.TestServer.console;
import static com.renradex.TestServer.tick;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.renradex.entity.Mudwallow;
import com.renradex.entity.projectile.FrostBolt;
import com.renradex.entity.projectile.MireGlob;
import com.renradex.registry.ModBlocks;
import com.renradex.registry.ModEffects;
import com.renradex.registry.ModItems;
import com.renradex.world.ModWorldKeys;
import com.renradex.world.feature.NotInStructureFilter;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.placement.PlacementContext;
import net.minecraft.world.phys.AABB;

import org.junit.jupiter.api.Test;

/** J24-J30: plants, trap and utility blocks, fluids, effects, dispensers, features and structures. */
class BlockWorldJobsTest {
    /**
     * Reads the overworld only; the Sift test queries its own level directly.
     */
    private static BlockState at(int x, int y, int z) {
        return TestServer.overworld().getBlockState(new BlockPos(x, y, z));
    }

    /**
     * Takes a Supplier so the registered block is resolved at the call.
     */
    private static boolean is(int x, int y, int z, Supplier<? extends Block> block) {
        return at(x, y, z).is(block.get());
    }

    /**
     * Replaces whatever Dev holds; Items.AIR with count 0 empties the hand.
     */
    private static void hold(Item item, int count) {
        DEV.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item, count));
    }

    /**
     * A box 12 blocks each way in x and z, from y -64 up to 0, covering the heights these tests
     * use; entities above y 0 are not listed.
     */
    private static <T extends Entity> List<T> near(Class<T> type, int x, int z) {
        return TestServer.overworld().getEntitiesOfClass(type, new AABB(x - 12, -64, z - 12, x + 12, 0, z + 12));
    }

    @Test
    void plantsGrowUnderBoneMealAndRandomTicks() {
        List<String> lines = new ArrayList<>(List.of("tp Dev 5010 -60 5030"));
        // Builds a 5x5 grass grid: i % 5 gives x 5008 to 5012 and i / 5 gives z, so i = 12 lands
        // on 5010, 5010, the block bone-mealed first, with grass all round it.
        for (int i = 0; i < 25; i++) lines.add("setblock " + (5008 + i % 5) + " -61 " + (5008 + i / 5) + " renradex:sift_grass_block");
        lines.addAll(List.of("setblock 5020 -61 5010 renradex:sift_grass_block", "setblock 5020 -60 5010 renradex:sift_fronds",
                "setblock 5030 -61 5010 renradex:sift_farmland", "setblock 5030 -60 5010 renradex:lumengrain",
                "setblock 5040 -60 5010 renradex:frondberry_bush", "setblock 5050 -55 5010 renradex:siftstone",
                "setblock 5050 -56 5010 renradex:frostdrip", "setblock 5060 -61 5010 renradex:prism_sand",
                "setblock 5060 -60 5010 renradex:prism_cactus"));
        console(lines.toArray(String[]::new));
        hold(Items.BONE_MEAL, 10);
        // Seven bone meal uses: grass, fronds, crop, frostdrip, then three on the bush.
        console("!use 5010 -61 5010", "!use 5020 -60 5010", "!use 5030 -60 5010", "!use 5050 -56 5010",
                "!use 5040 -60 5010", "!use 5040 -60 5010", "!use 5040 -60 5010");
        assertFalse(at(5010, -60, 5010).isAir());
        assertTrue(is(5020, -60, 5010, ModBlocks.TALL_SIFT_FRONDS) && is(5020, -59, 5010, ModBlocks.TALL_SIFT_FRONDS));
        assertTrue(at(5030, -60, 5010).getValue(net.minecraft.world.level.block.CropBlock.AGE) >= 2);
        // Frostdrip grows down one or two blocks; the old tip turns to body.
        assertTrue(is(5050, -56, 5010, ModBlocks.FROSTDRIP_PLANT) && (is(5050, -57, 5010, ModBlocks.FROSTDRIP) || is(5050, -58, 5010, ModBlocks.FROSTDRIP)));
        // Three uses on the bush leave it at age 3.
        assertEquals(3, at(5040, -60, 5010).getValue(com.renradex.block.FrondberryBushBlock.AGE));
        // Ten bone meal less the seven uses leaves 3, so each use above, the bush's included, took
        // one item.
        assertEquals(3, DEV.getMainHandItem().getCount());
        // A ripe bush is picked (whatever the hand holds) and drops back to age 1.
        console("!use 5040 -60 5010");
        assertEquals(1, at(5040, -60, 5010).getValue(com.renradex.block.FrondberryBushBlock.AGE));
        assertFalse(near(net.minecraft.world.entity.item.ItemEntity.class, 5040, 5010).isEmpty());
        // Random ticks age a crop to its end, and grow the cactus on prism sand two blocks up.
        for (int i = 0; i < 200; i++) {
            // The block above the cactus is ticked too, so once a second cactus block has grown it
            // can grow the third that is asserted.
            for (BlockPos pos : List.of(new BlockPos(5030, -60, 5010), new BlockPos(5060, -60, 5010), new BlockPos(5060, -59, 5010))) {
                // The state is read fresh each round, so a grown crop or new cactus block is
                // ticked as what it is now; growth rests on the level's random, and 200 rounds
                // give it many chances.
                TestServer.overworld().getBlockState(pos).randomTick(TestServer.overworld(), pos, TestServer.overworld().random);
            }
        }
        // 7 is CropBlock's top age.
        assertEquals(7, at(5030, -60, 5010).getValue(net.minecraft.world.level.block.CropBlock.AGE));
        assertTrue(is(5060, -59, 5010, ModBlocks.PRISM_CACTUS) && is(5060, -58, 5010, ModBlocks.PRISM_CACTUS));
        // Cactus on plain grass, a crop off farmland and glimmercap off its ground do not survive.
        assertFalse(ModBlocks.PRISM_CACTUS.get().defaultBlockState().canSurvive(TestServer.overworld(), new BlockPos(5070, -60, 5010)));
        // The glimmercap is placed first, then its ground is swapped for cobblestone; the
        // following assertion expects it gone.
        console("setblock 5070 -60 5012 renradex:glimmercap", "setblock 5070 -61 5012 minecraft:cobblestone");
        assertTrue(at(5070, -60, 5012).isAir());
    }

    @Test
    void trapAndUtilityBlocks() {
        // The throne gets a !break straight after placing; the assertion further down expects it
        // to still stand.
        console("tp Dev 5100 -60 5100", "setblock 5100 -61 5100 renradex:crumbling_siftstone_bricks",
                "setblock 5110 -60 5100 renradex:crystal_spikes", "summon renradex:mudwallow 5110 -60 5100",
                "setblock 5120 -60 5100 renradex:prism_throne", "!break 5120 -60 5100");
        // Stepped on, the crumbling block gives way a moment later.
        assertTrue(is(5100, -61, 5100, ModBlocks.CRUMBLING_SIFTSTONE_BRICKS));
        // Dev stands on the crumbling block from the tp; twelve ticks give its delayed collapse
        // time to run.
        tick(12);
        assertTrue(at(5100, -61, 5100).isAir());
        assertTrue(is(5120, -60, 5100, ModBlocks.PRISM_THRONE));
        // getFirst throws if no Mudwallow is near, failing the test.
        Mudwallow victim = near(Mudwallow.class, 5110, 5100).getFirst();
        assertTrue(victim.getHealth() < victim.getMaxHealth());
        // The beam lifts what stands in it.
        console("setblock 5130 -60 5100 renradex:sky_lift_beam", "setblock 5130 -59 5100 renradex:sky_lift_beam", "tp Dev 5130 -60 5100");
        tick(5);
        // Two beam blocks at -60 and -59; after five ticks Dev must be over half a block above
        // where it was put.
        assertTrue(DEV.getY() > -59.5);
        // Removes the spiked mob so it stays out of later tests' counts.
        console("kill @e[type=renradex:mudwallow]");
    }

    @Test
    void fluidsMeetAndBucketsCarryThem() {
        // Pairs stand side by side along x at z 5190, one block apart from the next pair; each
        // result is asserted at the magma or lava block: source prismagma with water, flowing
        // prismagma with shimmerwater, source lava with shimmerwater, flowing lava with
        // shimmerwater.
        console("tp Dev 5200 -60 5200", "setblock 5200 -60 5190 renradex:prismagma", "setblock 5201 -60 5190 minecraft:water",
                "setblock 5203 -60 5190 renradex:prismagma[level=2]", "setblock 5204 -60 5190 renradex:shimmerwater",
                "setblock 5206 -60 5190 minecraft:lava", "setblock 5207 -60 5190 renradex:shimmerwater",
                "setblock 5209 -60 5190 minecraft:lava[level=2]", "setblock 5210 -60 5190 renradex:shimmerwater",
                "setblock 5212 -59 5190 renradex:prismagma", "setblock 5212 -60 5190 minecraft:water");
        assertTrue(at(5200, -60, 5190).is(Blocks.CRYING_OBSIDIAN));
        assertTrue(is(5203, -60, 5190, ModBlocks.DUSK_SHALE));
        assertTrue(at(5206, -60, 5190).is(Blocks.OBSIDIAN));
        assertTrue(at(5209, -60, 5190).is(Blocks.COBBLESTONE));
        // Water below does not react.
        assertTrue(is(5212, -59, 5190, ModBlocks.PRISMAGMA));
        // Pitch 90 aims straight down, so the buckets act on Dev's own column, where the
        // assertions look.
        DEV.setXRot(90.0F);
        hold(ModItems.SHIMMERWATER_BUCKET.get(), 1);
        console("!useitem");
        assertTrue(is(5200, -60, 5200, ModBlocks.SHIMMERWATER));
        assertTrue(DEV.getMainHandItem().is(Items.BUCKET));
        // The now empty bucket picks the shimmerwater back up.
        console("!useitem");
        assertTrue(at(5200, -60, 5200).isAir() && DEV.getMainHandItem().is(ModItems.SHIMMERWATER_BUCKET.get()));
        hold(ModItems.PRISMAGMA_BUCKET.get(), 1);
        // The placed prismagma is cleared by setblock so it does not stay in the world.
        console("!useitem", "setblock 5200 -60 5200 minecraft:air");
        assertTrue(DEV.getMainHandItem().is(Items.BUCKET));
        // Dev is shared, so the pitch is set back.
        DEV.setXRot(0.0F);
    }

    @Test
    void effectsModifyAttributesAndBurn() {
        console("tp Dev 5300 -60 5300");
        float health = DEV.getMaxHealth();
        // Baselines are taken first, so every check below is relative to them.
        double speed = DEV.getAttributeValue(Attributes.MOVEMENT_SPEED), gravity = DEV.getAttributeValue(Attributes.GRAVITY);
        console("effect give Dev renradex:fracture 30", "effect give Dev renradex:gravity_crush 30");
        assertEquals(health - 4.0F, DEV.getMaxHealth());
        assertEquals(gravity * 2.5, DEV.getAttributeValue(Attributes.GRAVITY), 1e-9);
        console("effect give Dev renradex:kaleidoscope 30", "effect give Dev renradex:chromatic_bind 30");
        // The expected +12 is the total with fracture's effect still applied.
        assertEquals(health + 12.0F, DEV.getMaxHealth());
        assertEquals(0.0, DEV.getAttributeValue(Attributes.MOVEMENT_SPEED), 1e-9);
        // Removing all effects must bring back both baselines, so the effects' modifiers leave
        // with them.
        DEV.removeAllEffects();
        assertEquals(health, DEV.getMaxHealth());
        assertEquals(speed, DEV.getAttributeValue(Attributes.MOVEMENT_SPEED), 1e-9);
        // The vanilla effect command counts seconds, so the burn lasts 60 ticks.
        console("summon renradex:mudwallow 5305 -60 5300", "effect give @e[type=renradex:mudwallow] renradex:prismatic_burn 3");
        Mudwallow mob = near(Mudwallow.class, 5305, 5300).getFirst();
        // Eighty ticks is past the 60-tick burn, so it must have done at least 2 damage and be
        // gone.
        tick(80);
        assertTrue(mob.getMaxHealth() - mob.getHealth() >= 2.0F && !mob.hasEffect(ModEffects.holder(ModEffects.PRISMATIC_BURN)));
        float burnt = mob.getHealth();
        // Forty more ticks with no health change show nothing burns on after the effect.
        tick(40);
        assertEquals(burnt, mob.getHealth());
        console("kill @e[type=renradex:mudwallow]");
    }

    @Test
    void dispenserShootsFrostBoltsAndMireGlobs() {
        // !use opens the upward-facing dispenser, !slot fills slot 0, and the redstone block
        // beside it powers it.
        console("tp Dev 5400 -60 5100", "setblock 5400 -60 5102 minecraft:dispenser[facing=up]", "!use 5400 -60 5102",
                "!slot 0 renradex:frost_bolt 1", "setblock 5401 -60 5102 minecraft:redstone_block");
        tick(6);
        FrostBolt bolt = near(FrostBolt.class, 5400, 5102).getFirst();
        // The bolt must be rising faster than 0.5 per tick and already above y -58.
        assertTrue(bolt.getDeltaMovement().y > 0.5 && bolt.getY() > -58);
        // Slot 0 being empty shows the one bolt was used.
        assertTrue(DEV.containerMenu.getSlot(0).getItem().isEmpty());
        // The redstone is removed and put back so the dispenser is powered afresh and fires the
        // glob from slot 4.
        console("setblock 5401 -60 5102 minecraft:air", "!slot 4 renradex:mire_glob 1", "setblock 5401 -60 5102 minecraft:redstone_block");
        tick(6);
        assertFalse(near(MireGlob.class, 5400, 5102).isEmpty());
        // Closes the dispenser screen left open by !use.
        DEV.closeContainer();
    }

    @Test
    void featuresPlaceTheirBlocks() {
        // Glowvine at 5301 has siftstone beside it at 5300; the one at 5310 -50 has nothing near;
        // hanging frostdrip is placed at -58 under leaves at -50; the two pools stand far apart.
        console("tp Dev 5300 -60 5400", "setblock 5300 -55 5400 renradex:siftstone", "place feature renradex:glowvine 5301 -55 5400",
                "place feature renradex:glowvine 5310 -50 5400", "setblock 5320 -50 5400 renradex:mintwood_leaves",
                "place feature renradex:hanging_frostdrip 5320 -58 5400", "place feature renradex:rock_spire 5340 -60 5400",
                "place feature renradex:prismatic_pool 5400 -60 5400", "place feature renradex:marsh_pool 5450 -60 5400");
        // Each string holds two commands joined by a newline: a siftstone ceiling at y -50 and a
        // glowvine feature just under it, for x 5305 to 5307, the range end being exclusive.
        console(IntStream.range(5305, 5308).mapToObj(x -> "setblock %d -50 5402 renradex:siftstone\nplace feature renradex:glowvine %d -51 5402".formatted(x, x))
                .toArray(String[]::new));
        assertTrue(is(5301, -55, 5400, ModBlocks.GLOWVINE));
        // Under a ceiling only the block that clings to it: below it nothing would hold a vine up.
        assertTrue(IntStream.range(5305, 5308).allMatch(x -> is(x, -51, 5402, ModBlocks.GLOWVINE) && at(x, -52, 5402).isAir()));
        // With nothing to hang from, that glowvine places nothing.
        assertTrue(at(5310, -50, 5400).isAir());
        // The frostdrip is found just under the leaves, not where the feature was placed.
        assertTrue(is(5320, -51, 5400, ModBlocks.FROSTDRIP) || is(5320, -51, 5400, ModBlocks.FROSTDRIP_PLANT));
        assertTrue(is(5340, -60, 5400, ModBlocks.SIFTSTONE));
        // Each pool leaves shimmerwater one block below its placement point.
        assertTrue(is(5400, -61, 5400, ModBlocks.SHIMMERWATER) && is(5450, -61, 5400, ModBlocks.SHIMMERWATER));
    }

    @Test
    void boneMealGrowsSaplingsIntoTheirTrees() {
        List<String> lines = new ArrayList<>(List.of("tp Dev 11000 -60 11000", "setblock 11000 -60 11010 renradex:mintwood_sapling",
                "setblock 11040 -60 11010 renradex:rustcap_sprout"));
        // Four duskwood saplings in a 2x2 square; i = 3 gives 11021, 11011, the corner that is
        // bone-mealed.
        for (int i = 0; i < 4; i++) lines.add("setblock " + (11020 + i % 2) + " -60 " + (11010 + i / 2) + " renradex:duskwood_sapling");
        // Thirty rounds of bone meal on each of the three sapling spots, all sent in one console
        // call after the hand is filled.
        for (int i = 0; i < 30; i++) lines.addAll(List.of("!use 11000 -60 11010", "!use 11021 -60 11011", "!use 11040 -60 11010"));
        hold(Items.BONE_MEAL, 64);
        console(lines.toArray(String[]::new));
        // Logs under leaves; a 2x2 trunk; a stem under a cap.
        for (int y = -60; y < -56; y++) assertTrue(is(11000, y, 11010, ModBlocks.MINTWOOD_LOG) && is(11020, y, 11010, ModBlocks.DUSKWOOD_LOG)
                && is(11021, y, 11011, ModBlocks.DUSKWOOD_LOG) && is(11040, y, 11010, ModBlocks.RUSTCAP_STEM));
        assertTrue(is(11001, -55, 11010, ModBlocks.MINTWOOD_LEAVES));
        // The cap is sought one block off the stem diagonally, anywhere from y -56 to -48.
        assertTrue(IntStream.range(-56, -47).anyMatch(y -> is(11041, y, 11011, ModBlocks.RUSTCAP_BLOCK)));
        // Empties Dev's hand for later tests.
        hold(Items.AIR, 0);
    }

    @Test
    void siftChunksAroundAPlayerGetFeaturesButNotWhereStructuresReach() {
        ServerLevel sift = TestServer.SERVER.getLevel(ModWorldKeys.THE_SIFT);
        // A tick with Dev in the Sift brings its chunks in around 12500, 12500; Dev then goes back
        // so other tests find it in the overworld.
        DEV.teleportTo(sift, 12500.5, -60, 12500.5, 0, 0);
        tick(1);
        DEV.teleportTo(TestServer.overworld(), 11000.5, -60, 11000.5, 0, 0);
        // Trunks on the ground of the chunks in view, but for each chunk's row 0 (where a giant trunk from the west or north may reach).
        int referenced = 0, trunks = 0;
        // The box spans 144 blocks each way, 9 chunks (777 to 785), four chunks on each side of
        // the one Dev stood in.
        for (BlockPos pos : BlockPos.betweenClosed(new BlockPos(12432, -60, 12432), new BlockPos(12575, -60, 12575))) {
            // A chunk counts as within a structure if it holds any structure reference.
            boolean inStructure = !sift.getChunk(pos).getAllReferences().isEmpty();
            // Counted only at each chunk's local column (1, 1), so referenced is a number of
            // chunks, not of blocks.
            referenced += inStructure && (pos.getX() & 15) == 1 && (pos.getZ() & 15) == 1 ? 1 : 0;
            // Local x or z of 0 is skipped, since a trunk from a neighbouring giant tree may reach
            // there.
            if ((pos.getX() & 15) > 0 && (pos.getZ() & 15) > 0 && Stream.of(ModBlocks.MINTWOOD_LOG, ModBlocks.DUSKWOOD_LOG, ModBlocks.RUSTCAP_STEM)
                    .anyMatch(trunk -> sift.getBlockState(pos).is(trunk.get()))) {
                assertFalse(inStructure);
                trunks++;
            }
        }
        // At least one referenced chunk keeps the no-trunk check from passing with nothing to
        // check, and over 40 trunks shows features did run.
        assertTrue(referenced > 0 && trunks > 40);
    }

    @Test
    void structuresStartOnDryLandAndRaiseSkyLifts() {
        var level = TestServer.overworld();
        // Water is put at the first start point before it is placed; the pool feature goes into
        // the second start's chunk afterwards.
        console("tp Dev 5500 -60 5500", "setblock 5440 -60 5280 minecraft:water", "place structure renradex:sift_ruins 5440 -60 5280",
                "place structure renradex:sift_ruins 5504 -60 5504", "place feature renradex:prismatic_pool 5504 -60 5504");
        // Over water the start is refused; on dry land it starts and keeps features out of its chunks.
        assertTrue(level.getChunk(5440 >> 4, 5280 >> 4).getAllReferences().isEmpty());
        // 5504 >> 4 = 344 is the chunk of the dry start.
        assertFalse(level.getChunk(5504 >> 4, 5504 >> 4).getAllReferences().isEmpty());
        // The pool placed after the structure left no shimmerwater there.
        assertFalse(is(5504, -61, 5504, ModBlocks.SHIMMERWATER));
        // The filter refuses the structure's chunk and allows 5300, 5300, where nothing was
        // placed.
        assertFalse(NotInStructureFilter.INSTANCE.shouldPlace(new PlacementContext(level), level.random, new BlockPos(5504, -60, 5504)));
        assertTrue(NotInStructureFilter.INSTANCE.shouldPlace(new PlacementContext(level), level.random, new BlockPos(5300, -60, 5300)));
        // Anchors at y 170 and y 155; the lift structure is placed at the upper one.
        console("setblock 5520 170 5200 renradex:sky_lift_anchor", "setblock 5530 155 5200 renradex:sky_lift_anchor",
                "place structure renradex:sky_lift 5520 170 5200");
        // The beam must reach from y -60 up to the anchor's height at 170.
        assertTrue(is(5520, -60, 5200, ModBlocks.SKY_LIFT_BEAM) && is(5520, 170, 5200, ModBlocks.SKY_LIFT_BEAM));
        // A polished siftstone floor lies under the beam's bottom.
        assertTrue(is(5520, -61, 5200, ModBlocks.POLISHED_SIFTSTONE));
        // An anchor too low for a lift only gets a floor block.
        assertTrue(is(5530, 155, 5200, ModBlocks.POLISHED_SIFTSTONE) && at(5530, 150, 5200).isAir());
    }
}
