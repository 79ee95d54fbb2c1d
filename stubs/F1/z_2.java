// Stands in for androidx.fragment.app.FragmentHostCallback under its minified name: j = the host's
// fragment manager.
package F1;

public abstract class z_2 {
    public final O_2 j;

    protected z_2(O_2 fragmentManager) {
        this.j = fragmentManager;
    }
}
