// Stand-in for kotlin.NoWhenBranchMatchedException (R8-merged, made as new X(0)), under the name the app files use.
package app.cancel;

public final class CancelException extends kotlin.NoWhenBranchMatchedException {
    public CancelException() {
        super();
    }

    public CancelException(int kind) {
        super();
    }
}
