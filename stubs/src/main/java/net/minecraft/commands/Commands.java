// Stand-in for Minecraft's net.minecraft.commands.Commands: one line parser for the console's commands (not Brigadier).
package net.minecraft.commands;

import java.util.*;

import org.slf4j.LoggerFactory;

import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.Identifier;
import net.minecraft.server.commands.PlaceCommand;
import net.minecraft.server.level.*;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.Vec3;

public class Commands {
    /** Runs one line (summon, setblock, clone (blocks with their block entities' saved values), give (with enchantments), tp, kill, effect give, place feature|structure, stop) and logs its result or failure. */
    public void performPrefixedCommand(CommandSourceStack source, String command) {
        // Results and failures go to the log here, while the game sends them to the command source
        // as feedback.
        try {
            LoggerFactory.getLogger("Commands").info(run(source, command.strip().replaceFirst("^/", "").split("\\s+")));
        } catch (RuntimeException e) {
            LoggerFactory.getLogger("Commands").warn(e instanceof IllegalArgumentException ? e.getMessage() : "Command failed: " + e);
        }
    }

    private static String run(CommandSourceStack source, String[] a) {
        ServerLevel level = source.level();
        switch (a[0]) {
            case "summon" -> {
                Entity entity = lookup(BuiltInRegistries.ENTITY_TYPE, arg(a, 1)).create(level, EntitySpawnReason.COMMAND);
                Vec3 pos = a.length > 2 ? vec3(source, a, 2, true) : source.position();
                entity.snapTo(pos.x, pos.y, pos.z, entity.getYRot(), entity.getXRot());
                if (entity instanceof Mob mob) mob.finalizeSpawn(level, new DifficultyInstance(2.0F), EntitySpawnReason.COMMAND, null);
                level.addFreshEntity(entity);
                return "Summoned new " + entity.getName().getString();
            }
            case "setblock" -> {
                BlockPos pos = BlockPos.containing(vec3(source, a, 1, false));
                // Anything after the block is ignored and the block is always replaced, while the
                // game also has destroy, keep and strict modes.
                level.setBlock(pos, parseBlockState(arg(a, 4)), Block.UPDATE_ALL);
                return "Changed the block at " + pos;
            }
            case "clone" -> {
                // Copies block by block with no volume limit or mask modes, unlike the game's
                // clone.
                BlockPos from = BlockPos.containing(vec3(source, a, 1, false)), to = BlockPos.containing(vec3(source, a, 4, false)), low = BlockPos.betweenClosed(from, to).iterator().next().immutable(); // the first is the low corner
                BlockPos destination = BlockPos.containing(vec3(source, a, 7, false));
                for (BlockPos pos : BlockPos.betweenClosed(from, to)) {
                    BlockPos at = destination.offset(pos.getX() - low.getX(), pos.getY() - low.getY(), pos.getZ() - low.getZ());
                    BlockEntity entity = level.getBlockEntity(pos);
                    CompoundTag saved = entity == null ? null : entity.saveCustomOnly();
                    level.setBlock(at, level.getBlockState(pos), Block.UPDATE_ALL);
                    if (saved != null) level.getBlockEntity(at).loadCustomOnly(saved);
                }
                return "Cloned the blocks to " + destination;
            }
            case "give" -> {
                List<Entity> players = targets(source, arg(a, 1)).stream().filter(e -> e instanceof ServerPlayer).toList();
                for (Entity player : players) {
                    // id or id[enchantments={name:level,...}]
                    String[] item = arg(a, 2).split("\\[enchantments=\\{|}]");
                    ItemStack stack = new ItemStack(lookup(BuiltInRegistries.ITEM, item[0]), a.length > 3 ? Integer.parseInt(a[3]) : 1);
                    ItemEnchantments.Mutable enchantments = new ItemEnchantments.Mutable(ItemEnchantments.EMPTY);
                    for (String e : item.length > 1 ? item[1].split(",") : new String[0]) {
                        int colon = e.lastIndexOf(':');
                        enchantments.set(Enchantments.REGISTRY.get(Identifier.parse(e.substring(0, colon))).orElseThrow(() -> new IllegalArgumentException("Unknown enchantment " + e)),
                                Integer.parseInt(e.substring(colon + 1)));
                    }
                    if (item.length > 1) EnchantmentHelper.setEnchantments(stack, enchantments.toImmutable());
                    if (!((ServerPlayer) player).getInventory().add(stack) || !stack.isEmpty()) ((ServerPlayer) player).drop(stack, false);
                }
                return "Gave " + a[2] + " to " + players.size() + " player(s)";
            }
            // Only coordinates are read as the destination, while the game also accepts an entity
            // to teleport to and rotations.
            case "tp", "teleport" -> {
                List<Entity> movers = targets(source, a.length == 4 ? "@s" : arg(a, 1));
                Vec3 to = vec3(source, a, a.length == 4 ? 1 : 2, true);
                for (Entity entity : movers) entity.teleportTo(to.x, to.y, to.z);
                return "Teleported " + movers.size() + " entities to " + to;
            }
            case "kill" -> {
                List<Entity> victims = targets(source, a.length > 1 ? a[1] : "@s");
                for (Entity entity : victims) entity.kill((ServerLevel) entity.level());
                return "Killed " + victims.size() + " entities";
            }
            case "place" -> {
                Identifier id = Identifier.parse(arg(a, 2));
                BlockPos pos = BlockPos.containing(a.length > 3 ? vec3(source, a, 3, false) : source.position());
                // Any kind other than structure places a feature, while the game also has jigsaw
                // and template and rejects other words.
                boolean placed = a[1].equals("structure") ? PlaceCommand.placeStructure(level, id, pos) : PlaceCommand.placeFeature(level, id, pos);
                if (!placed) throw new IllegalArgumentException("Failed to place " + id);
                return "Placed " + id + " at " + pos;
            }
            case "effect" -> {
                if (!a[1].equals("give")) throw new IllegalArgumentException("Unknown command: " + String.join(" ", a));
                List<Entity> targets = targets(source, arg(a, 2)).stream().filter(e -> e instanceof LivingEntity).toList();
                Holder<MobEffect> effect = BuiltInRegistries.MOB_EFFECT.wrapAsHolder(lookup(BuiltInRegistries.MOB_EFFECT, arg(a, 3)));
                int ticks = (a.length > 4 ? Integer.parseInt(a[4]) : 30) * 20, amplifier = a.length > 5 ? Integer.parseInt(a[5]) : 0;
                for (Entity entity : targets) ((LivingEntity) entity).addEffect(new MobEffectInstance(effect, ticks, amplifier));
                return "Applied effect " + a[3] + " to " + targets.size() + " target(s)";
            }
            case "stop" -> {
                source.server().halt();
                return "Stopping the server";
            }
            default -> throw new IllegalArgumentException("Unknown command: " + String.join(" ", a));
        }
    }

    /** A block state written as id[name=value,...] (also how the data's block states are read). */
    public static BlockState parseBlockState(String text) {
        String[] parts = text.split("[\\[\\],]");
        Block block = lookup(BuiltInRegistries.BLOCK, parts[0]);
        BlockState state = block.defaultBlockState();
        for (int i = 1; i < parts.length; i++) {
            String[] kv = parts[i].split("=");
            state = withValue(state, block.getStateDefinition().getProperty(kv[0]), kv[1]);
        }
        return state;
    }

    private static <T extends Comparable<T>> BlockState withValue(BlockState state, Property<T> property, String value) {
        return state.setValue(property, property.getValue(value).orElseThrow(() -> new IllegalArgumentException("Bad value " + value)));
    }

    private static String arg(String[] a, int index) {
        if (a.length <= index) throw new IllegalArgumentException("Missing arguments for " + a[0]);
        return a[index];
    }

    private static <T> T lookup(Registry<T> registry, String id) {
        return registry.get(Identifier.parse(id)).map(Holder::value).orElseThrow(() -> new IllegalArgumentException("Unknown id " + id));
    }

    /** Three coordinates from a[from..]; '~' is relative to the source; whole x and z are block centres when centred. */
    private static Vec3 vec3(CommandSourceStack source, String[] a, int from, boolean centred) {
        // Local ^ coordinates are not understood here, unlike in the game.
        double[] c = new double[3];
        double[] base = {source.position().x, source.position().y, source.position().z};
        for (int i = 0; i < 3; i++) {
            String text = arg(a, from + i);
            c[i] = text.startsWith("~") ? base[i] + (text.length() > 1 ? Double.parseDouble(text.substring(1)) : 0.0)
                    : Double.parseDouble(text) + (centred && i != 1 && !text.contains(".") ? 0.5 : 0.0);
        }
        return new Vec3(c[0], c[1], c[2]);
    }

    private static List<Entity> targets(CommandSourceStack source, String text) {
        List<ServerPlayer> players = source.server().getPlayerList().getPlayers();
        List<Entity> found = new ArrayList<>();
        switch (text) {
            case "@s" -> { if (source.entity() != null) found.add(source.entity()); }
            case "@a" -> found.addAll(players);
            case "@p" -> players.stream().min(Comparator.comparingDouble(p -> p.position().distanceToSqr(source.position()))).ifPresent(found::add);
            default -> {
                if (!text.startsWith("@e")) {
                    players.stream().filter(p -> p.getName().getString().equals(text)).forEach(found::add);
                } else {
                    // Only @e and @e[type=id] are understood, with the id read from index 8 up to
                    // the closing bracket; the game's selectors take many more arguments and also
                    // offer @r.
                    var type = text.length() > 2 ? lookup(BuiltInRegistries.ENTITY_TYPE, text.substring(8, text.length() - 1)) : null;
                    for (ServerLevel level : source.server().getAllLevels()) {
                        for (Entity entity : level.getAllEntities()) if (!entity.isRemoved() && (type == null || entity.getType() == type)) found.add(entity);
                    }
                }
            }
        }
        if (found.isEmpty()) throw new IllegalArgumentException("No entity was found");
        return found;
    }
}
