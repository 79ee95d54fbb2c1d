// Stand-in for androidx.compose.foundation.layout.RowScopeInstance.
package z;

public final class l0_2 implements RowScope {
    public static final l0_2 a = new l0_2();

    private l0_2() {
    }
}
