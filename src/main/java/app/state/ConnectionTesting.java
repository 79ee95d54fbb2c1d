/*
 * One shared instance represents the in-progress state; the private constructor blocks further
 * instances.
 */
package app.state;

/** A test is running. */
public final class ConnectionTesting extends ConnectionTestState {
    public static final ConnectionTesting INSTANCE = new ConnectionTesting();

    private ConnectionTesting() {
    }
}
