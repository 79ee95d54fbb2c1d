// Stands in for the fragment manager's menu provider under its minified name (a = the manager, whose
// p() offers the selected item to its fragments).
package F1;

public final class G_2 {
    public final O_2 a;

    public G_2(O_2 manager) {
        this.a = manager;
    }
}
