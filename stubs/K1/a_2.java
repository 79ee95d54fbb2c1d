// Stands in for androidx.lifecycle.viewmodel.CreationExtras.Empty under its minified name (b = the instance).
package K1;

public final class a_2 extends E2.a3_2 {
    public static final a_2 b = new a_2();

    private a_2() {
    }
}
