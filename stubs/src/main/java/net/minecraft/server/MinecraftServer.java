// Stand-in for Minecraft's net.minecraft.server.MinecraftServer: ticks 20 times a second and runs the
// console's lines on its own thread until it is stopped.
package net.minecraft.server;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MinecraftServer implements Runnable {
    private static final Logger LOGGER = LoggerFactory.getLogger("MinecraftServer");
    public static final long TICK_NANOS = 50_000_000L;

    private final Queue<String> consoleInput = new ConcurrentLinkedQueue<>();
    private volatile boolean running = true;
    private int tickCount;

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

    /** One game tick: the console's pending lines, then the game. */
    public void tickServer() {
        ++tickCount;
        for (String line; (line = consoleInput.poll()) != null; ) {
            runConsoleLine(line.strip());
        }
    }

    protected void runConsoleLine(String line) {
        if (line.isEmpty()) return;
        if (line.equals("stop")) {
            halt();
        } else {
            LOGGER.info("Unknown command: {}", line);
        }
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
}
