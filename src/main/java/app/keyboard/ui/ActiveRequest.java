package app.keyboard.ui;

/**
 * A candidate page load that failed, as InputSession keeps it for the retry (ImeStateCheck kind 6,
 * retryCandidatePageLoad): Note (the next page), AsrPhase (a given page) or QualityReason (not retried).
 */
public interface ActiveRequest {
}
