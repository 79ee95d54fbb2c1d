/*
 * Two-valued setting whose constants are Off and Auto, in that order.
 */
package app.rewrite;

public enum AutoMode {
    Off,
    Auto;
}
