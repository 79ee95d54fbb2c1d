// Stand-in for kotlin.Result.Failure (a failed result value), under the name the app files use.
package result;

public final class FailureValue {
    public final Throwable exception;

    public FailureValue(Throwable exception) {
        this.exception = exception;
    }
}
