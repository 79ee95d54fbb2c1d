// Stands in for androidx.arch.core.executor.ArchTaskExecutor's IO executor under an invented name: a
// pool of four daemon threads for disk work.
package executors;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class TaskExecutors {
    private static final AtomicInteger THREAD_ID = new AtomicInteger();

    public static final Executor IO_EXECUTOR = Executors.newFixedThreadPool(4, runnable -> {
        Thread thread = new Thread(runnable, "arch_disk_io_" + THREAD_ID.getAndIncrement());
        thread.setDaemon(true);
        return thread;
    });

    private TaskExecutors() {
    }
}
