package app.state;

/**
 * The state of a provider's connection test, as the settings row shows it: Idle, Testing, Passed or
 * Failed (the row's label follows it).
 */
public abstract class ConnectionTestState {
    ConnectionTestState() {
    }
}
