// Stands in for an R8 merged holder: kotlin.io closeFinally (use { }), Modifier.scale.
package W2;

public final class L {
    private L() {
    }

    public static void h0(AutoCloseable closeable, Throwable cause) {
        kotlin.jdk7.AutoCloseableKt.closeFinally(closeable, cause);
    }

    /** Modifier.scale(scale): kept on the chain; nothing is drawn. */
    public static d0.q_2 T(d0.q_2 modifier, float scale) {
        return modifier.h(new androidx.compose.foundation.layout.LayoutElement("scale", scale));
    }
}
