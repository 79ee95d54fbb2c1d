// Stand-in for kotlin.Result (exceptionOrNull), under the name the app files use.
package result;

import kotlin.Result;

public final class ResultBox {
    private ResultBox() {
    }

    public static Throwable exceptionOrNull(Object result) {
        if (result instanceof FailureValue) {
            return ((FailureValue) result).exception;
        }
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
