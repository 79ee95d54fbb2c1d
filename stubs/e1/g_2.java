// Stands in for androidx.core.content.ContextCompat's Api28Impl under its minified name (e = getMainExecutor).
package e1;

import android.content.Context;

import java.util.concurrent.Executor;

public final class g_2 {
    private g_2() {
    }

    public static Executor e(Context context) {
        return context.getMainExecutor();
    }
}
