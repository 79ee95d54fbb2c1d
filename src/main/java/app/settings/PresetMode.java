/*
 * Two-value mode choice, Default or Enhanced, with no attached data.
 */
package app.settings;

public enum PresetMode {
    Default,
    Enhanced;

    PresetMode() {
    }
}
