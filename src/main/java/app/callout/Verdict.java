/*
 * Three possible outcomes for an item: ignored, accepted or dropped.
 */
package app.callout;

public enum Verdict {
    ignored,
    accepted,
    dropped,
}
