// Stand-in for kotlin.ResultKt (createFailure), under the name the app files use.
package result;

public final class Results {
    private Results() {
    }

    public static Object failure(Throwable exception) {
        return new FailureValue(exception);
    }
}
