package app.ime;

/**
 * Kinds a delivery can be tagged with, from provisional to lifecycle cleanup.
 */
public enum DeliveryKind {
    Provisional,
    Delivery,
    DirectLiteral,
    DirectDelete,
    DirectAction,
    LifecycleCleanup;

    DeliveryKind() {
    }
}
