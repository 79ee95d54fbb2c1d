// Stand-in for compose-runtime's main thread id (ActualAndroid's MainThreadId) under an invented name.
package runtime;

import android.os.Looper;

public final class MainThread {
    public static final long id = mainThreadId();

    private MainThread() {
    }

    private static long mainThreadId() {
        try {
            Looper main = Looper.getMainLooper();
            return main == null ? -1L : main.getThread().getId();
        } catch (RuntimeException e) {
            return -1L;
        }
    }
}
