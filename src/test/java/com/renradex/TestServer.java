package com.renradex;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * The program as its server start makes it - the mods loaded, the levels, the player Dev online and the
 * dev console switched on - ticked by hand. One server serves every test of the run.
 */
public final class TestServer {
    public static final MinecraftServer SERVER;
    public static final ServerPlayer DEV;

    static {
        try {
            Files.createDirectories(Path.of("renradex_dev"));
            Files.writeString(Path.of("renradex_dev", "enabled"), "");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        SERVER = Main.createServer();
        DEV = SERVER.getPlayerList().getPlayers().getFirst();
    }

    private TestServer() {}

    /** Hands the lines to the mod's dev console (renradex_dev/server.txt) and ticks until it has run them. */
    public static void console(String... lines) {
        try {
            Files.write(Path.of("renradex_dev", "server.txt"), List.of(lines));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        tick(10);
    }

    public static void tick(int ticks) {
        for (int i = 0; i < ticks; ++i) {
            SERVER.tickServer();
        }
    }

    /** How many of the item the player Dev carries. */
    public static int count(Item item) {
        int count = 0;
        for (int i = 0; i < DEV.getInventory().getContainerSize(); ++i) {
            ItemStack stack = DEV.getInventory().getItem(i);
            count += stack.is(item) ? stack.getCount() : 0;
        }
        return count;
    }

    public static ServerLevel overworld() {
        return SERVER.overworld();
    }
}
