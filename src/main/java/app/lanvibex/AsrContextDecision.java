package app.lanvibex;

/**
 * Whether a local transcript's required context terms decided anything: NoContextDecision, or
 * FallbackNoCommit with the terms that were missing.
 */
public interface AsrContextDecision {
}
