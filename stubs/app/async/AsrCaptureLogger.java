// Stand-in for kotlinx.coroutines.CompletableDeferred under the invented name app.async.AsrCaptureLogger (O3.m_2 is one): flush is complete.
package app.async;

public interface AsrCaptureLogger extends O3.l_2 {
    /** complete(value) */
    default boolean flush(Object value) {
        return complete(value);
    }
}
