package app.keyboard.ui;

import java.util.ArrayDeque;

/**
 * The typing trace: short tags of what the keyboard's engine setup met (asset ids, failure
 * kinds), the latest kept in memory. Callers lock on INSTANCE around their trace steps.
 */
public final class TraceLog {
    public static final TraceLog INSTANCE = new TraceLog();

    private static final int CAPACITY = 64;
    private static final ArrayDeque<String> recent = new ArrayDeque<>();

    private TraceLog() {
    }

    public static void record(String tag) {
        synchronized (INSTANCE) {
            if (recent.size() == CAPACITY) {
                recent.removeFirst();
            }
            recent.addLast(tag);
        }
    }
}
