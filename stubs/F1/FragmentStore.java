// Stands in for androidx.fragment.app.FragmentStore as the fragments see it: a child fragment manager's store, searched by who.
package F1;

public interface FragmentStore {
    w_2 findFragmentByWho(String who);
}
