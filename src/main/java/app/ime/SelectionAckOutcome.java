/*
 * Lists the results acknowledgeSelection can report for one observed selection.
 */
package app.ime;

public enum SelectionAckOutcome {
   SelfAcknowledged,
   DuplicateIgnored,
   SuppressedOldSelf,
   ExternalEdit,
   StaleEditorIgnored,
   SelectionSyncUntrusted;
}
