// Stands in for androidx.core.view.ContentInfoCompat under its minified name (a = its compat).
package q1;

public final class g_2 {
    public final f_2 a;

    public g_2(f_2 compat) {
        this.a = compat;
    }

    @Override
    public String toString() {
        return a.toString();
    }
}
