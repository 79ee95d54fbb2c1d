// Stand-in for androidx.compose.runtime.Composer.Companion under an invented name: Empty, the marker of a slot never written.
package runtime;

public final class ComposeConstants {
    public static final R.T_2 EMPTY = R.l_2.a;

    private ComposeConstants() {
    }
}
