package telemetry;

import android.util.Log;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

/**
 * The keyboard's event log: each event with its fields is kept in memory (the last CAPACITY) and
 * written to the log at {@link #level}. Callers read the level before building the fields.
 */
public final class Telemetry {
    public static final int CAPACITY = 128;
    /** The log priority the events are written at. */
    public static int level = Log.DEBUG;
    private static final ArrayDeque<Entry> entries = new ArrayDeque<>();

    private Telemetry() {
    }

    /** One recorded event: its time, the detail text (may be null) and its fields. */
    public static final class Entry {
        public final TelemetryEvent event;
        public final long atMs;
        public final String detail;
        public final Map<String, Object> fields;

        Entry(TelemetryEvent event, long atMs, String detail, Map<String, Object> fields) {
            this.event = event;
            this.atMs = atMs;
            this.detail = detail;
            this.fields = fields;
        }
    }

    /**
     * Records event with its fields and the one state field. Bits of defaults mark the arguments
     * the caller left out, as a Kotlin default call does: bit 1 the detail, bit 2 the fields.
     */
    public static void record(TelemetryEvent event, String detail, Map fields, Pair state, int defaults) {
        if ((defaults & 2) != 0) {
            detail = null;
        }
        if ((defaults & 4) != 0 || fields == null) {
            fields = Map.of();
        }
        LinkedHashMap<String, Object> all = new LinkedHashMap<>();
        for (Object e : fields.entrySet()) {
            Map.Entry entry = (Map.Entry) e;
            all.put(String.valueOf(entry.getKey()), entry.getValue());
        }
        if (state != null) {
            all.put(String.valueOf(state.getFirst()), state.getSecond());
        }
        Entry entry = new Entry(event, System.currentTimeMillis(), detail, all);
        synchronized (entries) {
            if (entries.size() == CAPACITY) {
                entries.removeFirst();
            }
            entries.addLast(entry);
        }
        Log.println(level, "VImeTelemetry", event + (detail != null ? " " + detail : "") + " " + all);
    }

    /** The kept events, oldest first. */
    public static List<Entry> recent() {
        synchronized (entries) {
            return new ArrayList<>(entries);
        }
    }
}
