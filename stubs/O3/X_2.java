// Stands in for kotlinx.coroutines.Job (minified members: a = cancel, b = isActive, l = start, p = invokeOnCompletion).
package O3;

import java.util.concurrent.CancellationException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;

public interface X_2 extends Job {
    default void a(CancellationException cause) {
        cancel(cause);
    }

    default boolean b() {
        return isActive();
    }

    default boolean l() {
        return start();
    }

    default DisposableHandle p(Function1<? super Throwable, Unit> handler) {
        return invokeOnCompletion(handler);
    }
}
