// Stands in for kotlinx.coroutines.Dispatchers (minified): a = Dispatchers.IO.
package O3;

public final class E_2 {
    public static final V3.e_2 a = new V3.e_2();

    private E_2() {
    }
}
