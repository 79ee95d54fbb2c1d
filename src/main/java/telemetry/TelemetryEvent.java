package telemetry;

/** The keyboard's recorded events: voice session phases and the mic key's hold gesture. */
public enum TelemetryEvent {
    SessionState,
    HoldPressStart,
    HoldReleaseCommit,
    HoldReleaseCancel,
    HoldGestureCancelled
}
