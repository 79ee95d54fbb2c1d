// Stands in for an R8 merged holder: kotlin.io closeFinally (use { }).
package W2;

public final class L {
    private L() {
    }

    public static void h0(AutoCloseable closeable, Throwable cause) {
        kotlin.jdk7.AutoCloseableKt.closeFinally(closeable, cause);
    }
}
