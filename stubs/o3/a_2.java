// Stands in for the kotlin package facades R8 merged (ResultKt, LazyKt, ExceptionsKt) under minified
// names: a = addSuppressed, b = createFailure, c/d = lazy, e = throwOnFailure.
package o3;

import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

public final class a_2 {
    private a_2() {}

    public static void a(Throwable target, Throwable exception) {
        kotlin.ExceptionsKt.addSuppressed(target, exception);
    }

    public static Object b(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }

    public static f_2 c(LazyThreadSafetyMode mode, Function0 initializer) {
        return new n_2(kotlin.LazyKt.lazy(mode, initializer));
    }

    public static n_2 d(Function0 initializer) {
        return new n_2(kotlin.LazyKt.lazy(initializer));
    }

    public static void e(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
