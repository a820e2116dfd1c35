/*
 * Drives the mod through TestServer's dev console: each test sends setblock, summon, tp and bang
 * lines, lets the server tick, then checks blocks, entities, Dev's hand and inventory, and his
 * overlay messages. All tests share one server and the one player Dev, so state left behind
 * carries over: several tests empty Dev's hand with hold(Items.AIR, 0) and discard the entities in
 * their area with clear. Each test works at its own coordinates, so leftover blocks from one test
 * stay out of another's boxes. Within a test, the order of the console calls matters, because each
 * check reads the world as the calls before it left it.
 */
package com.renradex;

import static com.renradex.TestServer.DEV;
import static com.renradex.TestServer.console;
import static com.renradex.TestServer.overworld;
import static org.junit.jupiter.api.Assertions.*;

import com.renradex.block.AltarBlock;
import com.renradex.block.BossSpawnerBlock;
import com.renradex.block.GuardianChestBlock;
import com.renradex.block.entity.GuardianChestBlockEntity;
import com.renradex.entity.Puffwool;
import com.renradex.entity.Siftling;
import com.renradex.entity.boss.TheSifter;
import com.renradex.registry.ModBlocks;
import com.renradex.registry.ModItems;
import com.renradex.world.ModWorldKeys;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.contents.TranslatableContents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

import org.junit.jupiter.api.Test;

/** The portal, the Altar, the boss spawners, the Guardian Chest and the dev console itself (area x/z 1000..1200); drops (x/z 7000..7400). */
class WorldJobsTest {
    /**
     * Replaces whatever is in Dev's main hand. hold(Items.AIR, 0) empties it, which matters
     * because Dev's hand carries over into the next test.
     */
    private static void hold(Item item, int count) {
        DEV.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item, count));
    }

    /**
     * Discards every entity in the box except Dev, who is passed as the entity to leave out. This
     * keeps bosses, mobs and drops from turning up in later counts.
     */
    private static void clear(AABB box) {
        overworld().getEntities(DEV, box, e -> true).forEach(Entity::discard);
    }

    /** The setblock lines of a frame around the 2x3 inside x+1..x+2, y -60..-58 (with a gap in its right side). */
    private static String frame(int x, int z, boolean gap) {
        // Builds one setblock line per frame block, so the caller can split the text on newlines
        // into console lines.
        StringBuilder lines = new StringBuilder();
        // Each pair is {dx, y} from x, all at the one z, so the frame stands in the x/y plane.
        // Columns sit at dx 0 and 3 for y -60..-58, the bottom at y -61 and the top at y -57 for
        // dx 1 and 2: ten blocks in all.
        for (int[] b : new int[][] {{0, -60}, {0, -59}, {0, -58}, {3, -60}, {3, -59}, {3, -58}, {1, -61}, {2, -61}, {1, -57}, {2, -57}}) {
            // With gap, only dx 3, y -59 is left out, giving nine blocks. For example, frame(1010,
            // 1010, true) leaves 1013 -59 1010 empty.
            if (!gap || b[0] != 3 || b[1] != -59) lines.append("setblock %d %d %d renradex:ancient_prism\n".formatted(x + b[0], b[1], z));
        }
        return lines.toString();
    }

    /**
     * Counts sift portal blocks in the 2x3 inside (x+1..x+2, y -60..-58 at z). A fully lit frame
     * gives 6 and an unlit one gives 0.
     */
    private static int portals(Level level, int x, int z) {
        int n = 0;
        for (BlockPos p : BlockPos.betweenClosed(new BlockPos(x + 1, -60, z), new BlockPos(x + 2, -58, z))) {
            n += level.getBlockState(p).is(ModBlocks.SIFT_PORTAL.get()) ? 1 : 0;
        }
        return n;
    }

    @Test
    void siftPortalLightsOnAWholeFrameAndCarriesBothWays() {
        console("tp Dev 1002 -60 1005");
        hold(ModItems.SIFT_CATALYST.get(), 2);
        // Both frames and both uses go in one console call. Each !use targets the bottom block at
        // dx 1 of its frame: 1001 -61 1010 and 1011 -61 1010.
        console((frame(1000, 1010, false) + frame(1010, 1010, true) + "!use 1001 -61 1010\n!use 1011 -61 1010").split("\n"));
        assertEquals(6, portals(overworld(), 1000, 1010));
        assertEquals(0, portals(overworld(), 1010, 1010));
        // Dev started with two catalysts and only one is spent, so the failed light on the gapped
        // frame cost nothing.
        assertEquals(1, DEV.getMainHandItem().getCount());
        // 1001.5 -60 1010.5 is the centre of block 1001 -60 1010, which is inside the lit portal,
        // so the 100 ticks standing there carry Dev across.
        console("tp Dev 1001.5 -60 1010.5");
        TestServer.tick(100);
        assertEquals(ModWorldKeys.THE_SIFT, DEV.level().dimension());
        // This frame is built in the Sift, the level Dev now stands in, so it is checked in
        // DEV.level() and not in overworld().
        console((frame(1000, 1020, false) + "!use 1001 -61 1020\ntp Dev 1001.5 -60 1020.5").split("\n"));
        assertEquals(6, portals(DEV.level(), 1000, 1020));
        TestServer.tick(100);
        assertEquals(Level.OVERWORLD, DEV.level().dimension());
        // 1000 -59 1010 is the middle block of the left column. Removing it takes all six portal
        // blocks down with it.
        console("setblock 1000 -59 1010 minecraft:air");
        assertEquals(0, portals(overworld(), 1000, 1010));
        hold(Items.AIR, 0);
    }

    /**
     * Reads the first argument of the translatable message last shown on Dev's overlay. The altar
     * test expects 2 from it, then 1 once a core is seated.
     */
    private static Object hint() {
        return ((TranslatableContents) DEV.overlayMessages.getLast().getContents()).args()[0];
    }

    @Test
    void altarSeatsEachCoreOnceThenSummonsTheSifter() {
        BlockPos altar = new BlockPos(1030, -60, 1030);
        console("tp Dev 1030 -60 1026", "setblock 1030 -60 1030 renradex:sift_altar");
        hold(Items.AIR, 0);
        // With an empty hand, using the altar only shows the hint.
        console("!use 1030 -60 1030");
        assertEquals(2, hint());
        hold(ModItems.SENTINEL_CORE.get(), 2);
        console("!use 1030 -60 1030");
        assertTrue(overworld().getBlockState(altar).getValue(AltarBlock.SENTINEL_CORE));
        // One seated core gives the altar light level 8. The Aurora Heart's use below changes it
        // to 3.
        assertEquals(8, AltarBlock.lightLevel(overworld().getBlockState(altar)));
        // A second Sentinel Core is refused: the stack stays at 1, and the hint falls from 2 to 1.
        console("!use 1030 -60 1030");
        assertEquals(1, DEV.getMainHandItem().getCount());
        assertEquals(1, hint());
        hold(ModItems.SIFTITE_SHARD.get(), 1);
        // A Siftite Shard is not taken, so the single shard stays in hand.
        console("!use 1030 -60 1030");
        assertEquals(1, DEV.getMainHandItem().getCount());
        hold(ModItems.AURORA_HEART.get(), 1);
        console("!use 1030 -60 1030");
        assertEquals(3, AltarBlock.lightLevel(overworld().getBlockState(altar)));
        // The box reaches 8 blocks around the altar, and exactly one Sifter must appear in it,
        // with the altar as its home.
        List<TheSifter> sifters = overworld().getEntitiesOfClass(TheSifter.class, new AABB(altar).inflate(8));
        assertEquals(1, sifters.size());
        assertEquals(altar, sifters.getFirst().getHomePosition());
        clear(new AABB(altar).inflate(8));
    }

    /**
     * Each spawner is placed at 1100 -60 1100 while Dev stands 40 blocks off at z 1060. Moving him
     * to z 1090, 10 blocks off, for 20 ticks must bring exactly one boss of its type.
     */
    @Test
    void eachSpawnerBringsOutItsBossOnceWhenAPlayerComesNear() {
        console("tp Dev 1100 -60 1060");
        BossSpawnerBlock[] spawners = {ModBlocks.SENTINEL_SPAWNER.get(), ModBlocks.WYRM_SPAWNER.get(), ModBlocks.SANDSTORM_WARDEN_SPAWNER.get(),
            ModBlocks.MANTIS_QUEEN_SPAWNER.get(), ModBlocks.MIRE_MOTHER_SPAWNER.get(), ModBlocks.RIME_KNIGHT_SPAWNER.get()};
        for (BossSpawnerBlock spawner : spawners) {
            BlockPos pos = new BlockPos(1100, -60, 1100);
            console("setblock 1100 -60 1100 " + BuiltInRegistries.BLOCK.getKey(spawner));
            AABB box = new AABB(pos).inflate(40);
            // Before Dev comes near, no boss of this type may be within 40 blocks.
            assertTrue(overworld().getEntities((Entity) null, box, e -> e.getType() == spawner.getBoss().entityType()).isEmpty());
            console("tp Dev 1100 -60 1090");
            TestServer.tick(20);
            List<Entity> bosses = overworld().getEntities((Entity) null, box, e -> e.getType() == spawner.getBoss().entityType());
            assertEquals(1, bosses.size(), spawner.getBoss().name());
            assertEquals(pos, ((Mob) bosses.getFirst()).getHomePosition());
            // The boss is discarded and Dev sent back to z 1060, so the next spawner, which
            // overwrites this one, starts with no player near it.
            clear(box);
            console("tp Dev 1100 -60 1060");
        }
    }

    @Test
    void guardianChestOpensOnlyAfterAMiniBossDiesNearby() {
        console("tp Dev 1150 -60 1150", "setblock 1150 -60 1152 renradex:guardian_chest", "setblock 1150 -60 1190 renradex:guardian_chest");
        ((GuardianChestBlockEntity) overworld().getBlockEntity(new BlockPos(1150, -60, 1152))).getItems().setItem(0, new ItemStack(ModItems.JELLY_GLOB.get(), 3));
        hold(Items.AIR, 0);
        // The count is taken first because Dev may already carry Jelly Globs from other tests.
        int before = TestServer.count(ModItems.JELLY_GLOB.get());
        console("!use 1150 -60 1152");
        assertFalse(DEV.containerMenu instanceof ChestMenu);
        // The Mantis Queen dies 4 blocks from the first chest. After that, !use opens it and !take
        // 0 moves its three globs from slot 0 to Dev.
        console("summon renradex:mantis_queen 1150 -60 1156", "kill @e[type=renradex:mantis_queen]", "!use 1150 -60 1152", "!take 0");
        assertTrue(DEV.containerMenu instanceof ChestMenu);
        assertEquals(before + 3, TestServer.count(ModItems.JELLY_GLOB.get()));
        DEV.closeContainer();
        // The second chest, at z 1190, is 34 blocks from the kill and stays sealed.
        assertTrue(overworld().getBlockState(new BlockPos(1150, -60, 1190)).getValue(GuardianChestBlock.SEALED));
    }

    @Test
    void guardianChestKeepsItsItemsWhenClonedAndDropsThemWhenBroken() {
        // Placed with sealed=false, this chest needs no kill before it opens.
        console("tp Dev 8100 -60 8100", "setblock 8100 -60 8102 renradex:guardian_chest[sealed=false]");
        ((GuardianChestBlockEntity) overworld().getBlockEntity(new BlockPos(8100, -60, 8102))).getItems().setItem(13, new ItemStack(ModItems.JELLY_GLOB.get(), 3));
        // The clone copies the chest to x 8104, and the original is broken afterwards, so the copy
        // is read only after its source is gone.
        console("clone 8100 -60 8102 8100 -60 8102 8104 -60 8102", "!break 8100 -60 8102");
        assertEquals(3, ((GuardianChestBlockEntity) overworld().getBlockEntity(new BlockPos(8104, -60, 8102))).getItems().getItem(13).getCount());
        AABB box = new AABB(8090, -64, 8090, 8110, -50, 8110);
        // The broken chest's three globs drop as one item entity inside the box.
        assertEquals(3, overworld().getEntitiesOfClass(ItemEntity.class, box).getFirst().getItem().getCount());
        clear(box);
    }

    @Test
    void consoleRunsEveryBangCommandAndPassesPlainLinesThrough() {
        console("tp Dev 1060 -60 1100", "summon renradex:siftling 1062 -60 1100", "summon renradex:puffwool 1058 -60 1100",
                "summon renradex:kaleidarch 1060 -60 1130", "setblock 1064 -59 1100 renradex:ancient_prism");
        hold(ModItems.SIFT_CATALYST.get(), 1);
        AABB box = new AABB(1000, -64, 1050, 1120, -40, 1150);
        Siftling siftling = overworld().getEntitiesOfClass(Siftling.class, box).getFirst();
        Item bought = siftling.getOffers().getFirst().getResult().getItem();
        LivingEntity puffwool = overworld().getEntitiesOfClass(Puffwool.class, box).getFirst();
        int dust = TestServer.count(ModItems.GLIMMER_DUST.get()), had = TestServer.count(bought);
        // "frobnicate now", "!buy x" and "!tool 1060 -61" are malformed lines. The setblock and
        // !cave lines after them must still run.
        console("!offers", "!buy 0", "!slot 1 renradex:glimmer_dust 2", "!take 1", "!interact renradex:puffwool", "!tool 1060 -61 1100",
                "!count 40", "!spawncheck renradex:puffwool", "!useitem", "!break 1061 -61 1101", "!attack renradex:puffwool", "!structs 1",
                "!bossattack 1", "!craftgrid", "!use 1060 -61 1100", "!trade", "frobnicate now", "!buy x", "!tool 1060 -61",
                "setblock 1061 -60 1103 renradex:ancient_prism", "!cave -50");
        // !buy 0 must add exactly the first offer's result count of that item.
        assertEquals(had + siftling.getOffers().getFirst().getResult().getCount(), TestServer.count(bought));
        // !slot 1 with glimmer_dust 2, then !take 1, adds two Glimmer Dust to Dev.
        assertEquals(dust + 2, TestServer.count(ModItems.GLIMMER_DUST.get()));
        assertTrue(overworld().getBlockState(new BlockPos(1061, -61, 1101)).isAir());
        assertTrue(puffwool.getHealth() < puffwool.getMaxHealth());
        assertSame(DEV, siftling.getTradingPlayer());
        // The lines after the mistyped ones still ran.
        assertTrue(overworld().getBlockState(new BlockPos(1061, -60, 1103)).is(ModBlocks.ANCIENT_PRISM.get()));
        // Dev ends at 1064 -58 1100, one block above the ancient prism set at 1064 -59 1100 in the
        // first console call.
        assertEquals(new BlockPos(1064, -58, 1100), DEV.blockPosition());
        clear(box);
        hold(Items.AIR, 0);
    }

    @Test
    void blocksAndCreaturesDropTheirLoot() {
        AABB box = new AABB(6980, -64, 6980, 7040, -40, 7040);
        // All three creatures die at once, and their drops land inside the box.
        console("tp Dev 7000 -60 7000", "setblock 7000 -60 7004 renradex:sift_altar", "summon renradex:frostbloom_sentinel 7010 -60 7000",
                "summon renradex:aurora_wyrm 7010 -60 7020", "summon renradex:glimmerhorn 7000 -60 7010", "kill @e[type=renradex:frostbloom_sentinel]",
                "kill @e[type=renradex:aurora_wyrm]", "kill @e[type=renradex:glimmerhorn]");
        // Picked up, the Sentinel's Core and the Wyrm's Heart seat in the Altar, and The Sifter comes.
        for (Item trophy : List.of(ModItems.SENTINEL_CORE.get(), ModItems.AURORA_HEART.get())) {
            ItemEntity drop = overworld().getEntitiesOfClass(ItemEntity.class, box, e -> e.getItem().is(trophy)).getFirst();
            // Teleporting onto the drop lets Dev pick it up during the console's ticks, so the
            // item entity is removed.
            console("tp Dev " + drop.getX() + " " + drop.getY() + " " + drop.getZ());
            assertTrue(drop.isRemoved());
            // Selects the first of the 36 main slots that holds the trophy, so !use seats it from
            // the main hand.
            DEV.getInventory().setSelectedSlot(java.util.stream.IntStream.range(0, 36).filter(i -> DEV.getInventory().getItem(i).is(trophy)).findFirst().getAsInt());
            console("!use 7000 -60 7004");
        }
        assertEquals(1, overworld().getEntitiesOfClass(TheSifter.class, box).size());
        // The Glimmerhorn drops its hide as exactly one item entity.
        assertEquals(1, overworld().getEntitiesOfClass(ItemEntity.class, box, e -> e.getItem().is(ModItems.GLIMMERHORN_HIDE.get())).size());
        // Siftstone needs a pickaxe: by hand it leaves nothing.
        console("setblock 7030 -61 7030 renradex:siftstone", "setblock 7030 -61 7036 renradex:siftstone", "!break 7030 -61 7030");
        hold(ModItems.SIFTITE_PICKAXE.get(), 1);
        console("!break 7030 -61 7036");
        // Only the block broken with the pickaxe, at z 7036, drops Cobbled Siftstone.
        assertEquals(List.of(7036), overworld().getEntitiesOfClass(ItemEntity.class, box, e -> e.getItem().is(ModBlocks.COBBLED_SIFTSTONE.get().asItem()))
                .stream().map(Entity::getBlockZ).toList());
        clear(box);
        hold(Items.AIR, 0);
    }
}
