// Stand-in for androidx.compose.runtime.Composer.Companion under an invented name: Empty, the marker of a slot never written.
package app.runtime;

public final class ComposerCompanion {
    public static final R.T_2 Empty = R.l_2.a;

    private ComposerCompanion() {
    }
}
