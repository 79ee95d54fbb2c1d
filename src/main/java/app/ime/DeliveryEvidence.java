/*
 * Kinds of evidence that can back a typing delivery.
 */
package app.ime;

public enum DeliveryEvidence {
    Unverified,
    AdapterReceipt,
    VisibleReadback
}
