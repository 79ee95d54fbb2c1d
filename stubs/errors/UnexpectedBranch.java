// Stand-in for kotlin.NoWhenBranchMatchedException (R8-merged, made as new X(0)), under the name the app files use.
package errors;

public final class UnexpectedBranch extends kotlin.NoWhenBranchMatchedException {
    public UnexpectedBranch() {
        super();
    }

    public UnexpectedBranch(int kind) {
        super();
    }
}
