/*
 * Runs tasks by posting them to an Android Handler, by default one bound to the main looper, so
 * they run on that looper's thread. The mode fixed at construction decides what happens when a
 * post is refused: modes 0 and 1 throw RejectedExecutionException, and every other mode ignores
 * the refusal.
 */
package app.platform;

import android.os.Handler;
import android.os.Looper;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class MainThreadExecutor implements Executor {
    public final int mode;
    public final Handler handler;

    /**
     * Uses the given handler as it is; mode only changes how execute reacts when a post is
     * refused.
     */
    public MainThreadExecutor(Handler handler, int i) {
        mode = i;
        this.handler = handler;
    }

    /**
     * Both branches build the same thing, so every mode, including 3, gets a new Handler on the
     * main looper.
     */
    public MainThreadExecutor(int i) {
        mode = i;
        switch (i) {
            case 3:
                handler = new Handler(Looper.getMainLooper());
                break;
            default:
                handler = new Handler(Looper.getMainLooper());
                break;
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        // Modes 0 and 1 reject the task when the handler no longer accepts posts.
        switch (mode) {
            case 0:
                // A null task fails here with NullPointerException before anything is posted.
                Objects.requireNonNull(runnable);
                Handler handler = this.handler;
                if (!handler.post(runnable)) {
                    throw new RejectedExecutionException(handler + " is shutting down");
                }
                return;
            case 1:
                Objects.requireNonNull(runnable);
                Handler handler2 = this.handler;
                if (!handler2.post(runnable)) {
                    throw new RejectedExecutionException(handler2 + " is shutting down");
                }
                return;
            // Modes 2 and above do not check the boolean from post, so a refused task gives no
            // error.
            case 2:
                this.handler.post(runnable);
                return;
            default:
                this.handler.post(runnable);
                return;
        }
    }
}
