package app.asr;

/** Where a voice session logs: each history write's outcome and each diagnostic line under its tag. */
public interface SnapshotResult {
    void recordResult(HistoryWriteEvent logData);

    void logMessage(String tag, String message);
}
