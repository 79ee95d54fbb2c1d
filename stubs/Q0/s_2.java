// Stand-in for androidx.compose.ui.text.font.TypefaceResult.Immutable under its minified name: a resolved typeface
// (d) that never changes.
package Q0;

public final class s_2 {
    public final Object d;

    public s_2(Object value) {
        this.d = value;
    }
}
