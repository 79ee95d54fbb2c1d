// Stand-in for kotlin.Result.Failure (a failed result value), under the name the app files use.
package core;

public final class FailedResult {
    public final Throwable exception;

    public FailedResult(Throwable exception) {
        this.exception = exception;
    }
}
