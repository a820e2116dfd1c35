// Stand-in for Minecraft's net.minecraft.commands.Commands: the command dispatcher. Not Brigadier: a plain
// line parser for the few commands the console needs (summon, setblock, give, tp, kill, place feature, stop).
package net.minecraft.commands;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.commands.PlaceCommand;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.Vec3;

public class Commands {
    private static final Logger LOGGER = LoggerFactory.getLogger("Commands");

    /** A command the line could not carry out; its message goes to the source as a failure. */
    private static final class CommandFailure extends RuntimeException {
        CommandFailure(String message) {
            super(message, null, false, false);
        }
    }

    /** Runs one command line (a leading '/' is allowed); results and failures are reported to the source. */
    public void performPrefixedCommand(CommandSourceStack source, String command) {
        String line = command.strip();
        if (line.startsWith("/")) line = line.substring(1);
        if (line.isEmpty()) return;
        String[] args = line.split("\\s+");
        try {
            switch (args[0]) {
                case "summon" -> summon(source, args);
                case "setblock" -> setblock(source, args);
                case "give" -> give(source, args);
                case "tp", "teleport" -> teleport(source, args);
                case "kill" -> kill(source, args);
                case "place" -> place(source, args);
                case "stop" -> {
                    source.sendSuccess(() -> Component.literal("Stopping the server"), true);
                    source.getServer().halt();
                }
                default -> source.sendFailure(Component.literal("Unknown command: " + line));
            }
        } catch (CommandFailure e) {
            source.sendFailure(Component.literal(e.getMessage()));
        } catch (RuntimeException e) {
            LOGGER.error("Command '{}' failed", line, e);
            source.sendFailure(Component.literal("An unexpected error occurred trying to execute that command: " + e));
        }
    }

    // ---- Commands ----

    /** summon <entity> [x y z] */
    private static void summon(CommandSourceStack source, String[] args) {
        need(args, 2, "summon <entity> [x y z]");
        EntityType<?> type = lookup(BuiltInRegistries.ENTITY_TYPE, args[1], "entity");
        Vec3 pos = args.length >= 5 ? vec3(source, args, 2, true) : source.getPosition();
        ServerLevel level = source.getLevel();
        Entity entity = type.create(level, EntitySpawnReason.COMMAND);
        if (entity == null) throw new CommandFailure("Unable to summon entity " + args[1]);
        entity.snapTo(pos.x, pos.y, pos.z, entity.getYRot(), entity.getXRot());
        if (entity instanceof Mob mob) {
            mob.finalizeSpawn(level, level.getCurrentDifficultyAt(entity.blockPosition()), EntitySpawnReason.COMMAND, null);
        }
        if (!level.addFreshEntity(entity)) throw new CommandFailure("Unable to summon entity " + args[1]);
        source.sendSuccess(() -> Component.literal("Summoned new " + entity.getName().getString()), true);
    }

    /** setblock <x y z> <block>[properties] */
    private static void setblock(CommandSourceStack source, String[] args) {
        need(args, 5, "setblock <x y z> <block>[properties]");
        BlockPos pos = BlockPos.containing(vec3(source, args, 1, false));
        BlockState state = blockState(String.join("", List.of(args).subList(4, args.length)));
        ServerLevel level = source.getLevel();
        if (!level.isInsideBuildHeight(pos)) throw new CommandFailure("That position is out of the world");
        if (!level.setBlock(pos, state, Block.UPDATE_ALL)) throw new CommandFailure("Could not set the block");
        source.sendSuccess(() -> Component.literal("Changed the block at " + pos.getX() + ", " + pos.getY() + ", " + pos.getZ()), true);
    }

    /** give <player> <item> [count] */
    private static void give(CommandSourceStack source, String[] args) {
        need(args, 3, "give <player> <item> [count]");
        List<ServerPlayer> players = targets(source, args[1]).stream()
                .filter(e -> e instanceof ServerPlayer).map(e -> (ServerPlayer) e).toList();
        if (players.isEmpty()) throw new CommandFailure("No player was found");
        String itemId = args[2].contains("[") ? args[2].substring(0, args[2].indexOf('[')) : args[2];
        Item item = lookup(BuiltInRegistries.ITEM, itemId, "item");
        int count = args.length > 3 ? integer(args[3]) : 1;
        if (count < 1) throw new CommandFailure("Count must be at least 1");
        for (ServerPlayer player : players) {
            int left = count;
            while (left > 0) {
                ItemStack stack = new ItemStack(item, Math.min(left, item.getDefaultMaxStackSize()));
                left -= stack.getCount();
                if (!player.getInventory().add(stack) || !stack.isEmpty()) player.drop(stack, false);
            }
        }
        source.sendSuccess(() -> Component.literal("Gave " + count + " [" + itemId + "] to "
                + (players.size() == 1 ? players.getFirst().getName().getString() : players.size() + " players")), true);
    }

    /** tp <x y z> (the source's entity) or tp <targets> <x y z> */
    private static void teleport(CommandSourceStack source, String[] args) {
        List<Entity> movers;
        Vec3 to;
        if (args.length == 4) {
            if (source.getEntity() == null) throw new CommandFailure("Only an entity can be teleported without a target");
            movers = List.of(source.getEntity());
            to = vec3(source, args, 1, true);
        } else {
            need(args, 5, "tp <x y z> | tp <targets> <x y z>");
            movers = targets(source, args[1]);
            to = vec3(source, args, 2, true);
        }
        if (movers.isEmpty()) throw new CommandFailure("No entity was found");
        for (Entity entity : movers) entity.teleportTo(to.x, to.y, to.z);
        source.sendSuccess(() -> Component.literal("Teleported " + describe(movers) + " to "
                + String.format("%.2f, %.2f, %.2f", to.x, to.y, to.z)), true);
    }

    /** kill [targets]: a selector, a player's name or an entity type id (every entity of that type) */
    private static void kill(CommandSourceStack source, String[] args) {
        List<Entity> victims = args.length > 1 ? targets(source, args[1])
                : source.getEntity() != null ? List.of(source.getEntity()) : List.of();
        if (victims.isEmpty()) throw new CommandFailure("No entity was found");
        String names = describe(victims);
        for (Entity entity : victims) {
            if (entity.level() instanceof ServerLevel level) entity.kill(level);
        }
        source.sendSuccess(() -> Component.literal("Killed " + names), true);
    }

    /** place feature <configured feature> [x y z] */
    private static void place(CommandSourceStack source, String[] args) {
        need(args, 3, "place feature <configured feature> [x y z]");
        if (!args[1].equals("feature")) throw new CommandFailure("Unknown command: " + String.join(" ", args));
        Identifier id = id(args[2]);
        BlockPos pos = BlockPos.containing(args.length >= 6 ? vec3(source, args, 3, false) : source.getPosition());
        boolean placed;
        try {
            placed = PlaceCommand.placeFeature(source.getLevel(), id, pos);
        } catch (IllegalArgumentException e) {
            throw new CommandFailure(e.getMessage());
        }
        if (!placed) throw new CommandFailure("Failed to place feature " + id);
        source.sendSuccess(() -> Component.literal("Placed feature " + id + " at " + pos.getX() + ", " + pos.getY() + ", " + pos.getZ()), true);
    }

    // ---- Arguments ----

    private static void need(String[] args, int count, String usage) {
        if (args.length < count) throw new CommandFailure("Usage: " + usage);
    }

    private static Identifier id(String text) {
        try {
            return Identifier.parse(text);
        } catch (RuntimeException e) {
            throw new CommandFailure("Invalid id: " + text);
        }
    }

    private static <T> T lookup(Registry<T> registry, String text, String what) {
        return registry.get(id(text)).map(Holder::value)
                .orElseThrow(() -> new CommandFailure("Unknown " + what + ": " + text));
    }

    private static int integer(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            throw new CommandFailure("Invalid integer: " + text);
        }
    }

    /** Three coordinates from args[from..from+2]; '~' is relative to the source. Whole numbers are block centres when centred. */
    private static Vec3 vec3(CommandSourceStack source, String[] args, int from, boolean centred) {
        if (args.length < from + 3) throw new CommandFailure("Incomplete position");
        Vec3 base = source.getPosition();
        return new Vec3(coordinate(args[from], base.x, centred), coordinate(args[from + 1], base.y, false),
                coordinate(args[from + 2], base.z, centred));
    }

    private static double coordinate(String text, double base, boolean centred) {
        try {
            if (text.startsWith("~")) return base + (text.length() > 1 ? Double.parseDouble(text.substring(1)) : 0.0);
            double value = Double.parseDouble(text);
            return centred && !text.contains(".") ? value + 0.5 : value;
        } catch (NumberFormatException e) {
            throw new CommandFailure("Invalid coordinate: " + text);
        }
    }

    /** A block state written as id[name=value,...]. */
    private static BlockState blockState(String text) {
        int open = text.indexOf('[');
        Block block = lookup(BuiltInRegistries.BLOCK, open < 0 ? text : text.substring(0, open), "block");
        BlockState state = block.defaultBlockState();
        if (open < 0) return state;
        if (!text.endsWith("]")) throw new CommandFailure("Unclosed properties in " + text);
        String props = text.substring(open + 1, text.length() - 1);
        for (String pair : props.isEmpty() ? new String[0] : props.split(",")) {
            String[] kv = pair.split("=", 2);
            Property<?> property = block.getStateDefinition().getProperty(kv[0].strip());
            if (property == null || kv.length < 2) throw new CommandFailure("Block " + text.substring(0, open) + " has no property " + pair);
            state = withValue(state, property, kv[1].strip());
        }
        return state;
    }

    private static <T extends Comparable<T>> BlockState withValue(BlockState state, Property<T> property, String value) {
        Optional<T> parsed = property.getValue(value);
        if (parsed.isEmpty()) throw new CommandFailure("Invalid value " + value + " for property " + property.getName());
        return state.setValue(property, parsed.get());
    }

    /**
     * The entities a target argument names: @s, @p, @a, @e or @e[type=id], a player's name, or else an entity
     * type id (every entity of that type).
     */
    private static List<Entity> targets(CommandSourceStack source, String text) {
        var server = source.getServer();
        List<Entity> found = new ArrayList<>();
        switch (text) {
            case "@s" -> {
                if (source.getEntity() != null) found.add(source.getEntity());
            }
            case "@a" -> found.addAll(server.getPlayerList().getPlayers());
            case "@p" -> server.getPlayerList().getPlayers().stream()
                    .filter(p -> p.level() == source.getLevel())
                    .min(Comparator.comparingDouble(p -> p.position().distanceToSqr(source.getPosition())))
                    .ifPresent(found::add);
            default -> {
                if (text.startsWith("@e")) {
                    EntityType<?> type = null;
                    if (text.length() > 2) {
                        if (!text.startsWith("@e[type=") || !text.endsWith("]")) throw new CommandFailure("Unsupported selector: " + text);
                        type = lookup(BuiltInRegistries.ENTITY_TYPE, text.substring(8, text.length() - 1), "entity");
                    }
                    for (ServerLevel level : server.getAllLevels()) {
                        for (Entity entity : level.getAllEntities()) {
                            if (!entity.isRemoved() && (type == null || entity.getType() == type)) found.add(entity);
                        }
                    }
                } else if (text.startsWith("@")) {
                    throw new CommandFailure("Unsupported selector: " + text);
                } else {
                    ServerPlayer player = server.getPlayerList().getPlayerByName(text);
                    if (player != null) {
                        found.add(player);
                    } else if (BuiltInRegistries.ENTITY_TYPE.containsKey(id(text))) {
                        EntityType<?> type = lookup(BuiltInRegistries.ENTITY_TYPE, text, "entity");
                        for (ServerLevel level : server.getAllLevels()) {
                            for (Entity entity : level.getAllEntities()) {
                                if (!entity.isRemoved() && entity.getType() == type) found.add(entity);
                            }
                        }
                    }
                }
            }
        }
        return found;
    }

    private static String describe(List<Entity> entities) {
        return entities.size() == 1 ? entities.getFirst().getName().getString() : entities.size() + " entities";
    }
}
