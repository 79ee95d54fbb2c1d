/*
 * Two-valued setting whose constants are Off and AutoResolved, in that order.
 */
package app.rewrite;

public enum AutoResolveMode {
    Off,
    AutoResolved;
}
