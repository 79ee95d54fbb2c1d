// Stand-in for androidx.compose.ui.semantics.SemanticsPropertyReceiver under the invented name semantics.SemanticsScope (J0.j is one).
package semantics;

public interface SemanticsScope {
    /** set(key, value) */
    void set(J0.v_2 key, Object value);
}
