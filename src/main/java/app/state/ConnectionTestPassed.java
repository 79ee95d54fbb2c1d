package app.state;

/** The last test reached the service. */
public final class ConnectionTestPassed extends ConnectionTestState {
    public static final ConnectionTestPassed INSTANCE = new ConnectionTestPassed();

    private ConnectionTestPassed() {
    }
}
