// Stand-in for androidx.compose.runtime.Composer.Companion: a is Composer.Empty, the marker of a slot never written.
package R;

public final class l_2 {
    public static final T_2 a = new T_2(0);

    private l_2() {
    }
}
