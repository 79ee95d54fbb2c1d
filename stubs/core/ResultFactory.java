// Stand-in for kotlin.ResultKt (createFailure), under the name the app files use.
package core;

public final class ResultFactory {
    private ResultFactory() {
    }

    public static Object failure(Throwable exception) {
        return new FailedResult(exception);
    }
}
