// Stand-in for Minecraft's net.minecraft.server.MinecraftServer: holds the levels (the overworld and every
// dimension of the data), the player list and the commands; ticks 20 times a second, running the console's
// lines on its own thread, until it is stopped.
package net.minecraft.server;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.jspecify.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.LevelStem;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;

public class MinecraftServer implements Runnable {
    private static final Logger LOGGER = LoggerFactory.getLogger("MinecraftServer");
    public static final long TICK_NANOS = 50_000_000L;

    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final PlayerList playerList = new PlayerList(this);
    private final Commands commands = new Commands();
    private final Queue<String> consoleInput = new ConcurrentLinkedQueue<>();
    private volatile boolean running = true;
    private int tickCount;

    /** Creates the levels: the overworld, then one for every dimension of the data. */
    public MinecraftServer() {
        for (ResourceKey<Level> key : dimensions()) {
            levels.put(key, new ServerLevel(this, key));
        }
        LOGGER.info("Levels: {}", levels.keySet().stream().map(k -> k.location().toString()).toList());
    }

    // ---- Levels, players, commands ----

    public ServerLevel overworld() {
        return levels.get(Level.OVERWORLD);
    }

    public @Nullable ServerLevel getLevel(ResourceKey<Level> key) {
        return levels.get(key);
    }

    public Set<ResourceKey<Level>> levelKeys() {
        return Collections.unmodifiableSet(levels.keySet());
    }

    public Iterable<ServerLevel> getAllLevels() {
        return Collections.unmodifiableCollection(levels.values());
    }

    public PlayerList getPlayerList() {
        return playerList;
    }

    public Commands getCommands() {
        return commands;
    }

    /** The server's own command source: the console, in the overworld at its origin. */
    public CommandSourceStack createCommandSourceStack() {
        return new CommandSourceStack(this, overworld(), Vec3.ZERO, new Vec2(0.0F, 0.0F), null, "Server");
    }

    // ---- Running ----

    /** Runs ticks at 20 per second until {@link #halt} is called. */
    @Override
    public void run() {
        long next = System.nanoTime();
        while (running) {
            tickServer();
            next += TICK_NANOS;
            long wait = next - System.nanoTime();
            if (wait > 0) {
                try {
                    Thread.sleep(wait / 1_000_000L, (int) (wait % 1_000_000L));
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    running = false;
                }
            } else {
                next = System.nanoTime();
            }
        }
        LOGGER.info("Stopping server");
    }

    /**
     * One game tick: the console's pending lines, every level (blocks, block entities, entities and players),
     * then each player's tick event, the respawns, and the server's tick event.
     */
    public void tickServer() {
        ++tickCount;
        for (String line; (line = consoleInput.poll()) != null; ) {
            runConsoleLine(line.strip());
        }
        for (ServerLevel level : levels.values()) {
            level.tick();
        }
        for (ServerPlayer player : playerList.getPlayers()) {
            TickEvent.PlayerTickEvent.Post.BUS.post(new TickEvent.PlayerTickEvent.Post(player));
        }
        playerList.tick();
        TickEvent.ServerTickEvent.Post.BUS.post(new TickEvent.ServerTickEvent.Post(this));
    }

    protected void runConsoleLine(String line) {
        if (line.isEmpty()) return;
        commands.performPrefixedCommand(createCommandSourceStack(), line);
    }

    /** Queues a console line for the server thread. */
    public void handleConsoleInput(String line) {
        consoleInput.add(line);
    }

    public void halt() {
        running = false;
    }

    public boolean isRunning() {
        return running;
    }

    public int getTickCount() {
        return tickCount;
    }

    /** The overworld, then every dimension of the data (data/<namespace>/dimension/<id>.json). */
    private static Collection<ResourceKey<Level>> dimensions() {
        Set<ResourceKey<Level>> keys = new LinkedHashSet<>();
        keys.add(Level.OVERWORLD);
        Registry<LevelStem> stems = RegistryAccess.load().lookupOrThrow(Registries.LEVEL_STEM);
        for (LevelStem stem : stems) {
            keys.add(ResourceKey.create(Registries.DIMENSION, stems.getKey(stem)));
        }
        return keys;
    }
}
