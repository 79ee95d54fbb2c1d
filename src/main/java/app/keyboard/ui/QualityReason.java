package app.keyboard.ui;

/** A failed page load that is not retried. */
public final class QualityReason implements ActiveRequest {
}
