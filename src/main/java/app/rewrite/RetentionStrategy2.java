/*
 * Names four retention strategies: RetentionFirst, Balanced, NotApplicable and Invalid.
 */
package app.rewrite;

public enum RetentionStrategy2 {
    RetentionFirst,
    Balanced,
    NotApplicable,
    Invalid,
}
