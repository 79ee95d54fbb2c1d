// Stand-in for kotlin.ExceptionsKt (addSuppressed) and kotlin.ResultKt, under the name the app files use.
package results;

public final class ResultKt {
    private ResultKt() {
    }

    public static void addSuppressed(Throwable target, Throwable exception) {
        kotlin.ExceptionsKt.addSuppressed(target, exception);
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static Object createFailure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }
}
