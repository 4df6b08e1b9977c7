/*
 * Shuts an executor down and blocks until it terminates, escalating to shutdownNow on interruption
 * while preserving the caller's interrupt status.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public abstract class ExecutorShutdowns {
    public static void shutdown(ExecutorService executorService) {
        boolean terminated = false;
        // The common pool is left alone, and a terminated executor needs no work.
        if (executorService == ForkJoinPool.commonPool() || executorService.isTerminated()) {
            return;
        }
        executorService.shutdown();
        boolean interrupted = false;
        while (true) {
            try {
                // Waits in one-day slices; a timeout yields false and the loop waits again.
                terminated = executorService.awaitTermination(1L, TimeUnit.DAYS);
            } catch (InterruptedException e) {
                // Only the first interrupt triggers shutdownNow; later ones just resume waiting.
                if (!interrupted) {
                    executorService.shutdownNow();
                    interrupted = true;
                }
            }
            if (terminated) {
                if (interrupted) {
                    // Restores the interrupt flag that catching InterruptedException cleared.
                    Thread.currentThread().interrupt();
                    return;
                }
                return;
            }
        }
    }
}
