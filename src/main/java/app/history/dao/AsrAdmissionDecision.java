/*
 * Six constants; history's candidateDisposition column stores one's name or NULL.
 */
package app.history.dao;

public enum AsrAdmissionDecision {
  Off,
  Ineligible,
  Accepted,
  Rejected,
  Fallback,
  Unknown,
}
