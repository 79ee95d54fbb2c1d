/*
 * Wraps SystemClock.elapsedRealtime as a zero-argument function whose invoke returns the
 * milliseconds since boot, boxed as a Long.
 */
package app.ime.ui2;

import android.os.SystemClock;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ElapsedRealtimeFunction extends FunctionReferenceImpl implements Function0 {
    /**
     * Shared instance, whose name and JVM signature arguments describe the referenced static
     * method.
     */
    public static final ElapsedRealtimeFunction elapsedRealtimeRef = new ElapsedRealtimeFunction(0, SystemClock.class, "elapsedRealtime", "elapsedRealtime()J", 0);

    public ElapsedRealtimeFunction(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke() {
        return Long.valueOf(SystemClock.elapsedRealtime());
    }
}
