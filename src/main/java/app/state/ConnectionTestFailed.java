package app.state;

/**
 * The last test did not reach the service: the message the row shows and the hint how to mend it
 * (the provider call's Failure, or the exception the test threw).
 */
public final class ConnectionTestFailed extends ConnectionTestState {
    public final String userMessage;
    public final String hint;

    public ConnectionTestFailed(String userMessage, String hint) {
        this.userMessage = userMessage;
        this.hint = hint;
    }
}
