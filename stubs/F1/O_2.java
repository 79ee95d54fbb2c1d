// Stands in for androidx.fragment.app.FragmentManager under its minified name: C = findFragmentByTag,
// N = isStateSaved, z = execPendingActions, D = executePendingTransactions, P = noteStateNotSaved,
// p = offer the selected menu item to the fragments.
package F1;

public abstract class O_2 {
    public abstract fragment.FragmentRecord C(String tag);

    public abstract boolean N();

    public abstract boolean z(boolean allowStateLoss);

    public abstract boolean D();

    public abstract void P();

    public abstract boolean p();
}
