/*
 * Three layout values: UNKNOWN, ORDERED or UNORDERED output.
 */
package app.rewrite;

public enum OutputLayout {
    UNKNOWN,
    ORDERED,
    UNORDERED
}
