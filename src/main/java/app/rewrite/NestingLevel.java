/*
 * Five nesting levels, L0 through L4, declared in ascending order.
 */
package app.rewrite;

/** Nesting levels. */
public enum NestingLevel {
    L0,
    L1,
    L2,
    L3,
    L4
}
