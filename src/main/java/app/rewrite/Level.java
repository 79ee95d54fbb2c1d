/*
 * Three levels in ascending declaration order, so ordinal and compareTo rank LOW below MEDIUM
 * below HIGH.
 */
package app.rewrite;

public enum Level {
    LOW,
    MEDIUM,
    HIGH
}
