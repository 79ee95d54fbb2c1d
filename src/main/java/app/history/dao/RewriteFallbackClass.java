package app.history.dao;

/**
 * Stored in history by name(); renaming a constant changes the persisted text.
 */
public enum RewriteFallbackClass {
  None,
  ProviderFailure,
  ProductionSafety,
  CandidateValidation,
  Unknown,
}
