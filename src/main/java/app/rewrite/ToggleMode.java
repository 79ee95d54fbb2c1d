/*
 * Two-state switch with no intermediate setting: Disabled or All.
 */
package app.rewrite;

public enum ToggleMode {
    Disabled,
    All
}
