// Stand-in for Minecraft's dedicated server start (net.minecraft.server.Main) with Forge: loads the mods,
// creates the server with its levels, puts the player "Dev" online and feeds the server the console's lines
// (commands) until "stop".
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;

public final class Main {
    private static final Logger LOGGER = LoggerFactory.getLogger("Main");

    private Main() {}

    public static void main(String[] args) {
        long start = System.nanoTime();
        ModLoader.loadMods(Dist.DEDICATED_SERVER);
        MinecraftServer server = new MinecraftServer();
        server.getPlayerList().placeNewPlayer(new ServerPlayer(server, server.overworld(), "Dev"));
        Thread console = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
                for (String line; server.isRunning() && (line = in.readLine()) != null; ) {
                    server.handleConsoleInput(line);
                }
            } catch (IOException e) {
                LOGGER.error("Console closed", e);
            }
        }, "Server console handler");
        console.setDaemon(true);
        console.start();
        LOGGER.info("Done ({}s)! Type \"stop\" to stop.", String.format("%.3f", (System.nanoTime() - start) / 1e9));
        server.run();
    }
}
