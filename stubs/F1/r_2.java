// Stands in for androidx.fragment.app.DialogFragment under its minified name (e0 = showsDialog).
package F1;

public class r_2 extends fragment.FragmentRecord {
    public boolean e0 = true;
}
