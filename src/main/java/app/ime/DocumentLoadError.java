/*
 * Enumerates the outcomes a document load reports when its document or roles fail checks.
 */
package app.ime;

public enum DocumentLoadError {
    MalformedDocument,
    UnsupportedSchema,
    InvalidV3Envelope,
    MissingRoles,
    UnknownRoleFiltered,
    UnknownRoleRejected,
    EmptyRoles,
    InvalidEntry,
    ScopeMismatch,
    ReaderFirstBoundaryViolation
}
