// Stand-in for Minecraft's net.minecraft.server.MinecraftServer: the levels, players and commands, ticked 20 times a second.
package net.minecraft.server;

import java.util.*;

import net.minecraft.commands.*;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.*;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.presets.WorldPresets;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;

public class MinecraftServer implements Runnable {
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final PlayerList playerList = new PlayerList(this);
    private final Commands commands = new Commands();
    private final Queue<String> consoleInput = new java.util.concurrent.ConcurrentLinkedQueue<>();
    private volatile boolean running = true;

    public MinecraftServer() {
        for (ResourceKey<Level> key : WorldPresets.createNormalWorldDimensions(RegistryAccess.GAME)) levels.put(key, new ServerLevel(this, key));
    }

    public ServerLevel overworld() { return levels.get(Level.OVERWORLD); }
    public ServerLevel getLevel(ResourceKey<Level> key) { return levels.get(key); }
    public Iterable<ServerLevel> getAllLevels() { return levels.values(); }
    public PlayerList getPlayerList() { return playerList; }
    public Commands getCommands() { return commands; }
    public CommandSourceStack createCommandSourceStack() { return new CommandSourceStack(this, overworld(), Vec3.ZERO, null); }
    public void handleConsoleInput(String line) { consoleInput.add(line); }
    public void halt() { running = false; }
    public boolean isRunning() { return running; }

    @Override
    public void run() {
        // Nothing is ever saved here; the real server autosaves during ticking and saves every
        // level when it stops.
        for (long next = System.nanoTime(); running; next = Math.max(next + 50_000_000L, System.nanoTime())) {
            tickServer();
            java.util.concurrent.locks.LockSupport.parkNanos(next + 50_000_000L - System.nanoTime());
        }
    }

    /** One game tick: the console's lines, every level, each player's tick event, respawns, the server tick event. */
    public void tickServer() {
        for (String line; (line = consoleInput.poll()) != null; ) if (!line.isBlank()) commands.performPrefixedCommand(createCommandSourceStack(), line);
        for (ServerLevel level : levels.values()) level.tick();
        for (ServerPlayer player : playerList.getPlayers()) TickEvent.PlayerTickEvent.Post.BUS.post(new TickEvent.PlayerTickEvent.Post(player));
        playerList.tick();
        TickEvent.ServerTickEvent.Post.BUS.post(new TickEvent.ServerTickEvent.Post(this));
    }
}
