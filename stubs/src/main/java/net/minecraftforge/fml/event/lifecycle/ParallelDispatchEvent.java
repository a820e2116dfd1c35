// Stand-in for Minecraft Forge's net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent: a setup event with queued work.
package net.minecraftforge.fml.event.lifecycle;

import java.util.*;
import java.util.concurrent.CompletableFuture;

/**
 * Work runs only via runEnqueuedWork; Forge's loader runs it itself.
 */
public abstract class ParallelDispatchEvent {
    private final List<Runnable> work = new ArrayList<>();

    public CompletableFuture<Void> enqueueWork(Runnable runnable) {
        CompletableFuture<Void> done = new CompletableFuture<>();
        work.add(() -> {
            runnable.run();
            done.complete(null);
        });
        return done;
    }

    public void runEnqueuedWork() { work.forEach(Runnable::run); }
}
