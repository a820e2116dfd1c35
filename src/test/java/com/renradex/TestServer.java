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
import net.minecraftforge.event.entity.living.LivingHurtEvent;

/**
 * The program as its server start makes it - the mods loaded, the levels, the player Dev online and the
 * dev console switched on - ticked by hand. One server serves every test of the run.
 */
public final class TestServer {
    public static final MinecraftServer SERVER;
    public static final ServerPlayer DEV;

    static {
        try {
            // The directory and the "enabled" marker must exist before the server is created, or
            // the dev console stays off.
            Files.createDirectories(Path.of("renradex_dev"));
            Files.writeString(Path.of("renradex_dev", "enabled"), "");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        SERVER = Main.createServer();
        // The server start puts Dev online as its first player.
        DEV = SERVER.getPlayerList().getPlayers().getFirst();
        // Every test shares Dev: no blow kills him, so that he is never replaced by a respawned player.
        LivingHurtEvent.BUS.addListener(e -> {
            // A lethal hit is cut to leave one point: health 5 and a blow of 8 gives 4 damage.
            if (e.getEntity() == DEV && e.getAmount() >= DEV.getHealth()) e.setAmount(DEV.getHealth() - 1.0F);
        });
    }

    private TestServer() {}

    /** Hands the lines to the mod's dev console (renradex_dev/server.txt), ticks until it has run them, then 9 ticks more. */
    public static void console(String... lines) {
        Path file = Path.of("renradex_dev", "server.txt");
        try {
            Files.write(file, List.of(lines));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // Waits at most 10 ticks; if the file is still there, the nine ticks below follow anyway.
        for (int i = 0; i < 10 && Files.exists(file); ++i) {
            SERVER.tickServer();
        }
        tick(9);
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
            // Counts every slot, armor and off hand included.
            count += stack.is(item) ? stack.getCount() : 0;
        }
        return count;
    }

    public static ServerLevel overworld() {
        return SERVER.overworld();
    }
}
