// Stand-in for Minecraft Forge's net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent: a setup event whose
// enqueued work runs on the main thread once every mod has seen the event.
package net.minecraftforge.fml.event.lifecycle;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class ParallelDispatchEvent {
    private final List<Runnable> work = new CopyOnWriteArrayList<>();

    /** Queues work that is not thread-safe; it runs after the event has been posted. */
    public CompletableFuture<Void> enqueueWork(Runnable runnable) {
        CompletableFuture<Void> done = new CompletableFuture<>();
        work.add(() -> {
            try {
                runnable.run();
                done.complete(null);
            } catch (RuntimeException e) {
                done.completeExceptionally(e);
                throw e;
            }
        });
        return done;
    }

    /** Runs the queued work in order (the loader calls this). */
    public void runEnqueuedWork() {
        work.forEach(Runnable::run);
        work.clear();
    }
}
