// Stands in for androidx.fragment.app.FragmentManagerViewModel (minified): the retained fragments by who; h = removeRetainedFragment.
package F1;

import java.util.HashMap;

public final class S_2 {
    public final HashMap<String, w_2> retained = new HashMap<>();

    public void h(w_2 fragment) {
        retained.remove(fragment.h);
    }
}
