// Stands in for androidx.arch.core.executor.ArchTaskExecutor under an invented name: getInstance().delegate.executor is its disk-IO executor (executors.TaskExecutors).
package executor;

import java.util.concurrent.Executor;

public final class ActiveJob {
    private static final ActiveJob INSTANCE = new ActiveJob();

    public final Delegate delegate = new Delegate();

    public static ActiveJob getInstance() {
        return INSTANCE;
    }

    public static final class Delegate {
        public final Executor executor = executors.TaskExecutors.IO_EXECUTOR;
    }
}
