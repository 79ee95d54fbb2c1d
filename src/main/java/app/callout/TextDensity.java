/*
 * Three density values, airy, regular and compact, carrying no state.
 */
package app.callout;

public enum TextDensity {
    airy,
    regular,
    compact;

    TextDensity() {}
}
