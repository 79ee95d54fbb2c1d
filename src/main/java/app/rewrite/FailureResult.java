package app.rewrite;

/** The edit phrase's ordinals could not be read or name more than one span, so resolution stops. */
public final class FailureResult {
    public static final FailureResult INSTANCE = new FailureResult();

    private FailureResult() {
    }

    @Override
    public String toString() {
        return "Failure";
    }
}
