/*
 * Runs development commands from a file on disk while the server is running. A listener counts
 * server ticks, and on every tenth tick it reads the command file, deletes it, and runs its lines
 * in order. One command source is built for each batch and shared by every vanilla command in it.
 * That source is placed at the first online player when there is one. Bang lines act directly on
 * that player, the world around them, their open menu or nearby entities, and report through the
 * mod logger. Each line runs inside its own exception guard, so one bad line does not stop the
 * rest.
 */
package com.renradex.dev;

import com.renradex.RenraDex;
import com.renradex.entity.Siftling;
import com.renradex.entity.boss.Kaleidarch;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureStart;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;

/**
 * A file-driven console for development. While {@code renradex_dev/enabled} exists, the file
 * {@code renradex_dev/server.txt} is checked every 10 server ticks; when present it is read,
 * deleted, and each non-blank line not starting with {@code #} is logged and run as a command
 * with the server's command source, placed at the first player's entity, position, rotation and
 * level when a player is online.
 *
 * <p>Lines starting with {@code !} are handled here instead, each at the first player:
 * {@code !offers} (log the nearest Siftling's offers), {@code !trade} (interact with the nearest
 * Siftling as a right-click would), {@code !tool x y z} (what the held item would do to the block
 * at that place), {@code !cave Y} (teleport to the tallest air gap above solid ground found
 * below Y within 48 blocks), {@code !spawncheck TYPE} (breaks down why TYPE fails to spawn on
 * 200 random columns around the player, and tallies the blocks under the probed positions),
 * {@code !bossattack N} (force attack N of the nearest Kaleidarch, bypassing the combat loop),
 * {@code !take SLOT} (shift-click one of the open menu's slots, logging the item taken with its
 * enchantments and damage), {@code !slot SLOT ITEM [COUNT]} (set one of the open menu's slots
 * directly), {@code !count [R]} (entities within R of the player - default 128 - grouped by type,
 * item entities by their item with sampled positions), {@code !use x y z} (use the held item on
 * the top face of that block), {@code !useitem} (use the held item without a target, reporting
 * the result and the player's motion), {@code !break x y z} (break that block through the
 * player's game mode, reporting whether it did), {@code !attack TYPE} (attack the nearest entity
 * of TYPE), {@code !interact TYPE} (interact with the nearest entity of TYPE, reporting the
 * result), {@code !buy N} (give the player a copy of the result of the Nth offer of the nearest
 * Siftling), {@code !craftgrid} (move the player's first nine inventory items into the open
 * crafting menu's grid, shift-click the result and report its enchantments) and
 * {@code !structs R} (every valid structure start in the chunks within R of the player).
 *
 * <p>{@link #ENABLED} is read once when the class loads; {@link #register()} does nothing
 * without it.
 */
public final class DevHarness {

    /**
     * A relative path, so it resolves against the server process's working directory.
     */
    public static final Path DIR = Paths.get("renradex_dev");

    /**
     * Static fields initialize in textual order, so DIR has to stay declared above this line.
     */
    public static final boolean ENABLED = Files.exists(DevHarness.DIR.resolve("enabled"));

    private DevHarness() {}

    /**
     * Touched only by onServerTick and never reset, so the read cadence counts from the first tick
     * after registration.
     */
    private static int ticks;

    /**
     * Must be called for the harness to run at all. Without the enabled marker it adds no
     * listener, and onServerTick is then never reached.
     */
    public static void register() {
        if (DevHarness.ENABLED) {
            RenraDex.LOGGER.warn("The Sift development harness is ENABLED (renradex_dev/enabled exists)");
            TickEvent.ServerTickEvent.Post.BUS.addListener(DevHarness::onServerTick);
        }
    }

    /**
     * Uses the Post phase, so commands run after the rest of that server tick's work.
     */
    private static void onServerTick(final TickEvent.ServerTickEvent.Post event) {
        // The counter is pre-incremented. Calls 1 to 9 return here and call 10 goes on to the file
        // check, then calls 20, 30 and so on.
        if (++DevHarness.ticks % 10 != 0) {
            return;
        }
        final Path file = DevHarness.DIR.resolve("server.txt");
        if (!Files.exists(file)) {
            return;
        }
        final List<String> lines;
        // Reading and deleting share one try block. If the delete fails, the lines already read
        // are dropped and the file stays, so the whole batch is read again later and no line runs
        // twice.
        try {
            lines = Files.readAllLines(file, StandardCharsets.UTF_8);
            Files.delete(file);
        } catch (final IOException e) {
            return; // retried on a later cycle
        }
        final MinecraftServer server = event.server();
        final List<ServerPlayer> players = server.getPlayerList().getPlayers();
        // Built once before the loop. Position, rotation and level are a snapshot, so a teleport
        // by an earlier line (for example !cave) does not move where later vanilla commands in the
        // same file run.
        CommandSourceStack source = server.createCommandSourceStack();
        if (!players.isEmpty()) {
            // The first player in the server's player list, the same one every bang command below
            // uses.
            final ServerPlayer player = players.getFirst();
            source = source.withEntity(player)
                    .withPosition(player.position())
                    .withRotation(player.getRotationVector())
                    .withLevel(player.level());
        }
        // Lines run strictly in file order within this single tick.
        for (final String line : lines) {
            final String cmd = line.strip();
            // Lines are stripped first, so an indented "#" line is still a comment.
            if (cmd.isEmpty() || cmd.startsWith("#")) {
                continue;
            }
            RenraDex.LOGGER.info("[dev] /{}", cmd);
            try {
                // Every bang branch also requires a player. With nobody online, a bang line falls
                // through to the server's command dispatcher like any other line.
                if (cmd.equals("!offers") && !players.isEmpty()) {
                    final ServerPlayer player = players.getFirst();
                    // Takes the Siftling with the smallest squared distance inside the player's
                    // box inflated by 48 blocks. If there is none, nothing is logged.
                    player.level()
                            .getEntitiesOfClass(Siftling.class, player.getBoundingBox().inflate(48.0))
                            .stream()
                            .min(Comparator.comparingDouble(player::distanceToSqr))
                            .ifPresent(s -> {
                                RenraDex.LOGGER.info("[dev] {} ({}) offers:", s.getName().getString(), s.getProfession().id());
                                for (final MerchantOffer offer : s.getOffers()) {
                                    // An empty second cost is shown as "-" so each offer fits on
                                    // one line.
                                    RenraDex.LOGGER.info("[dev]   {} x{} + {} -> {} x{}", offer.getItemCostA().item().getRegisteredName(), offer.getItemCostA().count(), offer.getCostB().isEmpty() ? "-" : offer.getCostB().getItem().toString(), offer.getResult().getItem().toString(), offer.getResult().getCount());
                                }
                            });
                } else if (cmd.startsWith("!buy ") && !players.isEmpty()) {
                    final ServerPlayer player = players.getFirst();
                    // The index goes straight to the offer list, so 0 is the first offer in the
                    // order !offers logs them. An index past the end throws and the guard reports
                    // it.
                    final int index = Integer.parseInt(cmd.substring(5).strip());
                    player.level()
                            .getEntitiesOfClass(Siftling.class, player.getBoundingBox().inflate(48.0))
                            .stream()
                            .min(Comparator.comparingDouble(player::distanceToSqr))
                            .ifPresent(s -> {
                                // Copies the result so the offer's own stack is not handed to the
                                // inventory and changed there.
                                final ItemStack result = s.getOffers().get(index).getResult().copy();
                                RenraDex.LOGGER.info("[dev] bought {} {}", result, result.getComponents());
                                player.getInventory().add(result);
                            });
                } else if (cmd.startsWith("!interact ") && !players.isEmpty()) {
                    final ServerPlayer player = players.getFirst();
                    // Everything after the 10-character prefix is the entity type id. The nearest
                    // match inside a 32-block inflated box is used, and getEntities skips the
                    // player itself.
                    final EntityType<?> type = BuiltInRegistries.ENTITY_TYPE.getValue(Identifier.parse(cmd.substring(10).strip()));
                    player.level()
                            .getEntities(player, player.getBoundingBox().inflate(32.0), e -> e.getType() == type)
                            .stream()
                            .min(Comparator.comparingDouble(player::distanceToSqr))
                            .ifPresent(e -> RenraDex.LOGGER.info("[dev] interact {} -> {}", e.getName().getString(), player.interactOn(e, InteractionHand.MAIN_HAND, e.position())));
                } else if (cmd.startsWith("!tool ") && !players.isEmpty()) {
                    // Expects three whitespace-separated integers. Fewer throw an index exception,
                    // which the guard reports.
                    final String[] p = cmd.substring(6).strip().split("\\s+");
                    final ServerPlayer player = players.getFirst();
                    final BlockPos pos = new BlockPos(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
                    final BlockState state = player.level().getBlockState(pos);
                    final ItemStack stack = player.getMainHandItem();
                    // Read-only: it logs the mining speed and drop check for the held stack and
                    // changes nothing in the world.
                    RenraDex.LOGGER.info("[dev] {} on {}: speed {} correct {}", stack.getItem(), state.getBlock(), stack.getDestroySpeed(state), stack.isCorrectToolForDrops(state));
                } else if (cmd.equals("!trade") && !players.isEmpty()) {
                    final ServerPlayer player = players.getFirst();
                    player.level()
                            .getEntitiesOfClass(Siftling.class, player.getBoundingBox().inflate(48.0))
                            .stream()
                            .min(Comparator.comparingDouble(player::distanceToSqr))
                            .ifPresent(s -> RenraDex.LOGGER.info("[dev] trade -> {}", s.mobInteract(player, InteractionHand.MAIN_HAND)));
                } else if (cmd.startsWith("!cave ") && !players.isEmpty()) {
                    final ServerPlayer player = players.getFirst();
                    final int maxY = Integer.parseInt(cmd.substring(6).strip());
                    final BlockPos origin = player.blockPosition();
                    // Stay null and 0 if no qualifying gap is found. The log then shows null and
                    // nothing teleports.
                    BlockPos best = null;
                    int bestSpace = 0;
                    // Samples a 25 by 25 grid of columns, one every 4 blocks from -48 to +48
                    // around the player.
                    for (int dx = -48; dx <= 48; dx += 4) {
                        for (int dz = -48; dz <= 48; dz += 4) {
                            int space = 0;
                            // Scans each column downward from maxY to Y -59. Air at the top of the
                            // scan counts toward the first gap.
                            for (int y = maxY; y > -60; --y) {
                                final BlockPos pos = new BlockPos(origin.getX() + dx, y, origin.getZ() + dz);
                                if (player.level().getBlockState(pos).isAir()) {
                                    ++space;
                                } else {
                                    // A gap counts only when it ends on a solid block. A
                                    // non-solid, non-air block such as a fluid resets the run
                                    // without recording it. The strict comparison keeps the first
                                    // of equal gaps.
                                    if (space > bestSpace && player.level().getBlockState(pos).isSolid()) {
                                        bestSpace = space;
                                        // Gives the first air block above the floor, so the player
                                        // stands on the solid block. For example, floor at Y 20
                                        // under a 7-block gap gives best Y 21 and bestSpace 7.
                                        best = pos.above();
                                    }
                                    space = 0;
                                }
                            }
                        }
                    }
                    if (best != null) {
                        // Adds 0.5 to X and Z to land in the middle of the block column.
                        player.teleportTo(best.getX() + 0.5, best.getY(), best.getZ() + 0.5);
                    }
                    RenraDex.LOGGER.info("[dev] cave -> {} (height {})", best, bestSpace);
                } else if (cmd.startsWith("!slot ") && !players.isEmpty()) {
                    final String[] p = cmd.substring(6).strip().split("\\s+");
                    final ServerPlayer player = players.getFirst();
                    final Item item = BuiltInRegistries.ITEM.getValue(Identifier.parse(p[1]));
                    // Arguments are slot index, item id and an optional count that defaults to 1.
                    // The slot is overwritten without going through any click logic.
                    player.containerMenu.getSlot(Integer.parseInt(p[0])).set(new ItemStack(item, p.length > 2 ? Integer.parseInt(p[2]) : 1));
                    // Sends the changed slot to the client so its view of the menu matches the
                    // server.
                    player.containerMenu.broadcastChanges();
                    RenraDex.LOGGER.info("[dev] slot {} = {} in {}", p[0], p[1], player.containerMenu.getClass().getSimpleName());
                } else if (cmd.startsWith("!count") && !players.isEmpty()) {
                    final ServerPlayer player = players.getFirst();
                    // "!count" alone is 6 characters, so the default is 128. "!count 64" parses "
                    // 64" after the strip as 64.
                    final double radius = cmd.length() > 6 ? Double.parseDouble(cmd.substring(6).strip()) : 128.0;
                    final Map<String, Integer> counts = new TreeMap<>();
                    // Leaves out every server player, the caller included, so only mobs, items and
                    // other entities are tallied.
                    for (Entity e : player.level().getEntities(player, player.getBoundingBox().inflate(radius), e -> !(e instanceof ServerPlayer))) {
                        // Item entities are keyed by their item id with an "item " prefix, so each
                        // dropped item kind gets its own count. Other entities are keyed by type
                        // id.
                        final String key = e instanceof ItemEntity item
                                ? "item " + BuiltInRegistries.ITEM.getKey(item.getItem().getItem())
                                : BuiltInRegistries.ENTITY_TYPE.getKey(e.getType()).toString();
                        counts.merge(key, 1, Integer::sum);
                        // The check runs after the merge, so only the first two positions of each
                        // item key are logged. A fifth apple entity still raises the count but is
                        // not listed.
                        if (e instanceof ItemEntity && counts.get(key) <= 2) {
                            RenraDex.LOGGER.info("[dev]   {} at {}", key, e.blockPosition());
                        }
                    }
                    RenraDex.LOGGER.info("[dev] count within {} of {}: {}", radius, player.blockPosition(), counts);
                } else if (cmd.startsWith("!spawncheck ") && !players.isEmpty()) {
                    final ServerPlayer player = players.getFirst();
                    final ServerLevel level = player.level();
                    final EntityType<?> type = BuiltInRegistries.ENTITY_TYPE.getValue(Identifier.parse(cmd.substring(12).strip()));
                    // Index 0 is placement, 1 is collision, 2 is type spawn rules, 3 is the mob's
                    // own rules and 4 is obstruction.
                    final int[] fails = new int[5];
                    final Map<String, Integer> below = new TreeMap<>();
                    for (int i = 0; i < 200; ++i) {
                        // nextInt(97) gives 0 to 96, so the offset runs from -48 to +48 on each
                        // axis.
                        final int x = player.getBlockX() + player.getRandom().nextInt(97) - 48;
                        final int z = player.getBlockZ() + player.getRandom().nextInt(97) - 48;
                        // Each sample is the top of its column on the heightmap that this type's
                        // spawn placement uses, so the Y comes from the world and not from the
                        // player.
                        final BlockPos pos = level.getHeightmapPos(SpawnPlacements.getHeightmapType(type), new BlockPos(x, 0, z));
                        // Tallies the block under every sampled position, whatever the outcome,
                        // keyed by its description id.
                        below.merge(level.getBlockState(pos.below()).getBlock().getDescriptionId(), 1, Integer::sum);
                        // The stages are chained, so each sample counts only under the first stage
                        // it fails. A sample that passes every stage is counted nowhere, so 200
                        // minus the five counts is the number of passes.
                        if (!SpawnPlacements.isSpawnPositionOk(type, level, pos)) {
                            ++fails[0];
                        } else if (!level.noCollision(type.getSpawnAABB(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5))) {
                            ++fails[1];
                        } else if (!SpawnPlacements.checkSpawnRules(type, level, EntitySpawnReason.CHUNK_GENERATION, pos, level.getRandom())) {
                            ++fails[2];
                        } else {
                            // A throwaway instance used only to run its own checks. It is never
                            // added to the level. Types whose instances are not Mob skip stages 3
                            // and 4.
                            final Entity entity = type.create(level, EntitySpawnReason.NATURAL);
                            if (entity instanceof Mob mob) {
                                mob.snapTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, 0.0f, 0.0f);
                                if (!mob.checkSpawnRules(level, EntitySpawnReason.CHUNK_GENERATION)) {
                                    ++fails[3];
                                } else if (!mob.checkSpawnObstruction(level)) {
                                    ++fails[4];
                                }
                            }
                        }
                    }
                    RenraDex.LOGGER.info("[dev] spawncheck {}: position {} collision {} rules {} mob-rules {} obstruction {} | ground {}", type, fails[0], fails[1], fails[2], fails[3], fails[4], below);
                } else if (cmd.equals("!useitem") && !players.isEmpty()) {
                    final ServerPlayer player = players.getFirst();
                    // Motion is logged after the use so effects that move the player show up in
                    // the same line.
                    final net.minecraft.world.InteractionResult result = player.gameMode.useItem(player, player.level(), player.getMainHandItem(), InteractionHand.MAIN_HAND);
                    RenraDex.LOGGER.info("[dev] use item -> {} (motion {})", result, player.getDeltaMovement());
                } else if (cmd.startsWith("!break ") && !players.isEmpty()) {
                    final String[] p = cmd.substring(7).strip().split("\\s+");
                    final ServerPlayer player = players.getFirst();
                    final BlockPos pos = new BlockPos(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
                    // Goes through the player's game-mode handler, so the result reflects that
                    // path's own checks.
                    RenraDex.LOGGER.info("[dev] break {} -> {}", pos, player.gameMode.destroyBlock(pos));
                } else if (cmd.startsWith("!attack ") && !players.isEmpty()) {
                    final ServerPlayer player = players.getFirst();
                    final EntityType<?> type = BuiltInRegistries.ENTITY_TYPE.getValue(Identifier.parse(cmd.substring(8).strip()));
                    player.level()
                            .getEntities(player, player.getBoundingBox().inflate(32.0), e -> e.getType() == type)
                            .stream()
                            .min(Comparator.comparingDouble(player::distanceToSqr))
                            .ifPresent(e -> {
                                // Uses the player's normal melee attack with whatever is in the
                                // main hand.
                                player.attack(e);
                                RenraDex.LOGGER.info("[dev] attacked {}", e.getName().getString());
                            });
                } else if (cmd.startsWith("!structs ") && !players.isEmpty()) {
                    final ServerPlayer player = players.getFirst();
                    // The radius is counted in chunks, not blocks.
                    final int r = Integer.parseInt(cmd.substring(9).strip());
                    final ServerLevel level = player.level();
                    final Registry<Structure> registry = level.registryAccess().lookupOrThrow(Registries.STRUCTURE);
                    // Shifting right by 4 turns block coordinates into chunk coordinates. A radius
                    // of 2 covers a 5 by 5 square, which is 25 chunks.
                    final int cx0 = player.getBlockX() >> 4;
                    final int cz0 = player.getBlockZ() >> 4;
                    final Map<String, Integer> counts = new TreeMap<>();
                    for (int cx = cx0 - r; cx <= cx0 + r; ++cx) {
                        for (int cz = cz0 - r; cz <= cz0 + r; ++cz) {
                            // Asks for each chunk at least at the structure-starts stage with
                            // loading required, which can bring in chunks that were not loaded
                            // yet.
                            final net.minecraft.world.level.chunk.ChunkAccess chunk = level.getChunk(cx, cz, net.minecraft.world.level.chunk.status.ChunkStatus.STRUCTURE_STARTS, true);
                            for (final Map.Entry<Structure, StructureStart> entry : chunk.getAllStarts().entrySet()) {
                                // Placeholder starts that are not valid are skipped, so only real
                                // structures are logged and counted.
                                if (!entry.getValue().isValid()) {
                                    continue;
                                }
                                // String.valueOf keeps a structure missing from the registry
                                // printable as "null" instead of failing.
                                final String id = String.valueOf(registry.getKey(entry.getKey()));
                                final BoundingBox box = entry.getValue().getBoundingBox();
                                // Counts starts per structure id, so one structure is counted once
                                // even if its pieces reach into other scanned chunks.
                                counts.merge(id, 1, Integer::sum);
                                RenraDex.LOGGER.info("[dev] struct {} at {} {} {} (y {}..{})", id, box.getCenter().getX(), box.minY(), box.getCenter().getZ(), box.minY(), box.maxY());
                            }
                        }
                    }
                    RenraDex.LOGGER.info("[dev] structs within {} chunks: {}", r, counts);
                } else if (cmd.startsWith("!bossattack ") && !players.isEmpty()) {
                    final ServerPlayer player = players.getFirst();
                    // N is handed to forceAttack unchanged. The boss is searched in a larger box
                    // of 96 blocks, and if none is found nothing happens or is logged.
                    final int id = Integer.parseInt(cmd.substring(12).strip());
                    player.level()
                            .getEntitiesOfClass(Kaleidarch.class, player.getBoundingBox().inflate(96.0))
                            .stream()
                            .min(Comparator.comparingDouble(player::distanceToSqr))
                            .ifPresent(k -> {
                                k.forceAttack(id);
                                RenraDex.LOGGER.info("[dev] kaleidarch attack {} (phase {}, health {}/{}, shielded {}, target {})", id, k.phase(), k.getHealth(), k.getMaxHealth(), k.isShielded(), k.getTarget());
                            });
                } else if (cmd.startsWith("!take ") && !players.isEmpty()) {
                    final ServerPlayer player = players.getFirst();
                    final int index = Integer.parseInt(cmd.substring(6).strip());
                    // Copied before the quick move, because the move can empty or shrink the slot.
                    // The log therefore shows what the slot held beforehand.
                    final ItemStack stack = player.containerMenu.getSlot(index).getItem().copy();
                    player.containerMenu.quickMoveStack(player, index);
                    RenraDex.LOGGER.info("[dev] took {} from slot {} of {}: enchantments {} damage {}", stack.getItem(), index, player.containerMenu.getClass().getSimpleName(), stack.get(net.minecraft.core.component.DataComponents.ENCHANTMENTS), stack.getDamageValue());
                } else if (cmd.equals("!craftgrid") && !players.isEmpty()) {
                    final ServerPlayer player = players.getFirst();
                    // Slot 0 of the crafting menu is the result and slots 1 to 9 are the grid.
                    if (player.containerMenu instanceof net.minecraft.world.inventory.CraftingMenu menu) {
                        // Inventory slots 0 to 8 fill grid slots 1 to 9 in order. Each is copied
                        // into the grid and then cleared from the inventory, so items are moved,
                        // not duplicated.
                        for (int i = 0; i < 9; ++i) {
                            menu.getSlot(1 + i).set(player.getInventory().getItem(i).copy());
                            player.getInventory().setItem(i, ItemStack.EMPTY);
                        }
                        // Filling slots with set does not by itself recompute the recipe, so this
                        // call notifies the menu that the grid container changed and fills the
                        // result slot.
                        menu.slotsChanged(menu.getSlot(1).container);
                        // Copied for the same reason as in !take: the quick move that follows
                        // removes the result from its slot.
                        final ItemStack result = menu.getSlot(0).getItem().copy();
                        menu.quickMoveStack(player, 0);
                        RenraDex.LOGGER.info("[dev] crafted {} enchantments {}", result.getItem(), result.get(net.minecraft.core.component.DataComponents.ENCHANTMENTS));
                        // Lists every inventory stack of the crafted item, including any that were
                        // already there, to show where the output landed.
                        for (int i = 0; i < player.getInventory().getContainerSize(); ++i) {
                            final ItemStack s = player.getInventory().getItem(i);
                            if (s.is(result.getItem())) {
                                RenraDex.LOGGER.info("[dev]   in slot {}: {} enchantments {}", i, s.getItem(), s.get(net.minecraft.core.component.DataComponents.ENCHANTMENTS));
                            }
                        }
                    } else {
                        RenraDex.LOGGER.info("[dev] no crafting menu open ({})", player.containerMenu.getClass().getSimpleName());
                    }
                } else if (cmd.startsWith("!use ") && !players.isEmpty()) {
                    final String[] p = cmd.substring(5).strip().split("\\s+");
                    final ServerPlayer player = players.getFirst();
                    final BlockPos pos = new BlockPos(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
                    // Aims at the centre of the block's top face, facing up. For example, position
                    // 10 64 -3 hits 10.5 65.0 -2.5 on the top side of that block.
                    final InteractionResult result = player.gameMode.useItemOn(player, player.level(), player.getMainHandItem(), InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.atCenterOf(pos).add(0.0, 0.5, 0.0), Direction.UP, pos, false));
                    RenraDex.LOGGER.info("[dev] use on {} -> {}", pos, result);
                } else {
                    // Vanilla and mod commands use the shared source built above, and their errors
                    // go to that source.
                    server.getCommands().performPrefixedCommand(source, cmd);
                }
            } catch (final RuntimeException e) {
                // A mistyped line is reported and skipped; the lines after it still run.
                RenraDex.LOGGER.warn("[dev] /{} failed: {}", cmd, e.toString());
            }
        }
    }
}
