package app.state;

/** No test has run yet. */
public final class ConnectionTestIdle extends ConnectionTestState {
    public static final ConnectionTestIdle INSTANCE = new ConnectionTestIdle();

    private ConnectionTestIdle() {
    }
}
