/*
 * Supplies one shared CONSISTENT status, holding "consistent", on the FailureReason base.
 */
package app.asr;

public final class ConsistencyStatus extends FailureReason {

    public static final ConsistencyStatus CONSISTENT = new ConsistencyStatus("consistent");

    public ConsistencyStatus(String value) {
        super(value);
    }
}
