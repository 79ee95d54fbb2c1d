/*
 * Creates named threads for three roles fixed by kind: 0 and 1 give daemon threads, and any other
 * value wraps the runnable in WrappedRunnable before naming the thread.
 */
package app.keyboard.ui;

import app.lanvevel.WrappedRunnable;
import com.prirofen.android.ime.VImeInputMethodService;

import java.util.Set;
import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final int kind;

    public NamedThreadFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (this.kind) {
            case 0:
                Thread thread = new Thread(runnable, "vime-adaptive-freq-writer");
                // Daemon threads do not keep the JVM alive once only they remain.
                thread.setDaemon(true);
                return thread;
            case 1:
                Thread thread2 = new Thread(runnable, "vime-rime-process-owner");
                thread2.setDaemon(true);
                return thread2;
            default:
                Set set = VImeInputMethodService.instances;
                // No setDaemon call here, so the new thread takes the daemon status of the thread
                // that calls newThread.
                return new Thread(new WrappedRunnable(16, runnable), "vime-terminal-decode");
        }
    }
}
