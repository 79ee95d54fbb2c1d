/*
 * Declares the constants Official and UserConfigured in that order, so their ordinals are 0 and 1.
 */
package app.settings;

public enum PolicyOrigin {
    Official,
    UserConfigured;
}
