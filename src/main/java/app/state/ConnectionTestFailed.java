package app.state;

/** The last test did not reach the service. */
public final class ConnectionTestFailed extends ConnectionTestState {
    public ConnectionTestFailed() {
    }
}
