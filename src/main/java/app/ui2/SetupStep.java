package app.ui2;

/**
 * Setup stages in order: capability, provider, key, then confirmation.
 */
public enum SetupStep {
    Capability,
    Provider,
    Key,
    Confirm;

    SetupStep() {
    }
}
