// Stand-in for kotlin.NoWhenBranchMatchedException (R8-merged, made as new X(0)), under the name the app files use.
package app.errors;

public final class UnmatchedBranchException extends kotlin.NoWhenBranchMatchedException {
    public UnmatchedBranchException() {
        super();
    }

    public UnmatchedBranchException(int kind) {
        super();
    }
}
