/*
 * Three suppression states as plain constants, with no fields or methods.
 */
package app.ime;

public enum SuppressionState {
    Pending,
    Tombstone,
    SuppressionOnly
}
