/*
 * Origin tag used as the source field of DecodedState, ExplicitState and ValidState.
 */
package app.settings;

public enum EnableSource {
    Onboarding,
    Settings,
    ImportConfirmation;

    EnableSource() {
    }
}
