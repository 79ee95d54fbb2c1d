/*
 * Enumerates four ordinal positions: First, Second, Then, Last.
 */
package app.rewrite;

public enum OrdinalPosition {
    First,
    Second,
    Then,
    Last
}
