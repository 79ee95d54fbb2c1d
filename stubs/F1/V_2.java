// Stands in for androidx.fragment.app.FragmentStateManager (minified): c = the fragment it manages.
package F1;

public final class V_2 {
    public final w_2 c;

    public V_2(w_2 fragment) {
        this.c = fragment;
    }
}
