// Stand-in for androidx.compose.foundation.layout.Arrangement.Horizontal; R8 also keeps WindowInsetsHolder.current here (e).
package z;

public interface e_2 {
    /** The window insets of this composition (none under the stand-in). */
    static r0_2 e(Object composer) {
        return r0_2.current();
    }
}
