// Stands in for kotlin.NoWhenBranchMatchedException (R8-merged; thrown as new F1.v_2(0)).
package F1;

public final class v_2 extends kotlin.NoWhenBranchMatchedException {
    public v_2() {
        super();
    }

    public v_2(int kind) {
        super();
    }
}
