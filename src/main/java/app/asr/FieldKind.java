/*
 * Six field value kinds, from counts and integers to UUIDs.
 */
package app.asr;

public enum FieldKind {
    Count,
    SignedInteger,
    Boolean,
    Category,
    CategoryList,
    Uuid;

    FieldKind() {
    }
}
