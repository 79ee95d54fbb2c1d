package app.asr;

import java.util.Map;

/**
 * A voice session's trace: each event of the session with its time (ms on the session's
 * clock) and attributes.
 */
public interface EventSink {
    void record(long atMs, String name, Map<String, String> attributes);
}
