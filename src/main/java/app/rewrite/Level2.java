/*
 * Three levels declared low to high, so their ordinals rise in that order.
 */
package app.rewrite;

public enum Level2 {
    LOW, MEDIUM, HIGH
}
