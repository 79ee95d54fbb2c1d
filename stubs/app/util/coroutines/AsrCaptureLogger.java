// Stand-in for kotlinx.coroutines.CompletableDeferred under the invented name app.util.coroutines.AsrCaptureLogger (O3.m_2 is one): record is complete.
package app.util.coroutines;

public interface AsrCaptureLogger extends O3.l_2 {
    /** complete(value) */
    default boolean record(Object value) {
        return complete(value);
    }
}
