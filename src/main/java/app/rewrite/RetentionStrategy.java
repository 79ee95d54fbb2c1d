/*
 * Two strategies, RetentionFirst and Balanced, in that declaration order.
 */
package app.rewrite;

public enum RetentionStrategy {
    RetentionFirst,
    Balanced
}
