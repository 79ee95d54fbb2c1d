/*
 * Five kinds of evidence, as plain constants with no attached data.
 */
package app.ime;

public enum EvidenceKind {
    Provisional,
    AdapterReceipt,
    Unverified,
    KeyGesture,
    Lifecycle
}
