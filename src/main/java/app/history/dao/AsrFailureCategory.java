/*
 * Five constants, stored by name in history's rewriteSkipAsrFailureCategory column, else NULL.
 */
package app.history.dao;

public enum AsrFailureCategory {
  OfflineAtStart,
  OfflineAtStop,
  NetworkFailure,
  StopWaitTimeout,
  ProcessingFailure,
}
