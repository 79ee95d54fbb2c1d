package app.asr;

/** Where the voice session's trace records (message, network and session lines) are written. */
public interface TraceSink {
}
