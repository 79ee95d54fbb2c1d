/*
 * An Executor whose mode, fixed at construction, decides whether commands run inline or are
 * forwarded to the executor reached through ActiveJob's singleton.
 */
package app.audio;

import executor.ActiveJob;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
    public final int mode;

    public DirectExecutor(int mode) {
        this.mode = mode;
    }

    @Override
    public final void execute(Runnable command) {
        // 模式 0、1 在调用线程直接执行，其余交给共享执行器
        switch (this.mode) {
            case 0, 1 -> command.run();
            // Any mode other than 0 or 1, including a negative one, takes this branch.
            default -> ActiveJob.getInstance().delegate.executor.execute(command);
        }
    }
}
