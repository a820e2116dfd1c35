// Stand-in for Minecraft's dedicated server start (net.minecraft.server.Main) with Forge.
package net.minecraft.server;

import java.io.*;

import net.minecraft.server.level.ServerPlayer;

public final class Main {
    public static void main(String[] args) {
        MinecraftServer server = createServer();
        Thread console = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
                for (String line; server.isRunning() && (line = in.readLine()) != null; ) server.handleConsoleInput(line);
            } catch (IOException e) {
                server.halt();
            }
        }, "Server console handler");
        console.setDaemon(true);
        console.start();
        System.out.println("Done! Type \"stop\" to stop.");
        server.run();
    }

    /** Loads the mods, creates the server with its levels and puts the player Dev online; nothing ticks yet. */
    public static MinecraftServer createServer() {
        net.minecraftforge.fml.ModLoader.loadMods(net.minecraftforge.api.distmarker.Dist.DEDICATED_SERVER);
        return startServer();
    }

    /** The server with its levels and the player Dev online, for mods already loaded (the client's in-process server too). */
    public static MinecraftServer startServer() {
        MinecraftServer server = new MinecraftServer();
        server.getPlayerList().placeNewPlayer(new ServerPlayer(server, server.overworld(), "Dev"));
        return server;
    }
}
